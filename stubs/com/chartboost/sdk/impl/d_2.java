/* Stand-in for a Chartboost SDK class; only what library-internal files use. */
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;

public final class d_2 {
    public static void a(AdCallback callback, Ad ad, String location) {
    }
}
