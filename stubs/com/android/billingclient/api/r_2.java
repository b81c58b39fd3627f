/*
 * Stand-in for Play Billing's ProductDetails, read from the product's JSON: b the JSON, c the id,
 * d the type, f the details token, g the serialized doc id, h the subscription offers (q_2).
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class r_2 {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    public final List<q_2> h = new ArrayList<>();
    private final q_2 oneTime;

    public r_2(String json) throws JSONException {
        b = new JSONObject(json);
        c = b.optString("productId");
        d = b.optString("type");
        f = b.optString("skuDetailsToken");
        g = b.optString("serializedDocid");
        JSONArray offers = b.optJSONArray("subscriptionOfferDetails");
        for (int i = 0; offers != null && i < offers.length(); i++) {
            h.add(new q_2(offers.getJSONObject(i)));
        }
        JSONObject once = b.optJSONObject("oneTimePurchaseOfferDetails");
        oneTime = once == null ? null : new q_2(once);
    }

    /** The one-time purchase offer (its field a is the offer token), null for a subscription. */
    public q_2 a() {
        return oneTime;
    }
}
