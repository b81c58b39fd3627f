/*
 * Receives billing results for RemoveAdsActivity. a and b walk purchase lists and pass qualifying
 * purchases to the activity's acknowledgePurchase. handleAckResult records the ad removal once a
 * result with code 0 arrives. handleProductDetails fills the activity's product lists when the
 * remove-ads product is present and posts an ActionRunnable to the main thread. a, b and
 * handleAckResult act only on a result code a of 0, while handleProductDetails takes a plain list.
 */
package com.privavan.privavan.app.layout;

import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.privavan.privavan.app.app.MyApplication;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RemoveAdsPurchaseListener implements com.android.billingclient.api.t_2, com.android.billingclient.api.u_2, com.android.billingclient.api.b_2, com.android.billingclient.api.s_2
{
    public final RemoveAdsActivity activity;
    public RemoveAdsPurchaseListener(RemoveAdsActivity purchasePage){
        this.activity = purchasePage;
    }
    @Override
    public final void a(com.android.billingclient.api.l_2 billingResult, List list)
    {
        int DEFAULT_VALUE = RemoveAdsActivity.DEFAULT_VALUE;
        RemoveAdsActivity activity = this.activity;
        activity.getClass();
        if (billingResult.a == 0)
        {
            Iterator iterator = list.iterator();
            while (iterator.hasNext())
            {
                Purchase purchase = (Purchase)iterator.next();
                // A purchase qualifies when purchaseState is not 4 (a missing state reads as 1)
                // and acknowledged is explicitly false; a missing acknowledged field counts as
                // true, so that purchase is skipped.
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1 && purchase.c.optBoolean("acknowledged", true) == false)
                {
                    activity.acknowledgePurchase(purchase);
                }
            }
        }
    }
    @Override
    public final void b(com.android.billingclient.api.l_2 billingResult, List list)
    {
        int DEFAULT_VALUE = RemoveAdsActivity.DEFAULT_VALUE;
        RemoveAdsActivity activity = this.activity;
        activity.getClass();
        // Unlike a, a null list is tolerated and the acknowledged field is not checked, so every
        // purchase whose state is not 4 goes to acknowledgePurchase.
        if (billingResult.a == 0 && list != null)
        {
            Iterator iterator = list.iterator();
            while (iterator.hasNext())
            {
                Purchase purchase = (Purchase)iterator.next();
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1)
                {
                    activity.acknowledgePurchase(purchase);
                }
            }
        }
    }
    public final void handleAckResult(com.android.billingclient.api.l_2 billingResult){
        int num = RemoveAdsActivity.DEFAULT_VALUE;
        RemoveAdsActivity activity = this.activity;
        activity.getClass();
        // Only code 0 shows the toast and stores the ad-removed flag that both fragments read
        // before creating interstitials; other codes leave ads on and show no message.
        if(billingResult.a == 0){
            Toast.makeText(activity, "Ads have been removed now!", Toast.LENGTH_SHORT).show();

            MyApplication myApplication = MyApplication.getInstance();
            myApplication.getPrefs().setAdRemoved(true);
            return;
        }
    }
    public final void handleProductDetails(ArrayList<com.android.billingclient.api.r_2> productDetailsList){
        int num = RemoveAdsActivity.DEFAULT_VALUE;
        RemoveAdsActivity activity = this.activity;
        activity.getClass();
        // An empty list, such as each early exit in RemoveAdsController sends, changes nothing,
        // and the progress bar keeps its current visibility.
        Iterator iterator = productDetailsList.iterator();
        while(iterator.hasNext()){
            com.android.billingclient.api.r_2 product = (com.android.billingclient.api.r_2)iterator.next();
            // For each matching entry the whole returned list is appended to products, and that
            // entry's h to productList; with one match, each is added once.
            if(product.c.equals("com.privavan.removeads")) {
                activity.purchase_billing_progressbar.setVisibility(View.INVISIBLE);
                String message =  productDetailsList.size() + " number of products";
                Log.d(activity.TAG, message);
                activity.products.addAll(productDetailsList);
                activity.productList.addAll(product.h);
                // Posted to the main looper, so the ActionRunnable runs on the UI thread.
                new android.os.Handler(Looper.getMainLooper()).post(new ActionRunnable(activity, 10));
            }
        }
    }
}
