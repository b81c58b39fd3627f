/*
 * Receives the result of the AppLovin consent flow and ignores it, including any error it carries.
 */
package com.privavan.privavan.app.layout;

import com.applovin.sdk.AppLovinCmpError;
import com.applovin.sdk.AppLovinCmpService;

public final class NoOpCmpListener implements AppLovinCmpService.OnCompletedListener {
    @Override
    public final void onCompleted(AppLovinCmpError appLovinCmpError) {}
}
