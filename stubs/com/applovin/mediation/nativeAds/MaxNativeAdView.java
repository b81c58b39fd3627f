/* Stand-in for AppLovin MAX's MaxNativeAdView; only what MultiClickListener's merged role uses. */
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    /** The click handler of a native ad's view. */
    public static void b(MaxNativeAd ad, View view) {
    }
}
