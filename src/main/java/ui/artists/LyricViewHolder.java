/*
 * Finds the views of a LyricAdapter row and attaches a LyricClickListener with its own kind to
 * each clickable part. The kinds are overflow 0, thumbnail 1, card view 2, or the whole row 3 when
 * there is no card view. Only kind 0 shows the menu; the rest open the lyric.
 */
package ui.artists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

public final class LyricViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView titleDari;
    public final TextView artistNameEnglish;
    public final TextView artistNameDari;
    public final ImageView thumbnail;
    public final ImageView newThumbnail;
    /**
     * Kept so the click listeners can reach filteredItems and listener.
     */
    public final LyricAdapter adapter;

    public LyricViewHolder(LyricAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        title = itemView.findViewById(R.id.title);
        titleDari = itemView.findViewById(com.privavan.privavan.R.id.title_dari);
        artistNameEnglish = itemView.findViewById(com.privavan.privavan.R.id.artist_name_english);
        artistNameDari = itemView.findViewById(com.privavan.privavan.R.id.artist_name_dari);
        thumbnail = itemView.findViewById(com.privavan.privavan.R.id.thumbnail);
        newThumbnail = itemView.findViewById(com.privavan.privavan.R.id.new_thumbnail);
        ImageView overflow = itemView.findViewById(com.privavan.privavan.R.id.overflow);
        CardView cardView = itemView.findViewById(com.privavan.privavan.R.id.card_view);

        // overflow and thumbnail are not null-checked, so the layout must contain both.
        overflow.setOnClickListener(new LyricClickListener(this, 0));
        thumbnail.setOnClickListener(new LyricClickListener(this, 1));
        // A row without a card view gets its open listener on itemView instead.
        if (cardView != null) {
            cardView.setOnClickListener(new LyricClickListener(this, 2));
        } else {
            itemView.setOnClickListener(new LyricClickListener(this, 3));
        }
    }
}
