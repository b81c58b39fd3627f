/*
 * Stand-in for Play Billing's client (BillingClientImpl, obfuscated name). It connects at once and
 * lists the products of its own catalogue, but takes no payment: every buy bundle carries
 * BILLING_UNAVAILABLE, so no purchase completes, and purchase queries find nothing. Only a test's
 * own call to setTestPurchase places a purchase; nothing in the app calls it.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.n_2;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class d_2 {
    /** The catalogue: the remove-ads subscription with a weekly, a monthly and a yearly offer. */
    static final String PRODUCTS = "[{\"productId\":\"com.privavan.removeads\",\"type\":\"subs\","
            + "\"packageName\":\"com.privavan.privavan\",\"subscriptionOfferDetails\":["
            + offer("weekly", "$0.99", "P1W") + "," + offer("monthly", "$2.99", "P1M") + ","
            + offer("yearly", "$19.99", "P1Y") + "]}]";

    private static volatile Purchase testPurchase;
    private static ExecutorService executor;

    /** The logger. */
    public final n_2 q = new n_2();
    /** Features: subscriptions t, extra params v, acknowledge w, offer tokens x, package name y,
     * multi-item z, product details A; D alternative billing (not enabled). */
    public boolean t, v, w, x, y, z, A, D;
    /** The library version sent with a buy request. */
    public String m = "stand-in";
    /** The main-thread handler. */
    public final Handler n = new Handler(Looper.getMainLooper());
    public final Context p;
    /** Connection state: 0 disconnected, 2 connected. */
    public int l;
    /** The bound billing service, cleared when the connection drops (c0_2). */
    public Object r;
    private final u_2 purchasesListener;

    public d_2(Context context, u_2 listener) {
        p = context.getApplicationContext();
        purchasesListener = listener;
    }

    /** For tests only: the purchase that later purchase queries return (null for none). */
    public static void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    /** startConnection: connects at once, with every feature the app asks about. */
    public void C(e_2 listener) {
        // Unlike Play Billing, no service is bound. r stays null, every feature counts as
        // supported, and the listener hears success before C returns.
        l = 2;
        t = v = w = x = y = z = A = true;
        listener.r(d0_2.a);
    }

    /** isReady. */
    public boolean B() {
        return l == 2;
    }

    /** queryPurchasesAsync for the type in params.b; the answer is posted to the main thread. */
    public void u(a_2 params, t_2 listener) {
        if (!B()) {
            listener.a(d0_2.j, zzu.zzk());
            return;
        }
        // Only the test purchase can match, and only when its productId is in the catalogue under
        // the asked type.
        Callable<Object> query = () -> {
            Purchase purchase = testPurchase;
            List<Purchase> found = new ArrayList<>();
            JSONObject product = purchase == null ? null : product(purchase.c.optString("productId"));
            if (product != null && product.optString("type").equals(params.b)) {
                found.add(purchase);
            }
            post(() -> listener.a(d0_2.a, found));
            return null;
        };
        if (H(query, 30000L, () -> listener.a(d0_2.k, zzu.zzk()), D()) == null) {
            listener.a(F(), zzu.zzk());
        }
    }

    /**
     * Runs task on a background thread. If it has not finished after most of timeoutMillis, it is
     * cancelled and onTimeout (if any) runs on handler. Null if the task cannot be started.
     */
    public Future H(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            synchronized (d_2.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool(r -> {
                        Thread thread = new Thread(r, "PlayBillingLibrary");
                        thread.setDaemon(true);
                        return thread;
                    });
                }
            }
            Future future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzj("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception e) {
            zzb.zzk("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    /** The handler of the calling thread's looper, else of the main thread. */
    public Handler D() {
        return Looper.myLooper() == null ? n : new Handler(Looper.myLooper());
    }

    /** The result for a request that could not be started. */
    public l_2 F() {
        return B() ? d0_2.of(6, "An internal error occurred.") : d0_2.j;
    }

    /** Reports a failed purchase flow to the purchases-updated listener, on the main thread. */
    public void E(l_2 result) {
        n.post(() -> purchasesListener.b(result, null));
    }

    /** Posts a request's answer to the main thread, unless the request was cancelled. */
    void post(Runnable answer) {
        if (!Thread.interrupted()) {
            n.post(answer);
        }
    }

    /** The catalogue entry for this product id, or null. */
    static JSONObject product(String id) throws JSONException {
        JSONArray products = new JSONArray(PRODUCTS);
        for (int i = 0; i < products.length(); i++) {
            if (products.getJSONObject(i).optString("productId").equals(id)) {
                return products.getJSONObject(i);
            }
        }
        return null;
    }

    /** Acknowledges the test purchase with this token; any other token is not owned. */
    static l_2 acknowledge(String token) throws JSONException {
        Purchase purchase = testPurchase;
        if (purchase == null
                || !token.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
            return d0_2.of(8, "Item is not owned by the user.");
        }
        // Only the test purchase's JSON is marked; no billing service is asked.
        purchase.c.put("acknowledged", true);
        return d0_2.a;
    }

    /** The answer to a buy request: billing unavailable, no buy intent. */
    static Bundle buyBundle(String sku) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 3);
        bundle.putString("DEBUG_MESSAGE", "The billing stand-in takes no payment: " + sku + " cannot be bought.");
        return bundle;
    }

    private static String offer(String plan, String price, String period) {
        return "{\"basePlanId\":\"" + plan + "\",\"offerIdToken\":\"removeads-" + plan
                + "\",\"pricingPhases\":[{\"formattedPrice\":\"" + price + "\",\"billingPeriod\":\""
                + period + "\"}]}";
    }
}
