/*
 * Filters the items of three adapter kinds by a search text, matching it against each item's
 * English and Dari name. filterType is fixed by the constructor that built the filter. It picks
 * the branch both in performFiltering, which builds a new list from the adapter's full list, and
 * in publishResults, which stores that list as the adapter's filtered list and asks it to redraw.
 * By android.widget.Filter's contract the first runs on a worker thread and the second on the UI
 * thread, so the shown list is swapped only on the UI thread.
 */
package ui.artists;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.privavan.privavan.app.model.Artist;
import com.privavan.privavan.app.model.Lyric;

import java.util.ArrayList;
import java.util.List;

public final class ListFilter extends Filter {
    /**
     * Held as the base type and cast back in each branch; the casts match because the constructor
     * that stored the adapter set filterType to go with it.
     */
    public final RecyclerView.Adapter adapter;
    // 0: ArtistAdapter, 1: LyricAdapter, otherwise LyricListAdapter
    public int filterType;
    /**
     * Any type other than 0 or 1 falls to the LyricListAdapter branch, so adapter must then be a
     * LyricListAdapter or the casts throw ClassCastException.
     */
    public ListFilter(int filterType, RecyclerView.Adapter adapter) {
        super();
        this.filterType = filterType;
        this.adapter = adapter;
    }

    public ListFilter (ArtistAdapter adapter) {
        this(0, adapter);
    }
    public ListFilter (LyricAdapter adapter) {
        this(1, adapter);
    }
    public ListFilter (LyricListAdapter adapter) {
        this(2, adapter);
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        String filterString;
        String filterableString;
        String filterableStringDari;
        switch (filterType) {
            case 0:
                // The query is lowercased once and each English name per item, so "SUN" becomes
                // "sun" and matches an English name "Sunrise"; Dari names are compared as stored,
                // without lowercasing.
                filterString = charSequence.toString().toLowerCase();
                FilterResults filterResultsArtist = new FilterResults();

                ArtistAdapter artistAdapter = (ArtistAdapter) adapter;
                final List<Artist> artistList = artistAdapter.artists;

                int artistCount = artistList.size();
                // Sized to the full count, the most that can match.
                final ArrayList<Artist> artistListFiltered = new ArrayList<>(artistCount);

                // An empty query keeps every artist, copied into a new list rather than reusing
                // artists, so after a filter run filteredArtists is a separate list object from
                // artists.
                if (charSequence.length() == 0) {
                    artistListFiltered.addAll(artistAdapter.artists);
                } else {
                    for (int i = 0; i < artistCount; i++) {
                        filterableString = artistList.get(i).getNameEnglish();
                        filterableStringDari = artistList.get(i).getNameDari();
                        // An item is kept if either name contains the query; it is added once even
                        // when both match, and the original order is kept.
                        if (filterableString.toLowerCase().contains(filterString)
                                || filterableStringDari.contains(filterString)) {
                            artistListFiltered.add(artistList.get(i));
                        }
                    }
                }
                filterResultsArtist.values = artistListFiltered;
                filterResultsArtist.count = artistListFiltered.size();
                return filterResultsArtist;
            case 1:
                // Same steps as the artist branch, over the LyricAdapter's items.
                filterString = charSequence.toString().toLowerCase();
                FilterResults filterResultsLyric = new FilterResults();

                final LyricAdapter lyricAdapter = (LyricAdapter) adapter;
                final List<Lyric> lyricList = lyricAdapter.items;

                int lyricCount = lyricList.size();
                final ArrayList<Lyric> lyricListFiltered = new ArrayList<>(lyricCount);

                if (charSequence.length() == 0) {
                    lyricListFiltered.addAll(lyricAdapter.items);
                } else {
                    for (int i = 0; i < lyricCount; i++) {
                        filterableString = lyricList.get(i).getNameEnglish();
                        filterableStringDari = lyricList.get(i).getNameDari();
                        if (filterableString.toLowerCase().contains(filterString)
                                || filterableStringDari.contains(filterString)) {
                            lyricListFiltered.add(lyricList.get(i));
                        }
                    }
                }
                filterResultsLyric.values = lyricListFiltered;
                filterResultsLyric.count = lyricListFiltered.size();
                return filterResultsLyric;
            default:
                // Reached for type 2; same steps over the LyricListAdapter's items.
                filterString = charSequence.toString().toLowerCase();
                FilterResults filterResultsLyricList = new FilterResults();

                final LyricListAdapter lyricListAdapter = (LyricListAdapter) adapter;
                final List<Lyric> lyricListList = lyricListAdapter.items;

                int lyricListCount = lyricListList.size();
                final ArrayList<Lyric> lyricListListFiltered = new ArrayList<>(lyricListCount);

                if (charSequence.length() == 0) {
                    lyricListListFiltered.addAll(lyricListAdapter.items);
                } else {
                    for (int i = 0; i < lyricListCount; i++) {
                        filterableString = lyricListList.get(i).getNameEnglish();
                        filterableStringDari = lyricListList.get(i).getNameDari();
                        if (filterableString.toLowerCase().contains(filterString)
                                || filterableStringDari.contains(filterString)) {
                            lyricListListFiltered.add(lyricListList.get(i));
                        }
                    }
                }
                filterResultsLyricList.values = lyricListListFiltered;
                filterResultsLyricList.count = lyricListListFiltered.size();
                return filterResultsLyricList;
        }
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // values always holds the ArrayList built by performFiltering for the same filterType, so
        // the unchecked casts below match.
        switch (filterType) {
            case 0:
                ArtistAdapter artistAdapter = (ArtistAdapter) adapter;
                artistAdapter.filteredArtists = (ArrayList<Artist>) filterResults.values;
                // notifyDataSetChanged makes the RecyclerView ask getItemCount again and rebind
                // all visible rows against the new list.
                artistAdapter.notifyDataSetChanged();
                break;
            case 1:
                LyricAdapter lyricAdapter = (LyricAdapter) adapter;
                lyricAdapter.filteredItems = (ArrayList<Lyric>) filterResults.values;
                lyricAdapter.notifyDataSetChanged();
                break;
            default:
                LyricListAdapter lyricListAdapter = (LyricListAdapter) adapter;
                lyricListAdapter.filteredItems = (ArrayList<Lyric>) filterResults.values;
                lyricListAdapter.notifyDataSetChanged();
                break;
        }
    }
}
