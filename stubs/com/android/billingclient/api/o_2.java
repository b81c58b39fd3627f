/* Stand-in for Play Billing's ProductDetails.PricingPhase: a the price text, b the ISO period. */
package com.android.billingclient.api;

import org.json.JSONObject;

public final class o_2 {
    public final String a;
    public final String b;

    o_2(JSONObject json) {
        a = json.optString("formattedPrice");
        b = json.optString("billingPeriod");
    }
}
