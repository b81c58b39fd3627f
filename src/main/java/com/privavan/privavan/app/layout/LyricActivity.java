/*
 * Shows one lyric received through intent extras, with Dari and English side by side, share
 * buttons, a favourite action, a font-size sheet and an optional YouTube video. onCreate reads the
 * extras into fields and builds a Lyric from them. It then renders the titles and bodies as HTML
 * and works out a video title. When the device is connected and the preference allows it, onCreate
 * hands the activity to a task on a one-shot executor. The activity is also the listener for its
 * own interstitial ad: it reloads the ad after each failure, with growing delays, and after each
 * showing. Up and back both close the activity, and first open ArtistLyricsActivity unless the
 * activity was opened from the latest-lyrics list.
 */
package com.privavan.privavan.app.layout;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.j_2;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privavan.privavan.R;
import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.common.Notifier;
import com.privavan.privavan.app.model.Lyric;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.db.LyricsDatabaseHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import util.AppUtils;

/**
 * The fields are public, so helper objects that receive this activity, such as the click listeners
 * and the background task, can reach them.
 */
public class LyricActivity extends AppCompatActivity implements MaxAdListener {

    /**
     * Set near the end of onCreate to the English artist name, a dash, then the YouTube title or
     * the first two words of the English name. It stays empty until then.
     */
    public String videoTitle = "";

    public SwipeRefreshLayout swipeRefreshLayout;
    public CoordinatorLayout mainContentLayout;
    public Lyric lyric;
    /**
     * Stays 0 unless the extras supply an id.
     */
    public int lyricId = 0;
    public String lyricNameEnglish = "", lyricYoutubeTitle, lyricNameDari = "";
    public String artistNameEnglish = "", artistNameDari = "", artistPictureUrl;
    public String lyricBodyDari, lyricBodyEnglish;
    public Notifier notifier;
    public LyricsDatabaseHelper databaseHelper;
    public LinearLayout youtubeLayout;
    public ImageView shareDariButton, shareEnglishButton;
    public YouTubePlayerView youtubePlayerView;
    /**
     * True only when the extra hasComeFromLatestLyricsFragment was set. It decides whether leaving
     * just finishes or first opens ArtistLyricsActivity.
     */
    public Boolean cameFromLatestLyrics = false;
    public TextView englishLyricText, dariLyricText, englishTitleText, dariTitleText;
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive failed ad loads. It is reset to 0 on each successful load and capped at 6
     * inside the delay formula.
     */
    public int retryAttempt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyric);

        // When the stored preference says ads are removed, interstitialAd stays null. Because the
        // listener is then never set, none of the ad callbacks below run in that case.
        if (!MyApplication.getInstance().getPrefs().isAdRemoved()) {
            // Create and load the interstitial ad
            interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", LyricActivity.this);
            interstitialAd.setListener(LyricActivity.this);
            interstitialAd.loadAd();
        }


        // Get a reference to the video view
        youtubePlayerView = findViewById(R.id.youtube_player_view);
        // Registering the player as a lifecycle observer lets it follow this activity's lifecycle
        // without manual calls.
        getLifecycle().addObserver(youtubePlayerView);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key gives 0 for the int and null for a string, which replaces the
            // empty-string defaults. The boolean falls back to false.
            lyricId = extras.getInt("lyricId");
            lyricNameEnglish = extras.getString("lyricNameEnglish");
            lyricNameDari = extras.getString("lyricNameDari");
            artistNameEnglish = extras.getString("artistNameEnglish");
            artistPictureUrl = extras.getString("artistPictureUrl");
            artistNameDari = extras.getString("artistNameDari");
            lyricBodyDari = extras.getString("lyricBodyDari");
            lyricBodyEnglish = extras.getString("lyricBodyEnglish");
            lyricYoutubeTitle = extras.getString("lyricYoutubeTitle");
            cameFromLatestLyrics = extras.getBoolean("hasComeFromLatestLyricsFragment", false);
        } else {
            // Without extras the fields keep their defaults, so the toolbar title reads " - " and
            // both bodies fall back to the not-found texts below.
            Toast.makeText(LyricActivity.this, "An error occurred, no lyrics found", Toast.LENGTH_LONG).show();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is hidden so the toolbar's own title can show both names. The up
        // arrow arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(lyricNameEnglish + " - " + lyricNameDari);

        mainContentLayout = findViewById(R.id.main_content);
        databaseHelper = new LyricsDatabaseHelper(this);
        notifier = new Notifier();

        swipeRefreshLayout = findViewById(R.id.activity_postmessage_swipe_refresh_layout);
        // With no listener and the layout disabled, the pull gesture does nothing. The layout
        // serves only as a loading spinner, switched on here and switched off through
        // setLoadingState.
        swipeRefreshLayout.setOnRefreshListener(null);
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setRefreshing(true);

        dariLyricText = findViewById(R.id.tv_dari_lyric);
        englishLyricText = findViewById(R.id.tv_english_lyric);
        dariTitleText = findViewById(R.id.tv_dari_title);
        englishTitleText = findViewById(R.id.tv_english_title);

        // Each lyric view gets its own selection callback, with code 0 for Dari and 1 for English.
        dariLyricText.setCustomSelectionActionModeCallback(new EmptyActionModeCallback(0));
        englishLyricText.setCustomSelectionActionModeCallback(new EmptyActionModeCallback(1));


        youtubeLayout = findViewById(R.id.youtube_layout);

        // Build the lyric from the intent values
        lyric = new Lyric();
        // The Lyric mirrors the extras, so the display, share and favourite code below all read
        // one object.
        lyric.setId(lyricId);
        lyric.setNameDari(lyricNameDari);
        lyric.setNameEnglish(lyricNameEnglish);
        lyric.setBodyDari(lyricBodyDari);
        lyric.setBodyEnglish(lyricBodyEnglish);
        lyric.setYoutubeTitle(lyricYoutubeTitle);
        lyric.setArtistNameDari(artistNameDari);
        lyric.setArtistNameEnglish(artistNameEnglish);

        String dariBody;
        // A null body is replaced by a fixed Dari notice, or by "No Lyrics Found!" for English,
        // before display. The share buttons still check the raw body.
        if (lyric.getBodyDari() == null) {
            dariBody = "شعر یافت نشد!";
        } else {
            dariBody = lyric.getBodyDari();
        }
        String englishBody;
        if (lyric.getBodyEnglish() == null) {
            englishBody = "No Lyrics Found!";
        } else {
            englishBody = lyric.getBodyEnglish();
        }

        // Html.fromHtml turns the <br /> tag into a line break, so the song name sits on one line
        // and the artist credit on the next.
        String dariTitle = lyric.getNameDari() + " " + "<br /> از: " + artistNameDari;
        String englishTitle = lyric.getNameEnglish() + " " + "<br /> By: " + artistNameEnglish;

        int currentApiVersion = Build.VERSION.SDK_INT;
        // From API 24 the two-argument fromHtml is used in legacy mode. Older devices use the
        // single-argument form.
        if (currentApiVersion >= Build.VERSION_CODES.N) {
            dariTitleText.setText(Html.fromHtml(dariTitle, Html.FROM_HTML_MODE_LEGACY));
            dariLyricText.setText(Html.fromHtml(dariBody, Html.FROM_HTML_MODE_LEGACY));
            englishTitleText.setText(Html.fromHtml(englishTitle, Html.FROM_HTML_MODE_LEGACY));
            englishLyricText.setText(Html.fromHtml(englishBody, Html.FROM_HTML_MODE_LEGACY));
        } else {
            dariTitleText.setText(Html.fromHtml(dariTitle));
            dariLyricText.setText(Html.fromHtml(dariBody));
            englishTitleText.setText(Html.fromHtml(englishTitle));
            englishLyricText.setText(Html.fromHtml(englishBody));
        }

        // Splits on runs of whitespace and keeps the first two words. For example, "Love Me
        // Tender" gives "Love Me", while a one-word name is used whole.
        String[] words = lyric.getNameEnglish().split("\\s+");
        String lyricTitle;
        if (words.length >= 2) {
            lyricTitle = words[0] + " " + words[1];
        } else {
            lyricTitle = lyric.getNameEnglish();
        }

        // A non-empty YouTube title wins: artist "A" with YouTube title "Song (Live)" gives "A -
        // Song (Live)". A null or empty YouTube title falls back to the two-word title.
        if (lyric.getYoutubeTitle() != null && lyric.getYoutubeTitle().length() != 0) {
            videoTitle = artistNameEnglish + " - " + lyric.getYoutubeTitle();
        } else {
            videoTitle = artistNameEnglish + " - " + lyricTitle;
        }

        int result = AppUtils.getConnectivityStatus(LyricActivity.this);
        // The video is skipped when the connectivity status is zero or when key_show_youtube_video
        // is false; that key defaults to true when unset. In the skipped case the spinner is
        // hidden at once.
        if (result != 0 && MyApplication.getInstance().getPrefs().defaultPrefs.getBoolean("key_show_youtube_video", true)) {
            // A new single-thread executor is made on each creation and shut down once its one
            // task ends. The handler is built here, on the main thread, bound to the main looper,
            // and passed with the activity into the task.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            // Set up the YouTube video off the main thread
            executor.execute(new j_2(2, this, handler));
            executor.shutdown();
        } else {

        // setLoadingState hides the spinner whatever argument it is given, so this only stops the
        // spinner started above.
        setLoadingState(true);
        }

        shareDariButton = findViewById(R.id.share_dari_lyric);
        // TextUtils.isEmpty treats null and "" alike, so a missing body disables sharing even
        // though a fallback notice is displayed.
        if (TextUtils.isEmpty(lyric.getBodyDari())) {
            shareDariButton.setEnabled(false);
        } else {

            shareDariButton.setEnabled(true);
        }
        shareDariButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the Lyric at click time and passes the Dari name and body.
                shareLyric(LyricActivity.this, lyric.getNameDari(), lyric.getBodyDari());
            }
        });


        shareEnglishButton = findViewById(R.id.share_english_lyric);
        if (TextUtils.isEmpty(lyric.getBodyEnglish())) {
            shareEnglishButton.setEnabled(false);
        } else {

            shareEnglishButton.setEnabled(true);
        }
        shareEnglishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareLyric(LyricActivity.this, lyric.getNameEnglish(), lyric.getBodyEnglish());
            }
        });

        Button reportButton = findViewById(R.id.btn_correct_lyric);

        reportButton.setOnClickListener(new LyricActionClickListener(this, 2));
    }


    /**
     * Builds a plain-text ACTION_SEND intent. The subject is the app name, and the text is the
     * body, a blank line, the title, the shared_with string and the package id. It then shows a
     * system chooser. The method is static and uses the given activity both for strings and for
     * starting the chooser.
     */
    public static void shareLyric(LyricActivity activity, String lyricTitle, String lyricBody) {

        String message = activity.getString(R.string.app_name);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, message);
        sendIntent.putExtra(Intent.EXTRA_TEXT, lyricBody + "\n\n" + lyricTitle + activity.getResources().getString(R.string.shared_with) + "com.privavan.privavan");
        activity.startActivity(Intent.createChooser(sendIntent, "Select App to Share Lyric"));

    }

    // Hides the refresh indicator
    public void setLoadingState(boolean loading) {

        // The loading flag is never read, so every call hides the indicator.
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_lyric, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        switch (id) {
            case R.id.action_add_favourite:


                // The favourite is saved on the main thread, between showing and hiding the
                // spinner. AppUtils.addFavouriteLyric returns the message that the snackbar shows.
                swipeRefreshLayout.setRefreshing(true);
                String result = AppUtils.addFavouriteLyric(databaseHelper, lyric);
                notifier.showSnackbar(mainContentLayout, result);


                setLoadingState(true);
                return true;
            case R.id.action_change_font_size:

                final BottomSheetDialog fontSizeBottomSheetDialog = new BottomSheetDialog(this);

                @SuppressLint("InflateParams") final View fontSizeView = getLayoutInflater().inflate(R.layout.lyric_font_change_bottomsheet_dialog, null);

                fontSizeBottomSheetDialog.setContentView(fontSizeView);

                // The sheet is shown before its rows get listeners. Each listener receives this
                // activity, the dialog and a size code.
                fontSizeBottomSheetDialog.show();

                LinearLayout normalSizeLayout = fontSizeView.findViewById(R.id.ll_normal_font_size);
                LinearLayout mediumSizeLayout = fontSizeView.findViewById(R.id.ll_medium_font_size);
                LinearLayout largeSizeLayout = fontSizeView.findViewById(R.id.ll_large_font_size);

                // Size codes do not follow list order: normal is 2, medium 0, large 1. Keep them
                // in step with LyricTextSizeClickListener.
                normalSizeLayout.setOnClickListener(new LyricTextSizeClickListener(this, fontSizeBottomSheetDialog, 2));
                mediumSizeLayout.setOnClickListener(new LyricTextSizeClickListener(this, fontSizeBottomSheetDialog, 0));
                largeSizeLayout.setOnClickListener(new LyricTextSizeClickListener(this, fontSizeBottomSheetDialog, 1));

                fontSizeBottomSheetDialog.setOnDismissListener(new SheetDismissListener(1));
                return true;
            case android.R.id.home:
                // Routes the same way as onBackPressed: from the latest-lyrics list the activity
                // just closes, otherwise ArtistLyricsActivity is started first.
                if (cameFromLatestLyrics) {
                    finish();
                } else {
                    Intent mainIntent = new Intent(LyricActivity.this, ArtistLyricsActivity.class);
                    startActivity(mainIntent);
                    LyricActivity.this.finish();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause(); // Always call the superclass method first
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds

        retryAttempt++;
        // The delay is 2^min(6, attempt) seconds. The first failure waits 2 s, the third 8 s, and
        // the sixth and every later failure 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // The retry is posted to the main looper, so loadAd runs on the main thread once the delay
        // has passed.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdHidden(final MaxAd ad) {
        // Interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // Interstitial ad failed to display. Load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs after either branch.
        if (cameFromLatestLyrics) {
            finish();
        } else {
            Intent mainIntent = new Intent(LyricActivity.this, ArtistLyricsActivity.class);
            startActivity(mainIntent);
            LyricActivity.this.finish();
        }
        super.onBackPressed();
    }

    /**
     * Implemented in the native library that the static block below loads. This class does not
     * call it.
     */
    public native String getYoutubeBrowserApiKey();

    static {
        // Runs once, when the class is first initialized, so the library is loaded before
        // getYoutubeBrowserApiKey can be called.
        System.loadLibrary("keys");
    }
}
