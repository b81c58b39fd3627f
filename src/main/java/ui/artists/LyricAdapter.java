/*
 * Shows lyrics with the song title, the artist names in English and Dari, a round letter thumbnail
 * from the artist's English name and a "new" badge. Like the artist adapter, it keeps items in
 * full and filteredItems for display, and its ListFilter swaps the latter. LyricViewHolder
 * attaches click listeners that look the lyric up in filteredItems and call listener.
 */
package ui.artists;

import android.graphics.Typeface;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.privavan.privavan.R;
import com.privavan.privavan.app.model.Lyric;

import app.common.MultiTagAdapter;
import util.AppUtils;
import textdrawable.TextDrawable;
import textdrawable.TextDrawableBuilder;
import palette.ColorPalette;

import java.util.ArrayList;
import java.util.List;

/*
* Adapter for displaying the information of lyrics in {@link RecyclerView}
*
* */
public final class LyricAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Full list the filter searches.
     */
    public List items = null;
    /**
     * Shown list; it is the same object as items until the first filter result is published.
     */
    public List filteredItems = null;
    /**
     * Receives the menu and open actions from each row's click listeners.
     */
    public final MultiTagAdapter listener;
    public final ListFilter filter = new ListFilter(this);

    public LyricAdapter(ArrayList items, MultiTagAdapter listener) {
        this.items = items;
        this.filteredItems = items;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LyricViewHolder lyricViewHolder = (LyricViewHolder) holder;
        Lyric lyric = (Lyric) filteredItems.get(position);
        lyricViewHolder.title.setText(lyric.getNameEnglish());
        lyricViewHolder.titleDari.setText(lyric.getNameDari());
        lyricViewHolder.artistNameEnglish.setText(lyric.getArtistNameEnglish());
        lyricViewHolder.artistNameDari.setText(lyric.getArtistNameDari());

        int fontSize = 30;
        // The letter comes from the artist name, not the song title, so every lyric of one artist
        // shows the same letter.
        String letter = AppUtils.firstLetter(lyric.getArtistNameEnglish());
        ColorPalette palette = ColorPalette.DEFAULT;
        // Color index is the absolute hash modulo the palette size: a hash of 57 with 8 colors
        // gives color 1.
        int hash = Math.abs(filteredItems.get(position).hashCode());
        List colors = palette.colors;
        int randomColor = (Integer) colors.get(hash % colors.size());
        TextDrawableBuilder builder = new TextDrawableBuilder();
        builder.borderThickness = 4;
        builder.font = Typeface.DEFAULT;
        builder.fontSize = fontSize;
        builder.shape = new OvalShape();
        builder.color = randomColor;
        builder.text = letter;
        TextDrawable drawable = new TextDrawable(builder);

        lyricViewHolder.thumbnail.setImageDrawable(drawable);

        // Visibility is set in both branches because a recycled row may still show the badge of a
        // lyric bound to it earlier.
        if (lyric.isNew()) {
            lyricViewHolder.newThumbnail.setVisibility(View.VISIBLE);
        } else {
            lyricViewHolder.newThumbnail.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(R.layout.latest_lyrics_list, viewGroup, false);

        return new LyricViewHolder(this, itemView);
    }
}
