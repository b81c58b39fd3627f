/*
 * Lists lyrics by English and Dari title only, with no thumbnail or badge. The full list is in
 * items and the shown list in filteredItems, which its ListFilter swaps. LyricListViewHolder's
 * click listeners read filteredItems and call listener.
 */
package ui.artists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.common.MultiTagAdapter;
import com.privavan.privavan.R;
import com.privavan.privavan.app.model.Lyric;

import java.util.ArrayList;
import java.util.List;

/**
* Adapter for displaying the information of lyrics in [RecyclerView].
* Only the lyric names are shown.
*
* */
public final class LyricListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Full list the filter searches.
     */
    public List items = null;
    /**
     * Shown list, initially the same object as items and replaced by each published filter result.
     */
    public List filteredItems = null;
    public final MultiTagAdapter listener;
    /**
     * This constructor gives the filter type 2, which ListFilter handles in its default branch.
     */
    public final ListFilter filter = new ListFilter(this);

    public LyricListAdapter(ArrayList items, MultiTagAdapter listener) {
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
        final LyricListViewHolder lyricViewHolder = (LyricListViewHolder) holder;
        // position indexes filteredItems, the same list getItemCount measures.
        Lyric lyric = (Lyric) filteredItems.get(position);
        lyricViewHolder.title.setText(lyric.getNameEnglish());
        lyricViewHolder.titleDari.setText(lyric.getNameDari());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(R.layout.lyrics_list, viewGroup, false);

        return new LyricListViewHolder(this, itemView);
    }
}
