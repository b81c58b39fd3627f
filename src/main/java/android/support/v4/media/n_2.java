package android.support.v4.media;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.t_2;
import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.layout.RemoveAdsActivity;

import java.util.List;

/**
 * Merged synthetic class. As the billing client's logger it writes entries to the log (N); as the
 * ProductDetailsParams builder it holds the product (b) and the offer token (c). Kinds 1
 * (restore, RemoveAdsActivity) and 2 (start, SplashScreenActivity) are the entitlement check: once
 * connected, they query the subscriptions, and a purchased one removes the ads; kind 1 also
 * acknowledges it when it is not yet acknowledged.
 */
public final class n_2 implements e_2, t_2 {
    /**
     * b and c are used only when this instance serves as the ProductDetailsParams builder.
     */
    public Object b;
    public Object c;
    public int kind;
    public Object target;
    public d_2 client;

    public n_2() {
    }

    public n_2(int kind, Object target, d_2 client) {
        this.kind = kind;
        this.target = target;
        this.client = client;
    }

    /** Billing logger: writes the entry to the log. */
    public void N(Object entry) {
        Log.d("BillingClient", String.valueOf(entry));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void r(l_2 result) {
        // A response code of 0 is success; any other result leaves the entitlement as it was.
        if (result.a == 0) {
            a_2 queryPurchasesParams = new a_2(2);
            queryPurchasesParams.b = "subs";
            // Only subscriptions are queried, so one-time purchases never remove the ads here.
            client.u(queryPurchasesParams.b(), this);
        }
    }

    @Override
    public void a(l_2 result, List purchases) {
        if (result.a != 0) {
            return;
        }
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            // A raw purchaseState of 4 is a pending purchase; anything else counts as purchased.
            if (purchase.c.optInt("purchaseState", 1) != 4) {
                // Only ever set to true here, so an empty list or a failed query keeps an earlier
                // removal.
                MyApplication.getInstance().getPrefs().setAdRemoved(true);
                // A missing acknowledged field counts as acknowledged, so only an explicit false
                // leads to an acknowledge.
                if (kind == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    ((RemoveAdsActivity) target).acknowledgePurchase(purchase);
                }
            }
        }
    }
}
