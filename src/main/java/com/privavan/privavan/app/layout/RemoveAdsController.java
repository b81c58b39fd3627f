/*
 * Handles connection callbacks from RemoveAdsActivity's billing client. On disconnect it hands the
 * client's C method a fresh controller for the same activity. When r receives a result whose code
 * a is 0, it builds a query for the single product "com.privavan.removeads", checks that the list
 * is non-empty and of one product type, and submits it through the client's H method with a
 * 30-second limit. A RemoveAdsPurchaseListener receives the outcome, and each of the three early
 * exits gives it an empty list.
 */
package com.privavan.privavan.app.layout;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;
import java.util.HashSet;

import collect.ImmutableListBase;
import collect.ListCursor;
import collect.SingleItemCursor;
import collect.SingletonList;
import shared.BuilderMarker;
import app.common.MultiTagAdapter;
import billinglog.BillingLog;

public final class RemoveAdsController implements com.android.billingclient.api.e_2
{
    public final RemoveAdsActivity activity;
    public RemoveAdsController(RemoveAdsActivity purchasePage)
    {
        this.activity = purchasePage;
    }
    /**
     * Passes a new controller bound to the same activity rather than reusing this one.
     */
    @Override
    public final void onBillingServiceDisconnected()
    {
        RemoveAdsActivity removeAdActivity = activity;
        removeAdActivity.billingClient.C(new RemoveAdsController(removeAdActivity));
    }
    @Override
    public final void r(com.android.billingclient.api.l_2 billingResult)
    {
        // Only a code a of 0 continues; any other code returns without querying or touching the
        // UI.
        if (billingResult.a == 0)
        {
            RemoveAdsActivity removeAdActivity = this.activity;
            removeAdActivity.getClass();
            com.android.billingclient.api.v_2 product = new com.android.billingclient.api.v_2();
            product.a = "com.privavan.removeads";
            product.b = "subs";
            // Now query Google Play for products available to sell.
            com.android.billingclient.api.w_2 productDetail = new com.android.billingclient.api.w_2(product);
            int defaultValue = ImmutableListBase.DEFAULT_VALUE;
            // A one-item list holding the single product query built above.
            SingletonList productList = new SingletonList(productDetail);
            MultiTagAdapter queryParamsBuilder = new MultiTagAdapter((BuilderMarker) null);
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet productTypeSet = new HashSet<>();
            // Walks the cursor until it is consumed, collecting each item's b value into a set and
            // skipping play_pass_subs. With one item the set holds at most one value, so the size
            // check below passes.
            ListCursor cursor = productList.singleIterator();
            while (true) {
                SingleItemCursor current = (SingleItemCursor) cursor;
                if (current.consumed) {
                    break;
                }
                com.android.billingclient.api.w_2 next = (com.android.billingclient.api.w_2) current.next();
                if (!"play_pass_subs".equals(next.b)) {
                    productTypeSet.add(next.b);
                }
            }
            if (productTypeSet.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            queryParamsBuilder.productList = zzu.zzj(productList);
            com.android.billingclient.api.x_2 productParams = new com.android.billingclient.api.x_2(queryParamsBuilder);
            com.android.billingclient.api.d_2 billingClient = removeAdActivity.billingClient;
            // Receives the product list on each early exit below, always as an empty list.
            RemoveAdsPurchaseListener listener = new RemoveAdsPurchaseListener(removeAdActivity);
            // When B returns false, a log entry is recorded and the listener gets an empty list,
            // so handleProductDetails changes nothing on screen.
            if (!billingClient.B()) {
                billingClient.q.N(BillingLog.entry(2, 7, com.android.billingclient.api.d0_2.j));
                listener.handleProductDetails(new ArrayList<>());
                return;
            }
            // When A is false, the lookup is logged as unsupported and answered with an empty
            // list.
            if (!billingClient.A) {
                zzb.zzj("BillingClient", "Querying product details is not supported.");
                billingClient.q.N(BillingLog.entry(20, 7, com.android.billingclient.api.d0_2.o));
                listener.handleProductDetails(new ArrayList<>());
                return;
            }
            // Run the query with a 30 second timeout; report a failure if it cannot be scheduled.
            if (billingClient.H(new com.android.billingclient.api.h0_2(billingClient, productParams, listener, 0), 30000L,
                    new android.support.v4.media.j_2(billingClient, listener, 4), billingClient.D()) == null) {
                // The result from F is logged with its own code before the listener gets an empty
                // list.
                com.android.billingclient.api.l_2 result = billingClient.F();
                billingClient.q.N(BillingLog.entry(25, 7, result));
                listener.handleProductDetails(new ArrayList<>());
            }
        }
    }
}
