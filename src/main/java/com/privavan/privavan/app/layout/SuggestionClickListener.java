/*
 * Handles a tap on a search suggestion by looking up the Lyric at that position in the suggestions
 * list. It writes the lyric's English name into the search view without submitting and drops
 * focus. It then opens LyricActivity with the lyric's id, names, bodies, artist names and YouTube
 * title as extras.
 */
package com.privavan.privavan.app.layout;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.privavan.privavan.app.model.Lyric;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionClickListener implements SearchView.OnSuggestionListener {

    public final LatestLyricsFragment fragment;

    public final List suggestions;

    public final SearchView searchView;

    public SuggestionClickListener(LatestLyricsFragment fragment, SearchView searchView, ArrayList suggestions) {
        this.fragment = fragment;
        this.searchView = searchView;
        this.suggestions = suggestions;
    }

    @Override
    public boolean onSuggestionSelect(int position) {
        // False leaves moving through suggestions to SearchView's default handling.
        return false;
    }

    @Override
    public boolean onSuggestionClick(int position) {
        // The position indexes suggestions, so that list must stay in the same order as the rows
        // shown.
        searchView.setQuery(((Lyric) suggestions.get(position)).getNameEnglish(), false);

        // Dropping focus closes the keyboard before the new screen opens.
        searchView.clearFocus();

        Lyric lyric = (Lyric) suggestions.get(position);

        Intent intent = new Intent(fragment.getActivity(), LyricActivity.class);

        intent.putExtra("lyricId", lyric.getId());
        intent.putExtra("lyricNameEnglish", lyric.getNameEnglish());
        intent.putExtra("lyricNameDari", lyric.getNameDari());
        intent.putExtra("artistNameEnglish", lyric.getArtistNameEnglish());
        intent.putExtra("artistNameDari", lyric.getArtistNameDari());
        intent.putExtra("lyricBodyDari", lyric.getBodyDari());
        intent.putExtra("lyricBodyEnglish", lyric.getBodyEnglish());
        intent.putExtra("lyricYoutubeTitle", lyric.getYoutubeTitle());
        // Tells LyricActivity it was opened from the latest lyrics list.
        intent.putExtra("hasComeFromLatestLyricsFragment", true);

        fragment.startActivity(intent);

        // True marks the click as handled, so SearchView does not apply its own default action for
        // the suggestion.
        return true;
    }

}
