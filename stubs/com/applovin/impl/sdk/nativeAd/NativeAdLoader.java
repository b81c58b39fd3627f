/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk.nativeAd;

public class NativeAdLoader {
    public AppLovinNativeAdImpl ad;

    public static void handleNativeAd(NativeAdLoader loader, AppLovinNativeAdImpl ad) {
        loader.ad = ad;
    }
}
