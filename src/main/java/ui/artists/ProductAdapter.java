/*
 * Shows subscription offers for removing ads, one row per product. Each row gets a trial length, a
 * name and a description built from the price and billing period of the first entry in the
 * product's nested list. The row views come from RemoveAdsViewHolder, which also wires the row
 * click.
 */
package ui.artists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privavan.privavan.R;
import com.privavan.privavan.app.layout.RemoveAdsController;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.q_2;

import java.util.ArrayList;
import java.util.List;

public final class ProductAdapter extends RecyclerView.Adapter {
    public final List products;
    public final RemoveAdsController purchaseListener;
    public ProductAdapter(ArrayList products, RemoveAdsController purchaseListener) {
        this.products = products;
        this.purchaseListener = purchaseListener;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final RemoveAdsViewHolder removeAdsViewHolder = (RemoveAdsViewHolder) holder;
        // Each element must be a q_2, and the nested list b.a must hold at least one o_2, or
        // get(0) throws.
        q_2 productDetails = (q_2) products.get(i);
        // Field a of the first entry is inserted as the price text, and field b is compared
        // against the period codes below.
        String priceAmount = ((o_2) productDetails.b.a.get(0)).a;
        String billingPeriod = ((o_2) productDetails.b.a.get(0)).b;

        // The codes are ISO 8601 durations (P1W, P1M, P1Y), and each picks its own trial label and
        // wording; for example, "P1M" with a price text "$2.99" shows "7 DAYS" and "Monthly
        // subscription for $2.99/month after trial ends".
        if (billingPeriod.equals("P1W")) {
            removeAdsViewHolder.trial.setText("3 DAYS");
            String weekName = "Weekly subscription for " + priceAmount + "/week after trial ends";
            removeAdsViewHolder.productName.setText(weekName);
            String weekDescription = "This subscription removes ads from our app. If you don't " +
                    "cancel before the trial ends, you will be automatically charged " +
                    priceAmount + " each week until you cancel. You can cancel at anytime.";
            removeAdsViewHolder.productDescription.setText(weekDescription);
        } else if (billingPeriod.equals("P1M")) {
            removeAdsViewHolder.trial.setText("7 DAYS");
            String monthName = "Monthly subscription for " + priceAmount + "/month after trial ends";
            removeAdsViewHolder.productName.setText(monthName);
            String monthDescription = "This subscription removes ads from our app. If you don't " +
                    "cancel before the trial ends, you will be automatically charged " +
                    priceAmount + " each month until you cancel. You can cancel at anytime.";
            removeAdsViewHolder.productDescription.setText(monthDescription);
        } else if (billingPeriod.equals("P1Y")) {
            removeAdsViewHolder.trial.setText("14 DAYS");
            String yearName = "Yearly subscription for " + priceAmount + "/year after trial ends";
            removeAdsViewHolder.productName.setText(yearName);
            String yearDescription = "This subscription removes ads from our app. If you don't " +
                    "cancel before the trial ends, you will be automatically charged " +
                    priceAmount + " each year until you cancel. You can cancel at anytime.";
            removeAdsViewHolder.productDescription.setText(yearDescription);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Every row uses remove_ads_item, whatever the period.
        View itemView = inflater.inflate(R.layout.remove_ads_item, viewGroup, false);

        return new RemoveAdsViewHolder(this, itemView);
    }
}
