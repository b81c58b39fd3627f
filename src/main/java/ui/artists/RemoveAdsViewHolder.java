/*
 * Holds the trial, name and description text views of a subscription row that ProductAdapter
 * fills, and attaches a click handler of kind 3 to the row's card view.
 */
package ui.artists;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.privavan.privavan.R;

public final class RemoveAdsViewHolder extends RecyclerView.ViewHolder {
    public final TextView trial;
    public final TextView productName;
    public final TextView productDescription;
    /**
     * Back reference to the adapter that created this row.
     */
    public final ProductAdapter adapter;

    public RemoveAdsViewHolder(ProductAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        trial = itemView.findViewById(R.id.product_trial);
        productName = itemView.findViewById(R.id.product_name);
        productDescription = itemView.findViewById(R.id.product_description);
        // card_view is used without a null check, so remove_ads_item must contain it.
        CardView cardView = itemView.findViewById(R.id.card_view);

        cardView.setOnClickListener(new ArtistClickHandler(this, 3));
    }
}
