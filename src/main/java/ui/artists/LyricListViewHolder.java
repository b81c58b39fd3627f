/*
 * Finds the title views of a title-only lyric row and wires its clicks. The overflow icon gets
 * kind 0, and either the card view or, when the layout has none, the whole row gets an open
 * action.
 */
package ui.artists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

public final class LyricListViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView titleDari;

    public final LyricListAdapter adapter;
    public LyricListViewHolder(LyricListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        title = itemView.findViewById(R.id.title);
        titleDari = itemView.findViewById(com.privavan.privavan.R.id.title_dari);
        ImageView overflow = itemView.findViewById(com.privavan.privavan.R.id.overflow);
        CardView cardView = itemView.findViewById(com.privavan.privavan.R.id.card_view);

        // overflow is used without a null check, so the inflated layout must contain an overflow
        // view.
        overflow.setOnClickListener(new LyricListClickListener(this, 0));
        // Only one of card view and item view gets an open listener; kinds 1 and 2 both open the
        // lyric.
        if (cardView != null) {
            cardView.setOnClickListener(new LyricListClickListener(this, 1));
        } else {
            itemView.setOnClickListener(new LyricListClickListener(this, 2));
        }
    }
}
