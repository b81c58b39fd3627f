/* Stand-in for a Unity Ads (SCAR adapter) class; only what library-internal files use. */
package com.unity3d.scar.adapter.common;

import java.util.HashMap;
import java.util.Map;

import adunit.LoadedAd;

public abstract class h_2 {
    public final c_2 errorHandler;
    /** The signal collector. */
    public Object a;
    /** Loaded ads by placement id. */
    public final Map<String, LoadedAd> loadedAds = new HashMap<>();

    public h_2(c_2 errorHandler) {
        this.errorHandler = errorHandler;
    }
}
