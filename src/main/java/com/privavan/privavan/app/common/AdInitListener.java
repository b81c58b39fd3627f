/*
 * Receives the Audience Network SDK's init result and writes its message to the debug log under
 * the FBAudienceNetwork tag.
 */
package com.privavan.privavan.app.common;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public final class AdInitListener implements AudienceNetworkAds.InitListener {
    public AdInitListener() {
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.d("FBAudienceNetwork", result.getMessage());
    }
}
