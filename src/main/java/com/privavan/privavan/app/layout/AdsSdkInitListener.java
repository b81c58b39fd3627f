/*
 * Starts ad loading once the AppLovin SDK reports it is ready, unless the user has removed ads. It
 * loads the banner already in the main activity's layout, then creates an interstitial, stores it
 * on the activity and loads it.
 */
package com.privavan.privavan.app.layout;

import com.privavan.privavan.R;
import com.privavan.privavan.app.app.MyApplication;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AdsSdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final MainActivity activity;

    public AdsSdkInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // When ads are removed, nothing is loaded and activity.interstitialAd keeps whatever value
        // it already had.
        if (!MyApplication.getInstance().getPrefs().isAdRemoved()) {
            MaxAdView maxAdView = activity.findViewById(R.id.maxAdView);
            maxAdView.loadAd();
            activity.interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", activity);
            // The activity is set as listener before loadAd, so it receives the callbacks for this
            // first load.
            activity.interstitialAd.setListener(activity);
            activity.interstitialAd.loadAd();
        }
    }
}
