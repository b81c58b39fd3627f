/* Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams: product a, offer token b. */
package com.android.billingclient.api;

import android.support.v4.media.n_2;

public final class g_2 {
    public final r_2 a;
    public final String b;

    /** Takes the product (builder.b) and offer token (builder.c) from its builder. */
    public g_2(n_2 builder) {
        // No checks here; the real builder requires a product, and an offer token for
        // subscriptions.
        a = (r_2) builder.b;
        b = (String) builder.c;
    }
}
