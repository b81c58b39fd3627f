/*
 * Robolectric tests that drive MainActivity through its main user paths: bottom tabs and back
 * presses, the rate dialog, the advert sheet and rotating banners, connectivity snackbars,
 * interstitial retry timing, the More tab cards, the ad-free state, and the video setting's effect
 * on LyricActivity. Each test gets its own LyricsServer, started in setUp and stopped in tearDown.
 * Click handlers and fragment transactions run as posted main-looper work, so the shown and next
 * helpers drain the main looper before reading results. Timed behaviour is checked by advancing
 * the main looper's clock with idleFor rather than by waiting in real time.
 */
package com.privavan.privavan.app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.privavan.privavan.R;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.privavan.privavan.app.AppTestSupport;
import com.privavan.privavan.app.common.AppCompatPreferenceActivity;
import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.model.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import server.LyricsServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

    /**
     * Replaced before every test and stopped after it, so no test talks to a server left over from
     * another.
     */
    LyricsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Without the idle, a transaction posted by a click has not committed yet, and the container
     * would still hold the previous fragment.
     */
    static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * getNextStartedActivity removes the intent it returns. Two calls after two clicks therefore
     * give the two intents in order, and a call with nothing started gives null.
     */
    static Intent next(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tabsBackAndRateDialog() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Class<?>[] tabs = {ArtistsFragment.class, LatestLyricsFragment.class, FavoriteArtistsFragment.class,
                FavouriteLyricsFragment.class, MoreFragment.class};
        String[] titles = {"Artists", "Latest Lyrics", "My Favourite Artists", "My Favourite Lyrics", "More Options"};
        // The flag is already true after a plain setup, with no extra component registered with
        // the package manager.
        assertTrue(main.getSharedPreferences("ProtectedApps", 0).getBoolean("skipProtectedAppsMessage", false));
        for (int i = 1; i < 5; i++) {
            main.bottomNavigation.getChildAt(i).performClick();
            assertEquals(tabs[i], shown(main).getClass());
            assertEquals(titles[i], main.toolbar.getTitle().toString());
            main.onBackPressed();
            assertEquals(ArtistsFragment.class, shown(main).getClass());
            assertEquals(0, main.bottomNavigation.getCurrentItem());
            assertEquals("Artists", main.toolbar.getTitle().toString());
        }
        main.onBackPressed();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), next(main).getDataString());
        // Choosing to rate opens the store page but leaves the activity running; the following
        // back press finishes it.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void advertSheetThenRotatingBanners() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The sheet is only shown once the advert has arrived from the server, so the dialog is
        // read only after this wait.
        AppTestSupport.await(() -> main.currentAdvert != null);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("New lyrics every week", ((TextView) sheet.findViewById(R.id.advert_title)).getText().toString());
        assertEquals("Send us the songs you love", ((TextView) sheet.findViewById(R.id.advert_bottom_text)).getText().toString());
        TextView button = sheet.findViewById(R.id.advert_button);
        assertEquals("Open", button.getText().toString());
        button.performClick();
        assertEquals("https://example.com/", next(main).getDataString());
        sheet.findViewById(R.id.advert_contact_button).performClick();
        assertEquals(ContactUsActivity.class.getName(), next(main).getComponent().getClassName());
        ImageView image = sheet.findViewById(R.id.advert_image);
        AppTestSupport.await(() -> image.getDrawable() != null);

        sheet.findViewById(R.id.advert_close_button).performClick();
        // The banner strip is checked only after the sheet has closed.
        AppTestSupport.await(() -> !sheet.isShowing());
        SharedPreferences prefs = MyApplication.getInstance().getPrefs().appPrefs;
        ImageView banner = main.findViewById(R.id.bannerAdvertImg);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bannerCustomAdvert).getVisibility());
        assertEquals(1, prefs.getInt("ad_banner_watched_index", 0));
        AppTestSupport.await(() -> banner.getDrawable() != null);
        banner.performClick();
        assertEquals(ContactUsActivity.class.getName(), next(main).getComponent().getClassName());

        // Eight seconds of looper time moves the rotation on to the second banner. Six more
        // seconds move it past the last banner and back to the first, so the index reads 1 again,
        // not 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        assertEquals(2, prefs.getInt("ad_banner_watched_index", 0));
        banner.performClick();
        assertEquals("https://example.org/", next(main).getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(1, prefs.getInt("ad_banner_watched_index", 0));
    }

    @Test
    public void connectivityMessagesAndReload() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so it can be restored after the offline part.
        NetworkInfo online = manager.getActiveNetworkInfo();
        AppTestSupport.goOffline();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ArtistsFragment artists = (ArtistsFragment) shown(main);
        // When started offline, the artists tab never gets an adapter.
        assertNull(artists.adapter);
        String[] expected = {"No Internet connection, some functionalities may not work", "Internet Connected"};
        for (String message : expected) {
            // Each state is broadcast twice. The first broadcast shows the message. The second
            // gives the same text, but isShownOrQueued is false.
            for (int i = 0; i < 2; i++) {
                main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                shadowOf(Looper.getMainLooper()).idle();
                Snackbar bar = main.helper.snackbar;
                assertEquals(message, ((TextView) bar.getView().findViewById(R.id.snackbar_text)).getText().toString());
                assertEquals(i == 0, bar.isShownOrQueued());
            }
            // Going back online makes the second pass expect the connected message.
            shadowOf(manager).setActiveNetworkInfo(online);
        }
        // Reconnecting is enough for the tab to load the data it skipped while offline.
        AppTestSupport.await(() -> artists.adapter != null);
    }

    @Test
    public void rateDialogFlagsBannerWrapAndAdBackoff() {
        AppTestSupport.goOffline();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        int[] loads = {0};
        // This subclass counts loadAd calls and loads nothing. No load ever succeeds, so the
        // failures keep adding up.
        main.interstitialAd = new MaxInterstitialAd("id", main) {
            @Override
            public void loadAd() {
                loads[0]++;
            }
        };
        for (int n = 1; n <= 7; n++) {
            main.onAdLoadFailed("id", null);
            // The retry delay after the nth failure in a row is 1000 << min(6, n) ms. That gives
            // 2000 ms for n=1 and 4000 ms for n=2, and it stops growing at 64000 ms from n=6 on,
            // so n=7 also waits 64000 ms. One millisecond short of the delay, no reload has
            // happened; at the full delay, exactly one has.
            long wait = 1000L << Math.min(6, n);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait - 1));
            assertEquals(n - 1, loads[0]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(n, loads[0]);
        }

        ArrayList<Banner> banners = new ArrayList<>();
        for (String url : new String[]{"https://a.example/", "https://b.example/"}) {
            Banner banner = new Banner();
            banner.setUrlToOpen(url);
            banner.setMilliSecondsToShow(1000);
            banners.add(banner);
        }
        SharedPreferences prefs = MyApplication.getInstance().getPrefs().appPrefs;
        // An index of 5 is past the end of a two-banner list. showBannerAdvert starts again at the
        // first banner and stores 1, and the click opens that first banner's url.
        prefs.edit().putInt("ad_banner_watched_index", 5).commit();
        MainActivity.showBannerAdvert(main, banners);
        assertEquals(1, prefs.getInt("ad_banner_watched_index", 0));
        main.findViewById(R.id.bannerAdvertImg).performClick();
        assertEquals("https://a.example/", next(main).getDataString());

        main.onBackPressed();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) shadowOf(rate).getView()).getChildAt(0).performClick();
        rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSharedPreferences("rateApp", 0).getBoolean("skipRateDialog", false));
        assertTrue(main.isFinishing());
        // With the flag stored, back on a new activity finishes it at once. The latest alert
        // dialog is still the old one, so no new one was shown.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(rate, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void moreTabItems() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.bottomNavigation.getChildAt(4).performClick();
        View more = shown(main).getView();
        // cards[i] must open screens[i]; the two arrays are kept in the same order.
        int[] cards = {R.id.card_view_all_bios, R.id.card_view_submit_lyric, R.id.card_view_contact_us,
                R.id.card_view_settings, R.id.card_view_remove_advertisement};
        Class<?>[] screens = {ArtistBiographiesActivity.class, SubmitLyricActivity.class, ContactUsActivity.class,
                AppCompatPreferenceActivity.class, RemoveAdsActivity.class};
        for (int i = 0; i < cards.length; i++) {
            more.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
        more.findViewById(R.id.card_view_share).performClick();
        // Share starts a wrapper intent that carries the real ACTION_SEND intent in EXTRA_INTENT,
        // and the shared text ends with this package's store details query.
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));
        more.findViewById(R.id.card_view_help).performClick();
        assertEquals(main.getString(R.string.help_url), next(main).getDataString());
    }

    @Test
    public void adFreeHuaweiDevicePromptsOnce() {
        MyApplication.getInstance().getPrefs().setAdRemoved(true);
        ComponentName huawei = new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(huawei);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, main.removeAdvertButton.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.maxAdView).getVisibility());
        assertNull(main.interstitialAd);
        main.bottomNavigation.getChildAt(4).performClick();
        // In the ad-free state every ad surface is gone: the remove button, the banner view, the
        // interstitial, and the More tab's remove-ads card.
        assertEquals(View.GONE, shown(main).getView().findViewById(R.id.card_view_remove_advertisement).getVisibility());

        // The prompt is the only dialog; no advert sheet is shown in the ad-free state.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(huawei, next(main).getComponent());
        Robolectric.setupActivity(MainActivity.class);
        // getShownDialogs counts every dialog shown in this test. The count stays at 1 after a
        // second MainActivity starts, so the prompt appears only once.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void videoSwitchOffMeansNoVideoLookup() {
        AppCompatPreferenceActivity settings = Robolectric.setupActivity(AppCompatPreferenceActivity.class);
        // Clicking the third preference row stores the video switch as false, whose fallback is
        // true. The notifications key reads true although its fallback is false, so that value is
        // stored too.
        shadowOf(settings.getListView()).performItemClick(2);
        SharedPreferences prefs = MyApplication.getInstance().getPrefs().defaultPrefs;
        assertFalse(prefs.getBoolean("key_show_youtube_video", true));
        assertTrue(prefs.getBoolean("notifications_receive_new_message", false));

        Intent intent = new Intent(settings, LyricActivity.class).putExtra("lyricNameEnglish", "Dil Ba Dil")
                .putExtra("lyricNameDari", "دل").putExtra("artistNameEnglish", "Artist");
        LyricActivity lyric = Robolectric.buildActivity(LyricActivity.class, intent).create().get();
        // LyricActivity is created with only name extras. With the video switch off, it is not
        // refreshing right after create.
        assertFalse(lyric.swipeRefreshLayout.isRefreshing());
    }
}
