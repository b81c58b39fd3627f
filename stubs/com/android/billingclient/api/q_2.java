/*
 * Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails: a the offer token, b the
 * pricing phases (b.a, a list of o_2; that holder class is p_2, which the app shares).
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class q_2 {
    public final String a;
    public final p_2 b;

    q_2(JSONObject json) throws JSONException {
        a = json.optString("offerIdToken");
        List<o_2> phases = new ArrayList<>();
        JSONArray array = json.optJSONArray("pricingPhases");
        for (int i = 0; array != null && i < array.length(); i++) {
            phases.add(new o_2(array.getJSONObject(i)));
        }
        b = new p_2(phases);
    }
}
