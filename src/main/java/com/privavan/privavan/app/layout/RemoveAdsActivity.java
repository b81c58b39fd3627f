/*
 * Lists purchasable products and handles acknowledgement of ad-removal purchases. onCreate builds
 * the billing client with a RemoveAdsPurchaseListener for purchase updates, passes a
 * RemoveAdsController to the client's C method, and binds a ProductAdapter over productList whose
 * item clicks go to a second controller. Each resume queries purchases of type subs.
 * acknowledgePurchase sends a token-based acknowledgement, and its early failures are reported
 * straight to RemoveAdsPurchaseListener.handleAckResult.
 */
package com.privavan.privavan.app.layout;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privavan.privavan.R;
import com.privavan.privavan.app.common.Notifier;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.l_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;

import ui.artists.ProductAdapter;
import billinglog.BillingLog;

public class RemoveAdsActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public final String TAG = "IN_APP_Purchases";

    public RecyclerView business_model_recycler_view;

    public ProgressBar purchase_billing_progressbar;

    public ExtendedFloatingActionButton business_model_cta_button;

    public CoordinatorLayout mainContent;

    /**
     * Created in onCreate and used by acknowledgePurchase and onResume; the activity lifecycle
     * runs onCreate before either of those.
     */
    public com.android.billingclient.api.d_2 billingClient;

    public ArrayList productList;

    public ProductAdapter adapter;
    public ArrayList<com.android.billingclient.api.r_2> products;
    public Notifier helper;

    /**
     * Receives product clicks from the adapter; it is a separate RemoveAdsController instance from
     * the one passed to billingClient.C.
     */
    public RemoveAdsController purchaseListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("Remove Advertisements");

        mainContent = findViewById(R.id.main_content);
        helper = new Notifier();

        Handler handler = new Handler();

        products = new ArrayList<>();
        business_model_recycler_view = findViewById(R.id.recyclerview);
        business_model_cta_button = findViewById(R.id.fab);
        purchase_billing_progressbar = findViewById(R.id.loadProducts);
        com.android.billingclient.api.f0_2 pendingPurchasesParams = new com.android.billingclient.api.f0_2(0);
        pendingPurchasesParams.a = true;
        RemoveAdsPurchaseListener purchasesUpdatedListener = new RemoveAdsPurchaseListener(this);
        // Purchase updates from the billing client go to a RemoveAdsPurchaseListener bound to this
        // activity.
        billingClient = new com.android.billingclient.api.d_2(this, purchasesUpdatedListener);
        billingClient.C(new RemoveAdsController(this));
        purchaseListener = new RemoveAdsController(this);
        products = new ArrayList<>();
        productList = new ArrayList<>();
        adapter = new ProductAdapter(productList, purchaseListener);
        business_model_recycler_view.setHasFixedSize(true);
        business_model_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        business_model_recycler_view.setAdapter(adapter);


        business_model_cta_button.setOnClickListener(new MultiClickListener(this, 1));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back leads to a fresh MainActivity before this screen finishes, while the toolbar's home
        // arrow only finishes.
        Intent moveTo = new Intent(this, MainActivity.class);
        startActivity(moveTo);
        this.finish();
    }

    public void acknowledgePurchase(Purchase purchase) {


        // Takes the token key first and falls back to purchaseToken when token is absent.
        String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        a_2 acknowledgePurchaseParams = new a_2(1);
        acknowledgePurchaseParams.b = token;

        com.android.billingclient.api.d_2 billingClient = this.billingClient;
        a_2 acknowledgePurchaseParams1  = acknowledgePurchaseParams;
        RemoveAdsPurchaseListener listener = new RemoveAdsPurchaseListener(this);
        // Branches are checked in order and stop at the first match; each failing branch logs a
        // BillingLog entry under its own code (2, 26, 27, 25) and hands its result to
        // listener.handleAckResult.
        if (!billingClient.B()) {
            android.support.v4.media.n_2 logger = billingClient.q;
            l_2 result = com.android.billingclient.api.d0_2.j;
            logger.N(BillingLog.entry(2, 3, result));
            listener.handleAckResult(result);
        } else if (TextUtils.isEmpty(acknowledgePurchaseParams1.b)) {
            zzb.zzj("BillingClient", "Please provide a valid purchase token.");
            android.support.v4.media.n_2 logger = billingClient.q;
            l_2 result = com.android.billingclient.api.d0_2.g;
            logger.N(BillingLog.entry(26, 3, result));
            listener.handleAckResult(result);
        } else if (!billingClient.w) {
            android.support.v4.media.n_2 logger = billingClient.q;
            l_2 result = com.android.billingclient.api.d0_2.b;
            logger.N(BillingLog.entry(27, 3, result));
            listener.handleAckResult(result);
        } else if (billingClient.H(new com.android.billingclient.api.h0_2(billingClient, acknowledgePurchaseParams1, listener, 1), 30000L, new android.support.v4.media.j_2(billingClient, listener, 5), billingClient.D()) == null) {
            l_2 result = billingClient.F();
            billingClient.q.N(BillingLog.entry(25, 3, result));
            listener.handleAckResult(result);
        }


        // These logs run on every path, including the failure branches; an empty orderId is logged
        // as null.
        Log.d(TAG, "Purchase Time: " + purchase.c.optLong("purchaseTime"));
        String orderId = purchase.c.optString("orderId");
        Log.d(TAG, "Purchase OrderID: " + (TextUtils.isEmpty(orderId) ? null : orderId));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Each resume builds parameters of type subs and hands them, with a new
     * RemoveAdsPurchaseListener, to billingClient.u, so purchases are checked again whenever the
     * screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        a_2 queryPurchasesParams = new a_2(2);
        queryPurchasesParams.b = "subs";
        billingClient.u(queryPurchasesParams.b(), new RemoveAdsPurchaseListener(this));

    }


}
