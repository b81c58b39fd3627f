/* Stand-in for Play Billing's buy-intent request with extra params (obfuscated name). */
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class i0 implements Callable<Bundle> {
    private final String sku;

    public i0(d_2 client, int apiVersion, String sku, String type, j_2 params, Bundle extras) {
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        // Only the SKU is used; the real request also sends the type, params and extras to Play.
        return d_2.buyBundle(sku);
    }
}
