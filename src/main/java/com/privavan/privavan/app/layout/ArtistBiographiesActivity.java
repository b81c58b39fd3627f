/*
 * Lists artists for browsing their biographies, in a two-column grid or a single-column list. The
 * list is taken from ArtistCache when it is filled; otherwise it is requested from the API,
 * blocking touches and showing the refresh spinner while the request runs. The search box filters
 * the adapter as text changes. The layout mode and filter text survive recreation through the
 * saved instance state. When ads are not removed, an interstitial ad is loaded and reloaded after
 * each display or failure, with a growing delay between failed loads.
 */
package com.privavan.privavan.app.layout;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privavan.privavan.R;
import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.common.Notifier;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.artists.ArtistAdapter;
import cache.ArtistCache;
import app.common.MultiTagAdapter;
import util.AppUtils;

public class ArtistBiographiesActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, MaxAdListener {
    public ArtistAdapter adapter;
    public List artists;
    public CoordinatorLayout coordinatorLayout;
    public String filterText;
    public MultiTagAdapter itemListener;
    public LinearLayoutManager layoutManager;
    public Notifier notifier;
    public RecyclerView recyclerView;
    public SearchView searchView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Counts consecutive failed ad loads; onAdLoaded resets it to zero, and onAdLoadFailed uses it
     * to set the retry delay.
     */
    public int adRetryCount;
    public MaxInterstitialAd interstitialAd;
    /**
     * Starts true to match the GridLayoutManager set in onCreate.
     */
    public boolean gridView = true;
    /**
     * Registered in onCreate for the "fragmentInternetUpdater" action and unregistered in
     * onDestroy.
     */
    public final ConnectivityReceiver networkReceiver = new ConnectivityReceiver(this, 0);
    public static final int initialPage = 0;

    /**
     * A non-null cache is shown at once. Without a cache and with connectivity status 0, a
     * snackbar is shown and the current list is left as it is. Otherwise the API request is
     * enqueued and its result is handled by ArtistBiographiesCallback.
     */
    public final void loadArtists() {
        List cachedArtists = ArtistCache.instance.artists;
        if (cachedArtists == null) {
            if (AppUtils.getConnectivityStatus(this) == 0) {
                notifier.showConnectivitySnackbar(coordinatorLayout, AppUtils.getConnectivityStatusString(this));
                return;
            } else {
                swipeRefresh.setRefreshing(true);
                // Block touches while the artists are loading
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                ApiClient.getClient().create(ApiInterface.class).getArtists().enqueue(new ArtistBiographiesCallback(this));
                return;
            }
        }
        // Cache path: the adapter is built in the current layout mode, and the spinner is stopped
        // in case a pull-to-refresh started it.
        this.artists = cachedArtists;
        this.adapter = new ArtistAdapter(cachedArtists, this.gridView, this.itemListener, true);
        this.recyclerView.setAdapter(this.adapter);
        this.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A new ad is requested after a failed display so that one is ready for the next time.
        this.interstitialAd.loadAd();
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // Loading again once the ad is closed keeps one interstitial ready.
        this.interstitialAd.loadAd();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        this.adRetryCount++;
        // Retry with exponential backoff, capped at 64 seconds
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 0), TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, this.adRetryCount))));
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        this.adRetryCount = 0;
    }

    @Override
    public final void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_biographies);
        // With ads removed, interstitialAd stays null and no ad callbacks are registered.
        if (!MyApplication.getInstance().getPrefs().isAdRemoved()) {
            this.interstitialAd = new MaxInterstitialAd("c60c635f52df1fa8", this);
            this.interstitialAd.setListener(this);
            this.interstitialAd.loadAd();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("Biographies");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.networkReceiver, new IntentFilter("fragmentInternetUpdater"));
        this.coordinatorLayout = findViewById(R.id.main_content);
        this.notifier = new Notifier();
        this.swipeRefresh = findViewById(R.id.activity_bios_swipe_refresh_layout);
        this.swipeRefresh.setOnRefreshListener(new ArtistBiographiesRefreshListener(this));
        this.itemListener = new MultiTagAdapter(this, 2);
        this.recyclerView = findViewById(R.id.recycler_view);
        // Two columns, matching the initial gridView value of true.
        this.layoutManager = new GridLayoutManager(this, 2);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Without saved state or cached artists, load them; otherwise rebuild the adapter in the
        // saved layout mode.
        this.artists = ArtistCache.instance.artists;
        // When the instance is new or the cache is empty, the layout mode and filter stored in the
        // bundle are not read.
        if (savedInstanceState == null || this.artists == null) {
            loadArtists();
            return;
        }
        this.gridView = savedInstanceState.getBoolean("isGridView");
        if (!this.gridView) {
            // The grid manager set above is replaced only when the saved mode is list.
            this.layoutManager = new LinearLayoutManager(this);
            this.recyclerView.setLayoutManager(this.layoutManager);
        }
        this.adapter = new ArtistAdapter(this.artists, this.gridView, this.itemListener, true);
        this.recyclerView.setAdapter(this.adapter);
        // Only a non-empty saved filter is kept. It is applied later, when onCreateOptionsMenu
        // puts it back into the search view.
        if (savedInstanceState.getString("filterText") == null || savedInstanceState.getString("filterText").length() <= 0) {
            return;
        }
        this.filterText = savedInstanceState.getString("filterText");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        this.searchView = (SearchView) searchItem.getActionView();
        this.searchView.setOnQueryTextListener(this);
        // Setting the query fires onQueryTextChange, which stores the text again and filters the
        // adapter once one exists.
        if (this.filterText != null && !this.filterText.isEmpty()) {
            searchItem.expandActionView();
            this.searchView.setIconified(true);
            this.searchView.setQuery(this.filterText, true);
            this.searchView.clearFocus();
        }
        // The shared main menu is reused, so items that do not apply on this screen are hidden.
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_rateApp).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.networkReceiver);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_change_layout) {
            return super.onOptionsItemSelected(item);
        }
        // gridView and layoutManager change, and the recycler receives the new manager, even
        // before an adapter exists, so a later load shows the chosen mode.
        this.gridView = !this.gridView;
        if (this.gridView) {
            this.layoutManager = new GridLayoutManager(this, 2);
        } else {
            this.layoutManager = new LinearLayoutManager(this);
        }
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Without an adapter there is nothing to rebuild; the new manager is already set, so a
        // later load uses it.
        if (this.adapter == null) {
            return false;
        }
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is built because the layout mode is fixed at construction; it keeps the
        // search's filter.
        this.adapter = new ArtistAdapter(this.artists, this.gridView, this.itemListener, true);
        this.recyclerView.setAdapter(this.adapter);
        if (this.filterText != null) {
            this.adapter.filter.filter(this.filterText);
        }
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Before the list is loaded the text is neither stored nor applied.
        if (this.adapter == null) {
            return false;
        }
        this.filterText = newText;
        this.adapter.filter.filter(newText);
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Filtering happens on every text change, so submitting adds nothing.
        return false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isGridView", this.gridView);
        // Read back in onCreate, but only when the artist cache is still filled.
        outState.putString("filterText", this.filterText);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }
}
