/*
 * Walks the single-lyric screen, LyricActivity, through its main paths: opening it from an
 * artist's list, adding a favourite, changing the font size, showing or hiding the video area,
 * showing placeholders for missing texts and sending a correction. Most tests build the screen
 * from lyricIntent, which supplies the same extras a list would. They wait for the refresh spinner
 * to stop before checking the video area. The local LyricsServer receives the correction post, and
 * submissions("api/Lyrics/Correction") shows what was sent.
 */
package com.privavan.privavan.app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privavan.privavan.R;
import com.privavan.privavan.app.AppTestSupport;
import com.privavan.privavan.app.model.Lyric;

import android.support.v4.media.j_2;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.db.LyricsDatabaseHelper;
import com.android.billingclient.api.p_2;
import server.LyricsServer;

@RunWith(RobolectricTestRunner.class)
public class LyricJobTest {

    LyricsServer server;

    @Before
    public void setUp() throws Exception {
        // j_2.searchUrl gets this server's address with a search path and is nulled again in
        // tearDown, so no test carries over a stopped server's address; p_2.b.a is cleared before
        // each test.
        server = AppTestSupport.startServer();
        j_2.searchUrl = server.url() + "youtube/v3/search";
        p_2.b.a = null;
    }

    @After
    public void tearDown() {
        server.stop();
        j_2.searchUrl = null;
    }

    /** The extras a lyrics list passes to the lyric screen. */
    static Intent lyricIntent(String nameEnglish, String youtubeTitle, String bodyDari, String bodyEnglish) {
        // Uses a fixed id 7 and fixed artist names; a null argument puts a null String extra,
        // which the placeholder test uses for missing texts.
        return new Intent(RuntimeEnvironment.getApplication(), LyricActivity.class)
                .putExtra("lyricId", 7).putExtra("lyricNameEnglish", nameEnglish).putExtra("lyricNameDari", "آهنگ")
                .putExtra("artistNameEnglish", "Farid Sahel").putExtra("artistNameDari", "فرید ساحل")
                .putExtra("lyricBodyDari", bodyDari).putExtra("lyricBodyEnglish", bodyEnglish)
                .putExtra("lyricYoutubeTitle", youtubeTitle).putExtra("hasComeFromLatestLyricsFragment", true);
    }

    @Test
    public void lyricFromArtistListAddsFavouriteAndChangesFontSize() {
        Intent artist = new Intent(RuntimeEnvironment.getApplication(), ArtistLyricsActivity.class)
                .putExtra("artistId", 1).putExtra("artistNameEnglish", "Farid Sahel").putExtra("artistNameDari", "فرید ساحل");
        ArtistLyricsActivity list = Robolectric.buildActivity(ArtistLyricsActivity.class, artist).setup().get();
        // Waits for the artist's lyrics to load before touching the list.
        AppTestSupport.await(() -> !list.lyricList.isEmpty());
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // A RecyclerView creates no view holders until it is measured and laid out, so it gets a
        // 480×800 layout before row 0 is looked up.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        Lyric first = (Lyric) list.lyricList.get(0);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();

        LyricActivity lyric = Robolectric.buildActivity(LyricActivity.class, next).setup().get();
        // The English title joins the lyric name and the artist as name + " \nBy: " + artist.
        assertEquals(first.getNameEnglish() + " \nBy: Farid Sahel", lyric.englishTitleText.getText().toString());
        // Only the text before the first <br> is compared, as the start of the shown body.
        assertTrue(lyric.englishLyricText.getText().toString().startsWith(first.getBodyEnglish().split("<br>")[0]));
        AppTestSupport.await(() -> !lyric.swipeRefreshLayout.isRefreshing());
        // A video was found for this title, so its area is shown.
        assertEquals(View.VISIBLE, lyric.youtubeLayout.getVisibility());

        shadowOf(lyric).clickMenuItem(R.id.action_add_favourite);
        assertEquals("Lyric added to Favourites", snackbarText(lyric));
        // Favourites are read back through the database helper, and there must be exactly one row
        // after one add.
        ArrayList<?> favourites = new LyricsDatabaseHelper(lyric).getLyrics();
        assertEquals(1, favourites.size());

        shadowOf(lyric).clickMenuItem(R.id.action_change_font_size);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Picks the large option in the sheet: the English body becomes 25 and the Dari title 18,
        // in pixels as getTextSize reports them, and the sheet closes.
        sheet.findViewById(R.id.ll_large_font_size).performClick();
        assertEquals(25f, lyric.englishLyricText.getTextSize(), 0.01f);
        assertEquals(18f, lyric.dariTitleText.getTextSize(), 0.01f);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void videoFoundIsHandedToPlayerElseAreaStaysHidden() {
        LyricActivity found = Robolectric.buildActivity(LyricActivity.class,
                lyricIntent("Morning Rain", "Morning Rain", "b", "b")).setup().get();
        // With a YouTube title, videoTitle is the artist, then " - ", then that title.
        assertEquals("Farid Sahel - Morning Rain", found.videoTitle);
        AppTestSupport.await(() -> !found.swipeRefreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, found.youtubeLayout.getVisibility());
        // The player page never loads under Robolectric: report it ready as its bridge would.
        WebViewYouTubePlayer web = ((LegacyYouTubePlayerView) found.youtubePlayerView.getChildAt(0)).getWebViewYouTubePlayer$core_release();
        // The listeners are copied first so the loop does not walk the live collection while
        // onReady runs.
        for (YouTubePlayerListener listener : new ArrayList<>(web.getListeners())) {
            listener.onReady(web.getYoutubePlayer$core_release());
        }
        // Succeeds once the player web view has been told to cue the found video id.
        AppTestSupport.await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("cueVideo('fS101mRain0'"));

        LyricActivity none = Robolectric.buildActivity(LyricActivity.class,
                lyricIntent("Dil Ba Dil Sham", "", "b", "b")).setup().get();
        // With an empty YouTube title the English name is cut: "Dil Ba Dil Sham" gives "Dil Ba",
        // its first two words, after the artist.
        assertEquals("Farid Sahel - Dil Ba", none.videoTitle);
        AppTestSupport.await(() -> !none.swipeRefreshLayout.isRefreshing());
        // No video is found for that title, so the area is hidden.
        assertEquals(View.GONE, none.youtubeLayout.getVisibility());
    }

    @Test
    public void missingTextsShowPlaceholdersAndVideoOffSkipsLookup() throws Exception {
        // Turns the video preference off before the screen is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("key_show_youtube_video", false).commit();
        LyricActivity a = Robolectric.buildActivity(LyricActivity.class, lyricIntent("Rain", null, null, null)).setup().get();
        // A one-word name, "Rain", stays whole in videoTitle.
        assertEquals("Farid Sahel - Rain", a.videoTitle);
        assertEquals("No Lyrics Found!", a.englishLyricText.getText().toString());
        assertEquals("شعر یافت نشد!", a.dariLyricText.getText().toString());
        // With no texts, both share buttons are disabled.
        assertFalse(a.shareEnglishButton.isEnabled());
        assertFalse(a.shareDariButton.isEnabled());
        assertFalse(a.swipeRefreshLayout.isRefreshing());
        // "Farid Sahel - Rain" would find a video: give a lookup time to answer if one ran.
        Thread.sleep(500);
        // Runs anything posted by a lookup before checking that the area stays hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.youtubeLayout.getVisibility());
    }

    @Test
    public void correctionButtonOpensFormRefusedUntilEditedThenPosted() {
        LyricActivity lyric = Robolectric.buildActivity(LyricActivity.class,
                lyricIntent("Morning Rain", "", "باران<br>صبح", "The rain<br>is falling")).setup().get();
        lyric.findViewById(R.id.btn_correct_lyric).performClick();
        Intent in = shadowOf(lyric).getNextStartedActivity();
        assertEquals(SubmitCorrectionActivity.class.getName(), in.getComponent().getClassName());
        SubmitCorrectionActivity form = Robolectric.buildActivity(SubmitCorrectionActivity.class, in).setup().get();
        // The form shows the English body with each <br> turned into a newline.
        assertEquals("The rain\nis falling", form.englishBodyInput.getText().toString());

        shadowOf(form).clickMenuItem(R.id.btn_submit_lyric);
        // Sending the text unchanged is refused with the English-body error, and nothing reaches
        // the server.
        assertEquals(form.getString(R.string.err_msg_lyric_english), form.englishBodyLayout.getError());
        assertTrue(server.submissions("api/Lyrics/Correction").isEmpty());

        shadowOf(form).setCurrentFocus(form.englishBodyInput);
        form.englishBodyInput.append(" softly");
        shadowOf(form).clickMenuItem(R.id.btn_submit_lyric);
        // The form closes once the post succeeds, so the test awaits its finishing.
        AppTestSupport.await(form::isFinishing);
        assertEquals("Lyric correction/missing part submitted successfully", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.submissions("api/Lyrics/Correction").get(0);
        // Only part of the body is checked; the names come from the lyric screen's extras, through
        // the intent the correction button built.
        assertTrue(sent.get("bodyEnglish").getAsString().contains("is falling softly"));
        assertEquals("Morning Rain", sent.get("lyricNameEnglish").getAsString());
        assertEquals("آهنگ", sent.get("lyricNameDari").getAsString());
        assertEquals("Farid Sahel", sent.get("artistNameEnglish").getAsString());
    }

    @Test
    public void offlineCorrectionTapShowsMessageAndOpensNothing() {
        // The screen opens online, and the connection drops just before the tap.
        LyricActivity lyric = Robolectric.buildActivity(LyricActivity.class, lyricIntent("Rain", "", "b", "b")).setup().get();
        AppTestSupport.goOffline();
        lyric.findViewById(R.id.btn_correct_lyric).performClick();
        // Offline, no form is started; only the message is shown.
        assertNull(shadowOf(lyric).getNextStartedActivity());
        assertEquals("No Internet Connection", snackbarText(lyric));
    }

    static String snackbarText(LyricActivity a) {
        // Unlike the snackbar helper in FormsJobTest, this reads the notifier's snackbar without a
        // null check, so call it only once a snackbar has been shown.
        return ((TextView) a.notifier.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }
}
