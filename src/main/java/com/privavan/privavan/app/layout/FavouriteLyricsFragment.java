/*
 * Shows the favourite lyrics stored in the local database in a RecyclerView, filtered live by the
 * toolbar search text. It also runs an interstitial ad when the prefs say ads are not removed.
 * onCreateView builds the list, blocks touches on the window and calls loadFavourites. That method
 * reads the rows on the calling thread, copies them into the lyrics list behind the adapter, then
 * unblocks touches and stops the spinner. The filter text is kept through onSaveInstanceState and
 * put back into the search view when the options menu is created.
 */
package com.privavan.privavan.app.layout;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privavan.privavan.R;
import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.common.Notifier;
import com.privavan.privavan.app.model.Lyric;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ui.artists.LyricAdapter;
import app.db.FavouriteLyric;
import app.db.LyricsDatabaseHelper;
import app.common.MultiTagAdapter;

/**
 * Represents a fragment that shows the user favourite lyrics.
 */
public class FavouriteLyricsFragment extends Fragment implements SearchView.OnQueryTextListener, MaxAdListener {

    /**
     * Compared against list and string sizes to test for emptiness.
     */
    public static final int ZERO_VALUE = 0;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView lyricsList;
    public CoordinatorLayout coordinatorLayout;
    public LyricsDatabaseHelper databaseHelper;
    /**
     * Rows shown by the adapter; loadFavourites clears and refills this same list, then notifies
     * the adapter.
     */
    public ArrayList lyrics;
    public LyricAdapter adapter;
    public Notifier notifier;
    /**
     * Last search text typed; it is saved with the instance state and re-applied to the search
     * view when the menu is rebuilt.
     */
    public String filterText;
    public SearchView searchView;
    public MultiTagAdapter itemClickListener;
    public FavouriteLyricsListener activityListener;
    public MaxInterstitialAd interstitialAd;
    /**
     * Number of ad loads that failed in a row; it is set back to 0 on a successful load and drives
     * the retry delay.
     */
    public int adLoadRetries;

    @Override
    public final void onAdLoaded(final MaxAd ad) {
        // A success resets the backoff, so the next failure waits 2 s again.
        adLoadRetries = 0;
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, MaxError error) {
        adLoadRetries++;

        // Exponential retry delay in seconds, capped at 2^6.
        long retryDelayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, adLoadRetries)));

        // With adLoadRetries 1 the delay is 2^1 s = 2000 ms, with 3 it is 8000 ms, and from 6 on
        // it stays at 64000 ms; the retry is posted on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 5), retryDelayMillis);
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed show requests a new ad so that one can be ready for the next attempt.
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // After the shown ad is closed, the next one is requested.
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FavouriteLyricsListener; any other host makes attach
        // fail with a RuntimeException.
        if (context instanceof FavouriteLyricsListener) {
            activityListener = (FavouriteLyricsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is not called, and the search view is never wired
        // to this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        // Inflates the menu with the activity's inflater rather than the one passed in.
        getActivity().getMenuInflater().inflate(R.menu.main_lyric, menu);

        MenuItem item = menu.findItem(R.id.action_search);

        searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);

        // A restored filter is put back: setQuery fires onQueryTextChange, which filters the
        // adapter again, and clearFocus keeps the keyboard closed.
        if (filterText != null && !filterText.isEmpty()) {
            item.expandActionView();
            searchView.setIconified(true);
            searchView.setQuery(filterText, true);
            searchView.clearFocus();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fav_lyrics, container, false);

        // When ads are removed, interstitialAd stays null and no listener is set, so no ad
        // callbacks arrive.
        if (!MyApplication.getInstance().getPrefs().isAdRemoved()) {
            interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", getActivity());
            interstitialAd.setListener(this);

            interstitialAd.loadAd();
        }

        // Snackbars go to the activity's main_content layout, not to this fragment's view.
        coordinatorLayout = getActivity().findViewById(R.id.main_content);
        databaseHelper = new LyricsDatabaseHelper(getActivity());
        notifier = new Notifier();

        // Initializing SwipeRefreshLayout component.
        swipeRefresh = rootView.findViewById(R.id.activity_postmessage_swipe_refresh_layout);

        // The swipe gesture is switched off; the layout serves only as a loading spinner.
        swipeRefresh.setOnRefreshListener(null);

        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);

        itemClickListener = new MultiTagAdapter(this, 6);

        // Initializing the RecyclerView component.
        lyricsList = rootView.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        lyricsList.setLayoutManager(layoutManager);
        lyricsList.setItemAnimator(new DefaultItemAnimator());

        lyrics = new ArrayList();

        adapter = new LyricAdapter(lyrics, itemClickListener);
        lyricsList.setAdapter(adapter);

        // lyrics was assigned just above, so only savedInstanceState picks the branch.
        if (savedInstanceState == null || lyrics == null) {
            swipeRefresh.setRefreshing(true);

            if (isAdded()) {
                // Blocks every touch on the activity window until loadFavourites or onPause clears
                // the flag.
                getActivity().getWindow().setFlags(FLAG_NOT_TOUCHABLE, FLAG_NOT_TOUCHABLE);
            }

            loadFavourites();
        } else {
            // Only a non-empty saved filter is kept; onCreateOptionsMenu then applies it to the
            // search view.
            if (savedInstanceState.getString("filterText") != null && savedInstanceState.getString("filterText").length() > ZERO_VALUE) {
                filterText = savedInstanceState.getString("filterText");
            }
            // lyrics was just made empty above, so a recreated tab reads the database too.
            loadFavourites();
        }

        return rootView;
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Cleared so the detached host is no longer reached through this field.
        activityListener = null;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Ends any loading state when the fragment leaves the foreground, so the window cannot
        // stay untouchable.
        swipeRefresh.setRefreshing(false);
        // Restore touch responsiveness.
        if (isAdded()) {
            getActivity().getWindow().clearFlags(FLAG_NOT_TOUCHABLE);
        }

        // A snackbar still showing is closed along with the fragment.
        if (notifier.snackbar != null) {
            notifier.snackbar.dismiss();
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String s) {
        return false;
    }

    /* Search view. */
    @Override
    public final boolean onQueryTextChange(String newText) {
        // The text is stored before filtering so that onSaveInstanceState can save it.
        filterText = newText;

        adapter.filter.filter(newText);

        return false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // A null or empty value is stored too; onCreateView ignores it on restore.
        outState.putString("filterText", filterText);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Besides implementing FavouriteLyricsListener, the host is cast to MainActivity, so any
        // other host throws ClassCastException here.
        if (activityListener != null) {
            ((MainActivity) activityListener).collapseToolbar();
        }
    }

    /**
     * Reads all favourites from the database on the calling thread and copies each FavouriteLyric row into
     * a Lyric for the adapter. It then ends the loading state whatever the result.
     */
    public final void loadFavourites() {
        ArrayList<FavouriteLyric> favourites = databaseHelper.getLyrics();

        // Clearing first keeps repeated calls from adding the same rows twice.
        lyrics.clear();

        // With no rows, a snackbar reports it and the list is left empty.
        if (favourites.size() > ZERO_VALUE) {
            for (FavouriteLyric fav : favourites) {
                Lyric lyric = new Lyric();

                // Only these eight fields are copied; any other Lyric field keeps its default.
                lyric.setId(fav.id);
                lyric.setNameDari(fav.nameDari);
                lyric.setNameEnglish(fav.nameEnglish);
                lyric.setBodyDari(fav.bodyDari);
                lyric.setBodyEnglish(fav.bodyEnglish);
                lyric.setYoutubeTitle(fav.youtubeTitle);
                lyric.setArtistNameEnglish(fav.artistNameEnglish);
                lyric.setArtistNameDari(fav.artistNameDari);

                lyrics.add(lyric);
            }

            // Let the adapter know that data is changed.
            adapter.notifyDataSetChanged();
        } else {
            notifier.showSnackbar(coordinatorLayout, "Favourite lyrics were not found");

            if (lyrics != null) {
                lyrics.clear();

                // Let the adapter know that data is changed.
                adapter.notifyDataSetChanged();
            }
        }

        // Reached from both branches, so the spinner stops and touches come back even when nothing
        // was found.
        swipeRefresh.setRefreshing(false);
        // Restore touch responsiveness.
        if (isAdded()) {
            getActivity().getWindow().clearFlags(FLAG_NOT_TOUCHABLE);
        }
    }

}
