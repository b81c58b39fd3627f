/* Stand-in for AppLovin MAX's MaxNativeAd; only what MultiClickListener's merged role uses. */
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
