/* Stand-in for a Unity Ads (SCAR adapter) class; only what library-internal files use. */
package com.unity3d.ads;

public final class UnityAds {
    public enum UnityAdsLoadError {
    }
}
