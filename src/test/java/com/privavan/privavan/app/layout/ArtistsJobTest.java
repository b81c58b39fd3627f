/*
 * Drives the Artists tab of MainActivity and ArtistLyricsActivity under Robolectric, with a
 * LyricsServer started per test. Helpers turn user actions into view calls: row() forces a layout
 * so the RecyclerView has bound view holders. addFavourite() opens a row's overflow and fires the
 * popup's add-favourite item, and snackbar() reads the text of a Notifier's snackbar. Tests wait
 * for the tab's asynchronous load before touching rows. They then follow each Intent a screen
 * starts and build the next activity from it with Robolectric.buildActivity.
 */
package com.privavan.privavan.app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.privavan.privavan.R;
import com.privavan.privavan.app.AppTestSupport;
import com.privavan.privavan.app.common.Notifier;
import com.privavan.privavan.app.model.Artist;
import com.privavan.privavan.app.model.Lyric;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import app.db.FavouriteArtist;
import server.LyricsServer;
import util.AppUtils;

/**
 * The Artists tab and an artist's lyrics screen, against the lyrics server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtistsJobTest {

    LyricsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Lays the list out and returns the row at position. */
    static View row(RecyclerView list, int position) {
        // Without an explicit measure and layout the list has no size and binds no rows, so
        // findViewHolderForAdapterPosition returns null. The 1080 by 5000 px frame gives it room
        // to bind the rows these tests use, and a position that is not laid out still fails here
        // with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String snackbar(Notifier notifier) {
        // Reads the text from Material's own snackbar_text view inside the notifier's snackbar.
        return text(notifier.snackbar.getView(), com.google.android.material.R.id.snackbar_text);
    }

    /** The Artists tab of a started MainActivity, once its list is there (or offline, not). */
    static ArtistsFragment artistsTab(boolean loaded) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab fragment is attached to the container after setup, so the test waits for it
        // before casting.
        AppTestSupport.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        ArtistsFragment tab = (ArtistsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        if (loaded) {
            // adapter stays null until the artist list arrives; offline callers skip this wait,
            // since there it stays null.
            AppTestSupport.await(() -> tab.adapter != null);
        }
        return tab;
    }

    /** Taps "add to favourites" in the overflow menu of the row at position. */
    static void addFavourite(ArtistsFragment tab, int position) {
        row(tab.recyclerView, position).findViewById(R.id.overflow).performClick();
        // Takes the popup the overflow click just created and calls its registered item listener
        // with the menu's real item, so the app's handler runs as on a tap.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_add_favourite));
    }

    @Test
    public void tapArtistSeeItsLyricsTapLyricAndComeBack() {
        ArtistsFragment tab = artistsTab(true);
        // Row 1 rather than 0, so mixing up the first artist with the tapped one would fail.
        Artist artist = tab.artists.get(1);
        row(tab.recyclerView, 1).findViewById(R.id.card_view).performClick();
        Intent open = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(ArtistLyricsActivity.class.getName(), open.getComponent().getClassName());

        ArtistLyricsActivity screen = Robolectric.buildActivity(ArtistLyricsActivity.class, open).setup().get();
        // The lyrics load after setup, so the test waits for the list to fill.
        AppTestSupport.await(() -> !screen.lyricList.isEmpty());
        assertEquals(artist.getNameEnglish(), text(screen.getWindow().getDecorView(), R.id.tv_english_title));
        assertEquals(artist.getNameDari(), text(screen.getWindow().getDecorView(), R.id.tv_dari_title));
        // The count text is numOfLyrics followed by " Lyrics", and the server returns exactly that
        // many lyrics.
        assertEquals(artist.getNumOfLyrics() + " Lyrics", screen.lyricsCountView.getText().toString());
        assertEquals(artist.getNumOfLyrics(), screen.lyricList.size());
        Lyric lyric = (Lyric) screen.lyricList.get(0);
        assertEquals(artist.getNameEnglish(), lyric.getArtistNameEnglish());

        View first = row(screen.findViewById(R.id.recycler_view), 0);
        assertEquals(lyric.getNameDari(), text(first, R.id.title_dari));
        first.findViewById(R.id.card_view).performClick();
        LyricActivity page = Robolectric.buildActivity(LyricActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The page turns each HTML <br> in the body into a newline.
        assertEquals(lyric.getBodyEnglish().replace("<br>", "\n"),
                text(page.getWindow().getDecorView(), R.id.tv_english_lyric));
        assertEquals(artist.getNameEnglish(), page.artistNameEnglish);

        // Back restarts the artist screen without extras: it still shows the same artist.
        page.onBackPressed();
        ArtistLyricsActivity again = Robolectric.buildActivity(ArtistLyricsActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        AppTestSupport.await(() -> !again.lyricList.isEmpty());
        assertEquals(artist.getNameEnglish(), text(again.getWindow().getDecorView(), R.id.tv_english_title));
        // The same first lyric appears again, so the artist was restored without the extras the
        // first Intent carried.
        assertEquals(lyric.getId(), ((Lyric) again.lyricList.get(0)).getId());
    }

    @Test
    public void lyricsThatFailToLoadEndTheSpinnerAndTheTouchBlock() {
        // With the server stopped, the lyrics request fails.
        server.stop();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ArtistLyricsActivity.class)
                .putExtra("artistId", 1).putExtra("artistNameEnglish", "A").putExtra("artistNameDari", "د");
        ArtistLyricsActivity screen = Robolectric.buildActivity(ArtistLyricsActivity.class, open).setup().get();
        // FLAG_NOT_TOUCHABLE is set while the lyrics load; the wait ends once the failure path
        // clears it.
        AppTestSupport.await(() -> (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0);
        // The failure path also stops the refresh spinner and leaves the list empty.
        assertFalse(screen.swipeRefreshLayout.isRefreshing());
        assertTrue(screen.lyricList.isEmpty());
    }

    @Test
    public void searchFiltersByEitherNameAndTapOpensTheShownArtist() {
        ArtistsFragment tab = artistsTab(true);
        Artist last = tab.artists.get(tab.artists.size() - 1);
        // An upper-case query still matches, so matching ignores case.
        tab.onQueryTextChange(last.getNameEnglish().toUpperCase());
        AppTestSupport.await(() -> tab.adapter.getItemCount() == 1);
        // The filtered list holds the same Artist object as the full list.
        assertEquals(last, tab.adapter.filteredArtists.get(0));

        // A Dari name matches too, checked by object identity against artist 1.
        tab.onQueryTextChange(tab.artists.get(1).getNameDari());
        AppTestSupport.await(() -> tab.adapter.filteredArtists.get(0) == tab.artists.get(1));
        assertEquals(1, tab.adapter.getItemCount());
        // The first shown row is the filtered artist, not the first of the full list.
        row(tab.recyclerView, 0).findViewById(R.id.card_view).performClick();
        Intent open = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(tab.artists.get(1).getId(), open.getIntExtra("artistId", -1));
        // Favourites shown row 0, which must be artist 1 of the full list, not artist 0.
        addFavourite(tab, 0);
        // The add shows the refresh spinner while it fetches the artist's lyrics; once it stops,
        // the row is stored.
        AppTestSupport.await(() -> !tab.swipeRefresh.isRefreshing());
        assertEquals(tab.artists.get(1).getId(), ((FavouriteArtist) tab.databaseHelper.getArtists().get(0)).id);

        // An empty query brings back every artist.
        tab.onQueryTextChange("");
        AppTestSupport.await(() -> tab.adapter.getItemCount() == tab.artists.size());
    }

    @Test
    public void favouriteArtistIsStoredWithItsLyricsOnce() throws Exception {
        ArtistsFragment tab = artistsTab(true);
        Artist artist = tab.artists.get(0);
        addFavourite(tab, 0);
        // The row is written first and the spinner stops after, so both are awaited before the
        // snackbar is read.
        AppTestSupport.await(() -> !tab.databaseHelper.getArtists().isEmpty());
        AppTestSupport.await(() -> !tab.swipeRefresh.isRefreshing());
        assertEquals("Artist added to Favourites", snackbar(tab.notifier));

        FavouriteArtist stored = (FavouriteArtist) tab.databaseHelper.getArtists().get(0);
        assertEquals(artist.getId(), stored.id);
        assertEquals(artist.getNameDari(), stored.artistNameDari);
        assertEquals(artist.getNameEnglish(), stored.artistName);
        // A fresh request for the same artist gives the reference: the stored count and the JSON
        // lyrics must match what the server serves.
        List<Lyric> served = ApiClient.getClient().create(ApiInterface.class)
                .getLyricsByArtist(artist.getId()).execute().body().getLyrics();
        assertEquals(served.size(), stored.numberOfLyrics);
        List<Lyric> json = AppUtils.getGson().fromJson(stored.json, new TypeToken<List<Lyric>>() {}.getType());
        assertEquals(served.size(), json.size());
        assertEquals(served.get(0).getBodyDari(), json.get(0).getBodyDari());

        // A second add is refused straight away: the snackbar is read without waiting, no spinner
        // starts, and no second row is written.
        addFavourite(tab, 0);
        assertEquals("Artist has already been added to Favourites", snackbar(tab.notifier));
        assertFalse(tab.swipeRefresh.isRefreshing());
        assertEquals(1, tab.databaseHelper.getArtists().size());
    }

    @Test
    public void offlineTheTabAndTheFavouriteOnlyWarn() {
        // Offline before the activity is built, so the tab's first load already sees no
        // connection.
        AppTestSupport.goOffline();
        ArtistsFragment tab = artistsTab(false);
        assertNull(tab.adapter);
        String offline = "No Internet connection, some functionalities may not work";
        assertEquals(offline, snackbar(tab.notifier));

        // Built by hand because offline the list has no rows to open a menu from; the add must
        // only warn.
        new ArtistMenuListener(tab, new Artist(1, "د", "A", 4), 0)
                .onMenuItemClick(new RoboMenuItem(R.id.action_add_favourite));
        assertEquals(offline, snackbar(tab.notifier));
        assertFalse(tab.swipeRefresh.isRefreshing());
        assertTrue(tab.databaseHelper.getArtists().isEmpty());
    }
}
