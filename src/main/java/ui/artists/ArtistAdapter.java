/*
 * Shows artists in a RecyclerView, either as cards or as list rows depending on cardMode. Each row
 * shows the English and Dari names and a square letter thumbnail whose color comes from the item's
 * hash. The full list is kept in artists and the shown list in filteredArtists. The ListFilter
 * reads the first and replaces the second, after which every count and bind call works on the
 * filtered list.
 */
package ui.artists;

import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.privavan.privavan.R;
import com.privavan.privavan.app.model.Artist;

import util.AppUtils;
import textdrawable.TextDrawable;
import textdrawable.TextDrawableBuilder;
import palette.ColorPalette;

import java.util.List;

public final class ArtistAdapter extends RecyclerView.Adapter implements Filterable {
    public final boolean cardMode;
    public final boolean hideOverflow;
    /**
     * Full, unfiltered list; ListFilter searches this one.
     */
    public List artists = null;
    /**
     * Starts as the same list object as artists and is replaced with a new list each time the
     * filter publishes; getItemCount and onBindViewHolder index only this list.
     */
    public List filteredArtists = null;
    public final ArtistActionListener listener;
    /**
     * Built with this adapter, so ListFilter's ArtistAdapter constructor fixes its filter type to
     * the artist branch.
     */
    public final ListFilter filter = new ListFilter(this);
    public ArtistAdapter(List artists, boolean cardMode, ArtistActionListener listener,
                         boolean hideOverflow) {
        this.artists = artists;
        this.filteredArtists = artists;
        this.cardMode = cardMode;
        this.listener = listener;
        this.hideOverflow = hideOverflow;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        return filteredArtists.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistViewHolder artistViewHolder = (ArtistViewHolder) holder;
        Artist artist = (Artist) filteredArtists.get(position);
        artistViewHolder.titleView.setText(artist.getNameEnglish());
        artistViewHolder.titleDariView.setText(artist.getNameDari());

        // Card rows draw the letter at size 60, list rows at 30.
        int fontSize = 30;
        if (cardMode) {
            fontSize = 60;
        }
        String letter = AppUtils.firstLetter(artist.getNameEnglish());
        ColorPalette palette = ColorPalette.DEFAULT;
        // Color index is the hash modulo the palette size: with 10 colors and a hash of 1234, 1234
        // % 10 gives color 4, so an artist keeps its color as long as its hashCode does not
        // change.
        int hash = Math.abs(filteredArtists.get(position).hashCode());
        List colors = palette.colors;
        int randomColor = (Integer) colors.get(hash % colors.size());
        TextDrawableBuilder builder = new TextDrawableBuilder();
        builder.borderThickness = 4;
        builder.font = Typeface.DEFAULT;
        builder.fontSize = fontSize;
        builder.shape = new RectShape();
        builder.color = randomColor;
        builder.text = letter;
        TextDrawable drawable = new TextDrawable(builder);

        artistViewHolder.thumbnailView.setImageDrawable(drawable);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView;
        // Layout choice and font size both read the same final cardMode flag, so a card layout
        // always gets the larger letter.
        if (cardMode) {
            itemView = inflater.inflate(R.layout.artist_card, viewGroup, false);
        } else {
            itemView = inflater.inflate(R.layout.artist_list, viewGroup, false);
        }
        return new ArtistViewHolder(this, itemView);
    }
}
