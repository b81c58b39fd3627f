/* Stand-in for a Unity Ads (SCAR adapter) class; only what library-internal files use. */
package com.unity3d.scar.adapter.common;

public interface c_2 {
}
