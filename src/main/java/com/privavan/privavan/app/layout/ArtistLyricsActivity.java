/*
 * Fills one artist's lyric list, either from the shared list p_2.b, used as is when it holds any
 * item, or from a server request whose reply goes to ResponseHandler kind 3 with this activity.
 * Loading shows a spinner that cannot be pulled plus a window flag that blocks touches.
 * setLoading(true) sets both, and stopLoading clears both. Unless the ads-removed preference is
 * set, an interstitial is preloaded and failed loads are retried with a growing delay.
 * Connectivity changes are heard only while the screen is resumed.
 */
package com.privavan.privavan.app.layout;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.p_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.privavan.privavan.R;
import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.common.Notifier;
import com.privavan.privavan.app.fcm.ResponseHandler;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.common.MultiTagAdapter;
import app.db.LyricsDatabaseHelper;
import ui.artists.LyricListAdapter;
import util.AppUtils;

/**
 * One artist's names, lyric count and lyrics: the favourite's stored lyrics when the favourites
 * tab opened it, otherwise the server's. The artist is kept across instances, because the lyric
 * screen reopens this one without extras.
 */
public class ArtistLyricsActivity extends AppCompatActivity implements MaxAdListener {

    /**
     * Static, so an instance started without extras still shows the last artist; any start with
     * extras overwrites id and both names.
     */
    public static int artistId;
    public static String artistNameDari;
    public static String artistNameEnglish;

    public TextView lyricsCountView;
    public ArrayList lyricList = new ArrayList<>();
    public LyricListAdapter lyricsAdapter;
    /**
     * Latches the online state for ConnectivityReceiver kind 2.
     */
    public boolean firstLoad = true;
    public MaxInterstitialAd interstitialAd;
    public int retryAttempt;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LyricsDatabaseHelper databaseHelper;
    public Notifier notifier;
    public CoordinatorLayout mainContent;
    /**
     * Registered in onResume and unregistered in onPause; the two calls must stay paired, because
     * unregistering a receiver that is not registered throws.
     */
    public final ConnectivityReceiver networkReceiver = new ConnectivityReceiver(this, 2);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_lyrics);

        // With ads removed, interstitialAd stays null, and showAdIfReady relies on that null
        // check.
        if (!MyApplication.getInstance().getPrefs().isAdRemoved()) {
            interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
            interstitialAd.setListener(this);
            interstitialAd.loadAd();
        }

        Bundle extras = getIntent().getExtras();
        // -1 marks the count as absent, both when there are no extras and when the extras lack
        // numOfLyrics.
        int numOfLyrics = -1;
        if (extras != null) {
            artistId = extras.getInt("artistId");
            artistNameEnglish = extras.getString("artistNameEnglish");
            artistNameDari = extras.getString("artistNameDari");
            numOfLyrics = extras.getInt("numOfLyrics", -1);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(artistNameEnglish);

        mainContent = findViewById(R.id.main_content);
        databaseHelper = new LyricsDatabaseHelper(this);
        notifier = new Notifier();
        ((TextView) findViewById(R.id.tv_english_title)).setText(artistNameEnglish);
        ((TextView) findViewById(R.id.tv_dari_title)).setText(artistNameDari);
        lyricsCountView = findViewById(R.id.tv_lyrics_count);
        // SettingsClickListener kind 1 handles the artist bio button.
        findViewById(R.id.btn_artist_bio).setOnClickListener(new SettingsClickListener(this, 1));

        // The spinner only shows loading; it cannot be pulled.
        swipeRefreshLayout = findViewById(R.id.activity_postmessage_swipe_refresh_layout);
        swipeRefreshLayout.setEnabled(false);

        lyricsAdapter = new LyricListAdapter(lyricList, new MultiTagAdapter(this, 4));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(lyricsAdapter);

        // A favourite artist brings its stored lyrics; an empty list means "ask the server".
        if (p_2.b.a != null && !p_2.b.a.isEmpty()) {
            // The items are copied into lyricList, so later changes to the list in p_2.b do not
            // change what the adapter holds.
            lyricList.addAll(p_2.b.a);
            // A given count wins over the list size: numOfLyrics 12 with 5 stored lyrics reads "12
            // Lyrics", and without it the text reads "5 Lyrics".
            lyricsCountView.setText((numOfLyrics >= 0 ? numOfLyrics : lyricList.size()) + " Lyrics");
            lyricsAdapter.notifyDataSetChanged();
        } else {
            // An empty or null shared list means the lyrics come from the server instead.
            loadLyrics(artistId);
        }
    }

    public void loadLyrics(int artistId) {
        // Status 0 counts as offline: the snackbar shows and no spinner or touch block is set, so
        // there is nothing to clear.
        if (AppUtils.getConnectivityStatus(this) == 0) {
            notifier.showConnectivitySnackbar(mainContent, AppUtils.getConnectivityStatusString(this));
            return;
        }
        // Set before the request is queued, so the screen is blocked before any reply can arrive.
        setLoading(true);
        // Nothing in this class ends the loading state after the request; the window stays
        // untouchable until stopLoading or setLoading(false) runs.
        ApiClient.getClient().create(ApiInterface.class).getLyricsByArtist(artistId).enqueue(new ResponseHandler(this, 3));
    }

    /**
     * true shows the spinner and blocks touches; false only clears the block.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            swipeRefreshLayout.setRefreshing(true);
            // The flag blocks touches on the whole window, the toolbar included.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            // The spinner keeps turning; hideProgress or stopLoading is needed to stop it.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Clears the touch block first, then stops the spinner; the argument does not change what
     * happens.
     */
    public void stopLoading(boolean done) {
        setLoading(false);
        hideProgress();
    }

    public void showAdIfReady() {
        // The preference is checked again because it can be set while this screen lives, after the
        // ad was loaded.
        if (interstitialAd != null && interstitialAd.isReady() && !MyApplication.getInstance().getPrefs().isAdRemoved()) {
            interstitialAd.showAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the screen, which returns to whatever started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Resetting here makes the next failure start the backoff again at 2 seconds.
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        retryAttempt++;
        // The delay is 2^min(6, attempts) seconds: the first failure waits 2 s, the third 8 s, and
        // the sixth and later 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
        // ActionRunnable kind 3 runs on the main thread after that delay.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 3), delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The next interstitial is requested as soon as this one closes, so showAdIfReady can find
        // one ready later.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display also requests a fresh ad rather than retrying this one.
        interstitialAd.loadAd();
    }
}
