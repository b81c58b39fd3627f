/*
 * Stand-in for Play Billing's QueryProductDetailsParams: the products (w_2) to look up. Its builder
 * was merged into MultiTagAdapter, whose field productList holds them.
 */
package com.android.billingclient.api;

import java.util.List;

import app.common.MultiTagAdapter;

public final class x_2 {
    public final List a;

    public x_2(MultiTagAdapter builder) {
        // No check here; the real builder rejects an empty list or mixed product types.
        a = builder.productList;
    }
}
