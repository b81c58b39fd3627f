/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAd {
}
