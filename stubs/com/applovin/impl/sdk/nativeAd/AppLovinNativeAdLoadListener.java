/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.sdk.AppLovinError;

public interface AppLovinNativeAdLoadListener {
    void onNativeAdLoadFailed(AppLovinError error);
}
