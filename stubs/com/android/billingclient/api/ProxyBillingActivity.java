/*
 * Stand-in for Play Billing's ProxyBillingActivity, which shows Play's buy screen (extra
 * "BUY_INTENT"). Here no buy intent exists, so it closes at once.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
