/*
 * Tests the biography screens. ArtistBiographiesActivity lists artists, and a tap opens
 * ArtistBiographyActivity with the server's biography. SubmitCorrectionBioActivity posts an edited
 * correction. The artist list can come from ArtistCache.instance, a static cache shared across
 * tests, so tearDown clears it and one test seeds it directly. openBiography waits for the started
 * Intent before building the next screen from it. awaitAnswers waits until OkHttp has no call in
 * flight and then drains the main looper, so response callbacks have run.
 */
package com.privavan.privavan.app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.privavan.privavan.R;
import com.privavan.privavan.app.AppTestSupport;
import com.privavan.privavan.app.model.Artist;
import com.privavan.privavan.app.model.Biography;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cache.ArtistCache;
import okhttp3.OkHttpClient;
import server.LyricsServer;

@RunWith(RobolectricTestRunner.class)
public class BiographyJobTest {

    LyricsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        ArtistCache.instance.artists = null;
    }

    /** Taps the list's row at the position, as a user would. */
    static void tap(ArtistBiographiesActivity list, int position) {
        View row = ArtistsJobTest.row(list.recyclerView, position);
        // Taps the row's card_view when the row has one, otherwise the row itself.
        View card = row.findViewById(R.id.card_view);
        (card != null ? card : row).performClick();
    }

    /** Waits until every request sent so far has been answered on the main looper. */
    static void awaitAnswers() {
        // The Retrofit call factory is the OkHttp client, whose dispatcher counts calls still
        // running. Idling the main looper afterwards runs the callbacks Retrofit posts there.
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        AppTestSupport.await(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ArtistBiographyActivity openBiography(ArtistBiographiesActivity list, int position) {
        tap(list, position);
        // The Intent appears only after some asynchronous step, so the test peeks until one exists
        // before taking it.
        AppTestSupport.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ArtistBiographyActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ArtistBiographyActivity.class, next).setup().get();
    }

    @Test
    public void listThenTapShowsServersBiography() throws Exception {
        ArtistBiographiesActivity list = Robolectric.setupActivity(ArtistBiographiesActivity.class);
        AppTestSupport.await(() -> list.adapter != null);
        Artist second = (Artist) list.artists.get(1);
        // The expected texts come from a direct request for the same artist id.
        Biography expected = ApiClient.getClient().create(ApiInterface.class).getBiography(second.getId()).execute().body();

        ArtistBiographyActivity page = openBiography(list, 1);
        assertEquals(second.getNameEnglish() + "'s Biography", page.englishTitle.getText().toString());
        assertEquals(expected.getEnglishBiography(), page.englishBioText.getText().toString());
        assertEquals(expected.getDariBiography(), page.dariBioText.getText().toString());
        page.shareEnglishButton.performClick();
        // The share button starts a chooser; the Intent that carries the text sits inside its
        // EXTRA_INTENT.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(expected.getEnglishBiography()));

        page.findViewById(R.id.btn_correct_bio).performClick();
        Intent form = shadowOf(page).getNextStartedActivity();
        assertEquals(SubmitCorrectionBioActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(expected.getEnglishBiography(), form.getStringExtra("bioEnglish"));
    }

    @Test
    public void artistLyricsBiographyButtonOpensSamePage() {
        // Artist 3 is opened straight from an Intent, with no list involved.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ArtistLyricsActivity.class)
                .putExtra("artistId", 3).putExtra("artistNameEnglish", "Jawed Kohsar").putExtra("artistNameDari", "جاوید کهسار");
        ArtistLyricsActivity lyrics = Robolectric.buildActivity(ArtistLyricsActivity.class, in).setup().get();
        lyrics.findViewById(R.id.btn_artist_bio).performClick();
        AppTestSupport.await(() -> shadowOf(lyrics).peekNextStartedActivity() != null);
        Intent next = shadowOf(lyrics).getNextStartedActivity();
        ArtistBiographyActivity page = Robolectric.buildActivity(ArtistBiographyActivity.class, next).setup().get();
        assertEquals("Jawed Kohsar's Biography", page.englishTitle.getText().toString());
    }

    @Test
    public void unknownArtistsBiographyLeavesListUsable() {
        List<Artist> artists = new ArrayList<>();
        artists.add(new Artist(99, "ناشناس", "Unknown", 0));
        artists.add(new Artist(1, "فرید ساحل", "Farid Sahel", 4));
        // Seeding the cache sets the two artists the list shows; id 99 is the one whose biography
        // the test expects not to open.
        ArtistCache.instance.artists = artists;
        ArtistBiographiesActivity list = Robolectric.setupActivity(ArtistBiographiesActivity.class);
        tap(list, 0);
        awaitAnswers();
        // No page starts for artist 99, and the list still opens the next artist normally.
        assertNull(shadowOf(list).getNextStartedActivity());
        ArtistBiographyActivity page = openBiography(list, 1);
        assertEquals("Farid Sahel's Biography", page.englishTitle.getText().toString());
    }

    static Intent formIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), SubmitCorrectionBioActivity.class)
                .putExtra("bioDari", "زندگینامه").putExtra("bioEnglish", "Born in Herat.")
                .putExtra("artistNameDari", "فرید ساحل").putExtra("artistNameEnglish", "Farid Sahel");
    }

    @Test
    public void bioCorrectionIsRefusedUntilEditedThenPosted() {
        SubmitCorrectionBioActivity form = Robolectric.buildActivity(SubmitCorrectionBioActivity.class, formIntent()).setup().get();
        // Submitting text unchanged from the Intent is refused with the Dari field's error, and
        // nothing reaches the server.
        shadowOf(form).clickMenuItem(R.id.btn_submit_lyric);
        assertEquals(form.getString(R.string.err_msg_bio_dari), form.dariBioLayout.getError());
        assertTrue(server.submissions("api/Biographies/Correction").isEmpty());

        // Focus plus an appended phrase make the Dari bio differ from what the Intent supplied.
        shadowOf(form).setCurrentFocus(form.dariBioInput);
        form.dariBioInput.append(" و کابل");
        shadowOf(form).clickMenuItem(R.id.btn_submit_lyric);
        // The form finishes itself once the post has succeeded.
        AppTestSupport.await(form::isFinishing);
        assertEquals("Biography correction/missing part submitted successfully", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.submissions("api/Biographies/Correction").get(0);
        // Html.toHtml writes the Dari letters as character references.
        assertTrue(Html.fromHtml(sent.get("bodyDari").getAsString(), 0).toString().contains("و کابل"));
        assertEquals("Farid Sahel", sent.get("artistNameEnglish").getAsString());
    }

    @Test
    public void offlineCorrectionShowsMessageAndSendsNothing() throws Exception {
        // Fetched while still online and passed in the Intent, so the page has its biography
        // without a request.
        Biography bio = ApiClient.getClient().create(ApiInterface.class).getBiography(1).execute().body();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ArtistBiographyActivity.class)
                .putExtra("artistNameEnglish", "Farid Sahel").putExtra("artistNameDari", "فرید ساحل").putExtra("biography", bio);
        ArtistBiographyActivity page = Robolectric.buildActivity(ArtistBiographyActivity.class, in).setup().get();
        // Going offline only after setup, so only the correction button meets the missing
        // connection.
        AppTestSupport.goOffline();
        page.findViewById(R.id.btn_correct_bio).performClick();
        // Offline, no form starts and the page's notifier shows its own shorter message.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("No Internet Connection", snackbarText(page.notifier.snackbar.getView()));

        SubmitCorrectionBioActivity form = Robolectric.buildActivity(SubmitCorrectionBioActivity.class, formIntent()).setup().get();
        // A real edit avoids the unedited-text refusal, leaving only the connection check to stop
        // the post.
        form.englishBioInput.append(" Singer.");
        shadowOf(form).clickMenuItem(R.id.btn_submit_lyric);
        assertEquals("No Internet connection, some functionalities may not work",
                snackbarText(form.commonHelper.snackbar.getView()));
        assertTrue(server.submissions("api/Biographies/Correction").isEmpty());
    }

    /**
     * Reads Material's snackbar_text view inside a snackbar's root view.
     */
    static String snackbarText(View snackbar) {
        return ((TextView) snackbar.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }
}
