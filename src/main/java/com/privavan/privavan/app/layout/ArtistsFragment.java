/*
 * Shows the artist list in a two-column grid or a single-column list. The list comes from
 * ArtistCache when it is there; otherwise it is requested, and ListResponseCallback receives the
 * reply with this fragment. While a request runs, the spinner shows and the host window ignores
 * touches; stopLoading and onPause lift both. The grid choice and the search text survive
 * recreation through the saved state, and both the layout toggle and the restored search apply the
 * filter to the adapter again. The host must implement ArtistFragmentListener and be a
 * MainActivity, whose app bar holds a TitleCollapseListener only while the view exists.
 */
package com.privavan.privavan.app.layout;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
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
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.privavan.privavan.R;
import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.common.AppCompatPreferenceActivity;
import com.privavan.privavan.app.common.Notifier;
import com.privavan.privavan.app.model.Artist;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.MultiTagAdapter;
import app.db.LyricsDatabaseHelper;
import cache.ArtistCache;
import ui.artists.ArtistAdapter;
import util.AppUtils;

/**
 * Lists all artists from the server (or the splash's cache), with a grid/list toggle, search
 * filtering, pull to refresh and an interstitial preloaded unless ads were removed.
 */
public class ArtistsFragment extends Fragment implements SearchView.OnQueryTextListener, MaxAdListener {

    public static final int REQUEST_CODE = 0;
    public static int state;

    /**
     * Taken from ArtistCache when present; the layout toggle builds each new adapter from this
     * list.
     */
    public List<Artist> artists;
    /**
     * The last search text seen while an adapter existed; it is saved with the state and applied
     * again after recreation and on each layout toggle.
     */
    public String filterText;
    public MultiTagAdapter clickHandler;
    public ArtistAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Set in onAttach and cleared in onDetach, so it is null while the fragment is detached.
     */
    public ArtistFragmentListener listener;
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts failed ad loads since the last success and drives the retry delay.
     */
    public int failedAdAttempts = 0;
    /**
     * true gives a two-column grid, false a single-column list; it also selects the adapter's item
     * layout.
     */
    public boolean gridView = true;
    public CoordinatorLayout coordinatorLayout;
    public LyricsDatabaseHelper databaseHelper;
    public Notifier notifier;
    public TitleCollapseListener titleListener;
    /**
     * Listens on the local broadcast "fragmentInternetUpdater" only between onStart and onStop.
     */
    public final ConnectivityReceiver internetReceiver = new ConnectivityReceiver(this, 1);

    public ArtistsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's menu callbacks below are never invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails at attach time with a
        // RuntimeException, not later.
        if (context instanceof ArtistFragmentListener) {
            listener = (ArtistFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artists, container, false);

        // With ads removed, interstitialAd stays null and no ad callbacks arrive.
        if (!MyApplication.getInstance().getPrefs().isAdRemoved()) {
            interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", getActivity());
            interstitialAd.setListener(this);
            interstitialAd.loadAd();
        }

        // Looked up in the host activity, not in this view, so the connectivity snackbar anchors
        // to the activity's main content.
        coordinatorLayout = getActivity().findViewById(R.id.main_content);
        databaseHelper = new LyricsDatabaseHelper(getActivity());
        notifier = new Notifier();

        swipeRefresh = view.findViewById(R.id.activity_postmessage_swipe_refresh_layout);
        // A pull on the spinner starts ArtistsRefreshListener.
        swipeRefresh.setOnRefreshListener(new ArtistsRefreshListener(this));
        view.findViewById(R.id.btn_notification_settings).setOnClickListener(new SettingsClickListener(this, 0));

        clickHandler = new MultiTagAdapter(this, 3);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Only a recreated fragment has saved state; a fresh one starts in grid mode with no
        // filter.
        if (savedInstanceState != null) {
            gridView = savedInstanceState.getBoolean("isGridView", true);
            filterText = savedInstanceState.getString("filterText");
        }
        // The grid uses a span count of 2.
        recyclerView.setLayoutManager(gridView ? new GridLayoutManager(getActivity(), 2) : new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The splash fills the cache; a later visit shows it without a request.
        artists = ArtistCache.instance.artists;
        // A null cache means nothing has been fetched yet; an empty but non-null list is shown as
        // is, without a request.
        if (artists != null) {
            adapter = new ArtistAdapter(artists, gridView, clickHandler, false);
            recyclerView.setAdapter(adapter);
        } else {
            // No adapter is set on this path until the request's callback provides one.
            loadArtists();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainActivity activity = (MainActivity) getActivity();
        // The cast needs the host to be a MainActivity; any other host throws ClassCastException
        // here.
        titleListener = new TitleCollapseListener(this, activity.collapsingToolbar, 0);
        activity.appBar.addOnOffsetChangedListener(titleListener);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed here because onViewCreated adds a new one each time the view is
        // rebuilt, while the activity's app bar lives on.
        super.onDestroyView();
        ((MainActivity) getActivity()).appBar.removeOnOffsetChangedListener(titleListener);
    }

    /**
     * Fetches the artists from the server; offline, it shows the connectivity message instead.
     */
    public void loadArtists() {
        // Offline, stopLoading also ends a spinner started by a pull to refresh, so it does not
        // keep turning.
        if (AppUtils.getConnectivityStatus(getActivity()) == 0) {
            notifier.showConnectivitySnackbar(coordinatorLayout, AppUtils.getConnectivityStatusString(getActivity()));
            stopLoading(true);
            return;
        }
        // Set before the request is queued, so touches are blocked before any reply can arrive.
        setActionsEnabled(false);
        ApiClient.getClient().create(ApiInterface.class).getArtists().enqueue(new ListResponseCallback(this));
    }

    /**
     * Ends the spinner and lifts the touch block.
     */
    public void stopLoading(boolean done) {
        setActionsEnabled(true);
    }

    /**
     * false shows the spinner and blocks touches on the window; true clears both.
     */
    public void setActionsEnabled(boolean enabled) {
        // The spinner is always updated, but the window flag is touched only while the fragment is
        // added, since getActivity can be null otherwise.
        swipeRefresh.setRefreshing(!enabled);
        if (isAdded()) {
            if (enabled) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // The menu is inflated with the activity's inflater, not the one passed in.
        getActivity().getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        // A saved search is restored by expanding the search field and refilling it.
        if (filterText != null && !filterText.isEmpty()) {
            item.expandActionView();
            // Setting the text calls onQueryTextChange, which filters only if an adapter exists;
            // submitting calls onQueryTextSubmit, which returns false.
            searchView.setQuery(filterText, true);
            // Dropping focus keeps the keyboard closed after the restore.
            searchView.clearFocus();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_change_layout) {
            gridView = !gridView;
            // A new layout manager is built on each toggle, because grid and list use different
            // managers.
            recyclerView.setLayoutManager(gridView ? new GridLayoutManager(getActivity(), 2) : new LinearLayoutManager(getActivity()));
            if (adapter != null) {
                // The item layout depends on gridView, so the adapter is built again, with the
                // search's filter.
                adapter = new ArtistAdapter(artists, gridView, clickHandler, false);
                recyclerView.setAdapter(adapter);
                // An empty but non-null filterText is still passed to the filter; only null skips
                // it.
                if (filterText != null) {
                    adapter.filter.filter(filterText);
                }
            }
            return true;
        } else if (id == R.id.action_settings) {
            SettingsClickListener.startFragmentActivity(this, new Intent(getActivity(), AppCompatPreferenceActivity.class));
            return true;
        } else if (id == R.id.action_rateApp) {
            // Opens the store app's page for this package.
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName()));
            try {
                SettingsClickListener.startFragmentActivity(this, goToMarket);
            } catch (ActivityNotFoundException e) {
                // Used only if starting the market intent throws ActivityNotFoundException, for
                // example when no store app is installed.
                SettingsClickListener.startFragmentActivity(this, new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Before an adapter exists, the text is not recorded, so it is not applied again later.
        if (adapter == null)
            return false;
        filterText = newText;
        adapter.filter.filter(newText);
        // Returning false lets the SearchView carry out its own default handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only local broadcasts inside the app reach this receiver, not system broadcasts.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(internetReceiver, new IntentFilter("fragmentInternetUpdater"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(internetReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving during a request still lifts the touch block, so the host window is not left
        // ignoring touches.
        stopLoading(true);
        if (notifier.snackbar != null) {
            notifier.snackbar.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those read back in onCreateView.
        outState.putBoolean("isGridView", gridView);
        outState.putString("filterText", filterText);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        failedAdAttempts = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        failedAdAttempts++;
        // The delay is 2^min(6, attempts) seconds: 2 s after the first failure, 8 s after the
        // third, and at most 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, failedAdAttempts)));
        // ActionRunnable kind 2 runs on the main thread after that delay.
        new android.os.Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 2), delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Once an interstitial closes, the next one is requested at once.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display also requests a fresh ad.
        interstitialAd.loadAd();
    }
}
