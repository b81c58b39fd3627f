/*
 * Shows the newest lyrics in a paged RecyclerView inside MainActivity, with pull-to-refresh,
 * search suggestions and an interstitial ad. onCreateView builds the list. It shows the cached
 * page from LyricsCache, or calls loadLyrics when there is no cache or MainActivity reports
 * notifications. loadLyrics checks connectivity, then requests pageSize items from offset and
 * hands the reply to LyricsPageCallback. showProgress and hideProgress pair the refresh spinner
 * with blocking window touches. A local broadcast receiver is live only between onStart and
 * onStop. Failed ad loads retry with growing delays through ActionRunnable.
 */
package com.privavan.privavan.app.layout;

import android.content.Context;
import android.content.IntentFilter;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privavan.privavan.R;
import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.common.Notifier;
import com.privavan.privavan.app.model.PaginatedLyric;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ui.artists.LyricAdapter;
import com.google.android.material.snackbar.Snackbar;
import cache.LyricsCache;
import app.db.LyricsDatabaseHelper;
import app.common.MultiTagAdapter;
import retrofit2.Call;
import util.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class LatestLyricsFragment extends Fragment implements MaxAdListener {

    public static final int REQUEST_CODE = 0;
    /**
     * Set only in onAttach and cleared in onDetach, so it is null whenever the fragment is
     * detached.
     */
    public LatestLyricsListener listener ;
    public LinearLayoutManager layoutManager;
    public MaxInterstitialAd interstitialAd;
    /**
     * Reset to 0 on each successful ad load and raised by one on each failure; it is the exponent
     * of the retry delay.
     */
    public int adRetryCount;
    public ArrayList lyrics;
    public MultiTagAdapter lyricActionListener;
    /**
     * Each request asks for this many lyrics, starting at offset.
     */
    public final int pageSize = 50;
    public int offset = 0;
    public boolean isLoading = false;
    public boolean isFetching = false;
    public LyricAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public CoordinatorLayout coordinatorLayout;
    public LyricsDatabaseHelper databaseHelper;
    public Notifier notifier;

    public LatestLyricsFragment() {

    }

    /**
     * Built once with the fragment; onStart registers it and onStop unregisters it, so the two
     * calls always pair.
     */
    public final ConnectivityReceiver internetReceiver = new ConnectivityReceiver(this, 3);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement LatestLyricsListener or attaching throws. onCreateView and
        // onViewCreated also cast the host to MainActivity.
        if (context instanceof LatestLyricsListener) {
            listener = (LatestLyricsListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * The argument is ignored. The spinner always stops, but the window flag is touched only while
     * the fragment is added, because getActivity() is null after detach.
     */
    public void hideProgress(boolean errored) {
        swipeRefresh.setRefreshing(false);
        if (isAdded()) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public void loadLyrics() {
        // When the status is 0, no request is sent: the status text goes to a snackbar and
        // progress is hidden.
        if (AppUtils.getConnectivityStatus(getActivity()) == 0) {
            String message = AppUtils.getConnectivityStatusString(getActivity());
            notifier.showConnectivitySnackbar(coordinatorLayout, message);
            hideProgress(true);
        } else {

            showProgress(true);
            // With pageSize 50 and offset 0, the request asks for the first 50 lyrics.
            final Call<PaginatedLyric> lyricsCall = ApiClient.getClient().create(ApiInterface.class).getAllLyrics(pageSize, offset);
            lyricsCall.enqueue(new LyricsPageCallback(this, 0));
        }

    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore touches until hideProgress clears it. This blocks
     * repeated taps while a request is running.
     */
    public void showProgress(boolean errored) {
        swipeRefresh.setRefreshing(true);
        if (isAdded()) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.main_lyric, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();

        // Cursor columns map to view ids by position, so from and to must stay in the same order;
        // CursorAdapter needs the "_id" column.
        final String[] from = new String[] {"_id", "tv_english", "tv_dari"};
        final int[] to = new int[] {R.id.idcolumn, R.id.tv_english, R.id.tv_dari};

        // The cursor starts empty; the query listener gets the adapter and fills in suggestions as
        // the user types.
        final MatrixCursor cursor = new MatrixCursor(from);
        final SimpleCursorAdapter suggestionAdapter = new SimpleCursorAdapter(getActivity(), R.layout.li_query_suggestion, cursor, from, to, 0);

        searchView.setSuggestionsAdapter(suggestionAdapter);

        // The suggestion click listener and the query listener share this one list, so both see
        // the same entries.
        final ArrayList suggestions = new ArrayList<>();

        searchView.setOnSuggestionListener(new SuggestionClickListener(this, searchView, suggestions));

        searchView.setOnQueryTextListener(new AutoCompleteQueryListener( this, suggestions, suggestionAdapter));

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_latest_lyrics, container, false);

        // The ad is created and loaded only when ads have not been removed; otherwise
        // interstitialAd stays null.
        if (!MyApplication.getInstance().getPrefs().isAdRemoved()) {
            interstitialAd = new MaxInterstitialAd(
                    "YOUR_AD_UNIT_ID",
                    getActivity()
            );
            interstitialAd.setListener(this);
            interstitialAd.loadAd();
        }


        // Snackbars attach to the activity's main content layout, not to this fragment's view.
        coordinatorLayout = getActivity().findViewById(R.id.main_content);

        databaseHelper = new LyricsDatabaseHelper(getActivity());
        notifier = new Notifier();

        swipeRefresh = rootView.findViewById(R.id.activity_postmessage_swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(new LatestLyricsRefreshListener(this));

        lyricActionListener = new MultiTagAdapter(this, 7);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new PaginationScrollListener(this));

        lyrics = new ArrayList<>();
        adapter = new LyricAdapter(lyrics, lyricActionListener);
        recyclerView.setAdapter(adapter);

        // This cast requires the host to be MainActivity.
        int notificationCount = ((MainActivity)getActivity()).notificationCount;
        PaginatedLyric cachedLyric = LyricsCache.instance.lyrics;
        // For example, with a cached page and a count of 0, the cache is shown with no network
        // call; with a count of 3, a fresh load runs.
        if (cachedLyric == null || notificationCount > 0) {
            loadLyrics();
        } else {
            AppUtils.processLyrics(cachedLyric);
            // lyrics is the list the adapter was built on, so adding to it and notifying the
            // adapter refreshes the view without a new adapter.
            lyrics.addAll(cachedLyric.getLyrics());
            adapter.notifyDataSetChanged();
        }

        return rootView;
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, as onAttach alone sets it. onViewCreated checks for null before using
        // it.
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            ((MainActivity) listener).collapseToolbar();
        }
    }




    @Override
    public void onPause() {
        super.onPause();
        // Clearing progress here keeps the window from staying untouchable after the user leaves
        // while a load is running.
        hideProgress(true);
        // Dismiss the message bar if one is showing
        Snackbar bar = notifier.snackbar;
        if (bar != null) {
            bar.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver only gets broadcasts sent with this exact action string.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(internetReceiver, new IntentFilter("fragmentInternetUpdater"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(internetReceiver);
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        // Reset retry attempt
        adRetryCount = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        adRetryCount++;
        // The first failure waits 2 seconds, the third 8, and the sixth 64. From the seventh
        // failure on, min() keeps the exponent at 6, so the wait stays at 64 seconds.
        final long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, adRetryCount)));

        // Code 6 of ActionRunnable calls interstitialAd.loadAd() on this fragment; it runs on the
        // main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 6), delayMillis);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // A new load starts right away so an ad can be ready for the next show.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdHidden(final MaxAd ad) {
        // The shown ad is used up once hidden, so the next one is loaded.
        interstitialAd.loadAd();
    }
}
