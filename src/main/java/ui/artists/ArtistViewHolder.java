/*
 * Looks up a row's views once and wires their clicks to ArtistClickHandler. The overflow icon
 * always gets type 0 and is shown or hidden by the adapter's hideOverflow flag. Taps on the rest
 * of the row go to the card view with type 1 when the layout has one, or to the whole item view
 * with type 2 otherwise.
 */
package ui.artists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

public final class ArtistViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView titleDariView;
    public final ImageView thumbnailView;
    public final ArtistAdapter adapter;

    public ArtistViewHolder(ArtistAdapter artistAdapter, View itemView) {
        super(itemView);
        adapter = artistAdapter;
        this.titleView = itemView.findViewById(R.id.title);
        this.titleDariView = itemView.findViewById(com.privavan.privavan.R.id.title_dari);
        this.thumbnailView = itemView.findViewById(com.privavan.privavan.R.id.thumbnail);
        ImageView overflow = itemView.findViewById(com.privavan.privavan.R.id.overflow);
        CardView cardView = itemView.findViewById(com.privavan.privavan.R.id.card_view);
        if (artistAdapter.hideOverflow) {
            overflow.setVisibility(View.GONE);
        } else {
            overflow.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the icon is GONE, so it already works if the icon is
        // later made visible.
        overflow.setOnClickListener(new ArtistClickHandler(this, 0));
        if(cardView!=null) {
            cardView.setOnClickListener(new ArtistClickHandler(this, 1));
        }
        else {
            itemView.setOnClickListener(new ArtistClickHandler(this, 2));
        }
    }
}
