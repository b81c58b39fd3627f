/*
 * Robolectric tests of RemoveAdsActivity, RemoveAdsPurchaseListener and the start-up purchase
 * check. Purchases are built from JSON by the purchase helper and handed over through
 * d_2.setTestPurchase; tearDown resets that to null. Results are read from the shared preferences
 * flag, from toasts, and from ShadowLog. The acknowledged helper lists the order ids found in the
 * "IN_APP_Purchases" log lines, which lets a test see which purchases each listener method passed
 * on.
 */
package com.privavan.privavan.app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d0_2;
import com.android.billingclient.api.d_2;
import com.privavan.privavan.R;
import com.privavan.privavan.app.AppTestSupport;
import com.privavan.privavan.app.app.MyApplication;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import server.LyricsServer;
import ui.artists.RemoveAdsViewHolder;

/** Removing the ads: the offers, the refused purchase, and the acknowledge path for a test purchase. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsJobTest {

    LyricsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Some tests register a purchase here; clearing it keeps the next test from starting with
        // one.
        d_2.setTestPurchase(null);
        server.stop();
    }

    /** A remove-ads purchase; acknowledged null leaves the field out. */
    static Purchase purchase(String orderId, int state, Boolean acknowledged) throws JSONException {
        // For example, purchase("order-1", 1, false) gives orderId "order-1", purchaseToken
        // "token-order-1" and purchaseState 1, with acknowledged stored as false.
        Purchase p = new Purchase("{\"productId\":\"com.privavan.removeads\",\"purchaseToken\":\"token-" + orderId
                + "\",\"orderId\":\"" + orderId + "\",\"purchaseState\":" + state + "}");
        if (acknowledged != null) {
            p.c.put("acknowledged", acknowledged);
        }
        return p;
    }

    static boolean adRemoved() {
        return MyApplication.getInstance().getPrefs().isAdRemoved();
    }

    /** The messages logged under a tag, oldest first. */
    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The order ids that RemoveAdsActivity.acknowledgePurchase was called for, in order. */
    static List<String> acknowledged() {
        // 18 is the length of "Purchase OrderID: ", so the substring is the order id alone.
        return log("IN_APP_Purchases").stream().filter(m -> m.startsWith("Purchase OrderID: "))
                .map(m -> m.substring(18)).collect(Collectors.toList());
    }

    @Test
    public void offersAreListedAndATapLeavesTheAds() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.removeAdvertButton.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RemoveAdsActivity.class.getName(), next.getComponent().getClassName());
        RemoveAdsActivity page = Robolectric.buildActivity(RemoveAdsActivity.class, next).setup().get();
        RecyclerView list = page.business_model_recycler_view;
        AppTestSupport.await(() -> list.getChildCount() > 0);

        // The progress bar is invisible once the rows are listed.
        assertEquals(View.INVISIBLE, page.purchase_billing_progressbar.getVisibility());
        assertEquals("com.privavan.removeads", page.products.get(0).c);
        assertEquals(3, page.adapter.getItemCount());
        String[][] rows = {{"3 DAYS", "Weekly subscription for $0.99/week after trial ends"},
                {"7 DAYS", "Monthly subscription for $2.99/month after trial ends"},
                {"14 DAYS", "Yearly subscription for $19.99/year after trial ends"}};
        for (int i = 0; i < rows.length; i++) {
            list.scrollToPosition(i);
            // An await whose condition is already true gives the scrolled row a turn to be bound
            // before it is read.
            AppTestSupport.await(() -> true);
            RemoveAdsViewHolder row = (RemoveAdsViewHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals(rows[i][0], row.trial.getText().toString());
            assertEquals(rows[i][1], row.productName.getText().toString());
        }

        // The stand-in refuses the purchase: the error goes to the listener, no payment screen.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.card_view).performClick();
        AppTestSupport.await(() -> log("BillingClient").contains("operation 2 failed (3): 3 "
                + "The billing stand-in takes no payment: com.privavan.removeads cannot be bought."));
        // The refused purchase starts no other activity.
        assertNull(shadowOf(page).getNextStartedActivity());
        // Restore finds no purchase either.
        page.business_model_cta_button.performClick();
        AppTestSupport.await(() -> true);
        assertFalse(adRemoved());
        assertFalse(page.isFinishing());
        // After the refused purchase and the empty restore, the page stays open and still lists
        // the same three offers.
        assertEquals(3, page.adapter.getItemCount());
    }

    @Test
    public void aPurchaseIsAcknowledgedAndTheMainScreenDropsItsAds() throws Exception {
        Purchase bought = purchase("order-1", 1, false);
        d_2.setTestPurchase(bought);
        Robolectric.setupActivity(RemoveAdsActivity.class);
        AppTestSupport.await(RemoveAdsJobTest::adRemoved);

        assertEquals("Ads have been removed now!", ShadowToast.getTextOfLatestToast());
        assertTrue(bought.c.getBoolean("acknowledged"));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.selectTab(4);
        // selectTab(4) opens the More tab. The card exists only once that fragment's view is in
        // place, so the wait comes before the checks.
        AppTestSupport.await(() -> main.findViewById(R.id.card_view_remove_advertisement) != null);
        assertEquals(View.GONE, main.removeAdvertButton.getVisibility());
        assertEquals(View.GONE, main.adView.getVisibility());
        assertNull(main.interstitialAd);
        assertEquals(View.GONE, main.findViewById(R.id.card_view_remove_advertisement).getVisibility());
        assertNull(((MoreFragment) main.currentFragment).interstitialAd);
    }

    @Test
    public void theStartCheckFindsAPurchase() throws Exception {
        AppTestSupport.goOffline();
        d_2.setTestPurchase(purchase("order-2", 1, true));
        Robolectric.setupActivity(SplashScreenActivity.class);
        AppTestSupport.await(RemoveAdsJobTest::adRemoved);
    }

    @Test
    public void onlyPurchasedUnacknowledgedOnesAreAcknowledged() throws Exception {
        RemoveAdsActivity page = Robolectric.setupActivity(RemoveAdsActivity.class);
        AppTestSupport.await(() -> page.adapter.getItemCount() == 3);
        // The four cases are: state 4; state 1 acknowledged; state 1 with no acknowledged field;
        // and state 1 not acknowledged.
        List<Purchase> found = List.of(purchase("pending", 4, false), purchase("done", 1, true),
                purchase("noFlag", 1, null), purchase("open", 1, false));
        RemoveAdsPurchaseListener listener = new RemoveAdsPurchaseListener(page);

        listener.a(d0_2.a, found);
        // Only "open" passes a. "noFlag" is skipped as well, so a purchase with no acknowledged
        // field counts as already acknowledged.
        assertEquals(List.of("open"), acknowledged());
        // A purchase update does not read the acknowledged flag.
        listener.b(d0_2.a, found);
        // b passes every state-1 purchase in list order but still skips the state-4 one.
        assertEquals(List.of("open", "done", "noFlag", "open"), acknowledged());
        listener.b(d0_2.a, null);
        listener.b(d0_2.j, found);
        listener.a(d0_2.j, found);
        // A null list, or the d0_2.j code on either method, adds no acknowledgements.
        assertEquals(4, acknowledged().size());
        // None of them is the stand-in's purchase: not owned, so the ads stay.
        AppTestSupport.await(() -> true);
        assertFalse(adRemoved());
    }

    @Test
    public void aClientThatIsNotReadyAcknowledgesNothing() throws Exception {
        RemoveAdsActivity page = Robolectric.setupActivity(RemoveAdsActivity.class);
        Purchase bought = purchase("order-3", 1, false);
        d_2.setTestPurchase(bought);
        page.billingClient = new d_2(page, new RemoveAdsPurchaseListener(page));
        page.acknowledgePurchase(bought);
        AppTestSupport.await(() -> true);

        assertTrue(log("BillingClient").contains("operation 3 failed (2): -1 Service connection is disconnected."));
        assertFalse(bought.c.getBoolean("acknowledged"));
        assertFalse(adRemoved());
        assertNull(ShadowToast.getLatestToast());
    }
}
