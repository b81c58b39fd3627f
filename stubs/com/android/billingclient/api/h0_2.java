/*
 * Stand-in for Play Billing's background requests (obfuscated name). Kind 0: product details for
 * x_2 params to an s_2 listener; kind 1: acknowledge a_2 params to a b_2 listener; kind 2: the buy
 * bundle for a product without extra params.
 */
package com.android.billingclient.api;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class h0_2 implements Callable<Object> {
    private final d_2 client;
    private final Object params;
    private final Object listener;
    private final int kind;

    public h0_2(d_2 client, Object params, Object listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    public h0_2(d_2 client, String sku, String type, int kind) {
        this(client, (Object) sku, type, kind);
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 0: {
                ArrayList<r_2> found = new ArrayList<>();
                for (Object item : ((x_2) params).a) {
                    w_2 product = (w_2) item;
                    JSONObject json = d_2.product(product.a);
                    if (json != null && json.optString("type").equals(product.b)) {
                        found.add(new r_2(json.toString()));
                    }
                }
                // Only the found list is posted, with no BillingResult as the real library gives,
                // and an unknown product is silently skipped.
                client.post(() -> ((s_2) listener).handleProductDetails(found));
                return null;
            }
            case 1: {
                l_2 result = d_2.acknowledge(((a_2) params).b);
                client.post(() -> ((b_2) listener).handleAckResult(result));
                return null;
            }
            default:
                return d_2.buyBundle((String) params);
        }
    }
}
