/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;

/** Passes each event to its listener. */
public final class ListenerUtils {
    public static void notifyVideoPlayback(AppLovinAdVideoPlaybackListener listener, AppLovinAd ad) {
        listener.videoPlaybackBegan(ad);
    }

    public static void notifyAdClicked(AppLovinAdClickListener listener, AppLovinAd ad) {
        listener.adClicked(ad);
    }

    public static void notifyNativeAdEvent(AppLovinNativeAdEventListener listener, AppLovinNativeAd ad) {
        listener.onNativeAdClicked(ad);
    }

    public static void notifyDisplayError(AppLovinAdDisplayListener listener, String error) {
        listener.adDisplayFailed(error);
    }

    public static void notifyPostback(AppLovinPostbackListener listener, String url) {
        listener.onPostbackSuccess(url);
    }

    public static void notifyNativeAdLoadFailed(AppLovinNativeAdLoadListener listener, AppLovinError error) {
        listener.onNativeAdLoadFailed(error);
    }
}
