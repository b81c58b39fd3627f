/*
 * Tests the Favourite Artists and Favourite Lyrics tabs. Rows are written straight into
 * LyricsDatabaseHelper, then the tab is opened through MainActivity's bottom navigation. openTab
 * builds one MainActivity per test lazily and reuses it, so several tabs in a test share that
 * activity. Rows are removed through each row's overflow menu, and the adapter, the snackbar and
 * the database are then checked to agree.
 */
package com.privavan.privavan.app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.privavan.privavan.R;
import com.privavan.privavan.app.AppTestSupport;
import com.privavan.privavan.app.model.Artist;
import com.privavan.privavan.app.model.Lyric;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;
import java.util.List;

import app.db.LyricsDatabaseHelper;
import server.LyricsServer;
import util.AppUtils;

/**
 * The Favourite Artists and Favourite Lyrics tabs, read from the app's database.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobTest {

    LyricsServer server;
    LyricsDatabaseHelper db;
    /**
     * Built by the first openTab call and kept for the rest of the test; JUnit makes a new test
     * instance per test method, so it starts null each time.
     */
    ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        db = new LyricsDatabaseHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every text derives from id and name so the assertions can predict it; for example,
     * lyric(601, "Alpha") has body "Alpha body" and artist "Singer 601".
     */
    static Lyric lyric(int id, String name) {
        Lyric lyric = new Lyric();
        lyric.setId(id);
        lyric.setNameEnglish(name);
        lyric.setNameDari(name + " د");
        lyric.setBodyEnglish(name + " body");
        lyric.setBodyDari(name + " متن");
        lyric.setArtistNameEnglish("Singer " + id);
        return lyric;
    }

    /** Stores an artist row as the favourite insert does, its lyrics as Gson JSON. */
    void storeArtist(int id, String name, int count, Lyric... lyrics) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("artistnamedari", name + " د");
        values.put("artistname", name);
        // The count is stored as given, independent of how many lyrics are passed, so the screen's
        // count and its list can differ.
        values.put("numberoflyrics", count);
        values.put("json", AppUtils.getGson().toJson(Arrays.asList(lyrics)));
        db.getWritableDatabase().insert("artist", null, values);
    }

    /** Taps a bottom tab of the started MainActivity and returns its fragment. */
    <T extends Fragment> T openTab(int position, Class<T> type) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
        }
        // Position 2 is the Favourite Artists tab and 3 the Favourite Lyrics tab; the wait ends
        // when the container holds the requested type.
        main.get().bottomNavigation.getChildAt(position).performClick();
        AppTestSupport.await(() -> type.isInstance(main.get().getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(main.get().getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /** Taps the only item ("remove") of the overflow menu of the row at position. */
    static void remove(androidx.recyclerview.widget.RecyclerView list, int position) {
        ArtistsJobTest.row(list, position).findViewById(R.id.overflow).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // In these menus the remove entry carries the id action_add_favourite.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_add_favourite));
    }

    @Test
    public void favouriteArtistsTabOpensStoredLyricsAndRemoves() {
        storeArtist(1, "First", 7, lyric(501, "Alpha"), lyric(502, "Beta"));
        storeArtist(2, "Second", 1, lyric(503, "Gamma"));
        FavoriteArtistsFragment tab = openTab(2, FavoriteArtistsFragment.class);
        assertEquals(2, tab.adapter.getItemCount());
        List<Artist> shown = tab.adapter.filteredArtists;
        // The tab lists artist 2 before artist 1, the reverse of both insertion and id order.
        assertEquals("Second", shown.get(0).getNameEnglish());
        assertEquals("First", shown.get(1).getNameEnglish());
        // Each artist's lyrics are parsed back from its JSON in stored order.
        assertEquals("Beta", shown.get(1).getLyrics().get(1).getNameEnglish());

        // Opening a favourite shows its stored lyrics and count; no request starts.
        ArtistsJobTest.row(tab.recyclerView, 1).findViewById(R.id.card_view).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        ArtistLyricsActivity screen = Robolectric.buildActivity(ArtistLyricsActivity.class, open).setup().get();
        assertFalse(screen.swipeRefreshLayout.isRefreshing());
        // The count shows the stored 7 even though only the two stored lyrics are listed.
        assertEquals("7 Lyrics", screen.lyricsCountView.getText().toString());
        assertEquals(2, screen.lyricList.size());
        assertEquals("Alpha body", ((Lyric) screen.lyricList.get(0)).getBodyEnglish());
        assertEquals("First", ArtistsJobTest.text(screen.getWindow().getDecorView(), R.id.tv_english_title));

        // Row 0 is Second, so First remains both on screen and in the database.
        remove(tab.recyclerView, 0);
        assertEquals("Artist was deleted from Favourites", ArtistsJobTest.snackbar(tab.notifier));
        assertEquals(1, tab.adapter.getItemCount());
        assertEquals("First", ((Artist) tab.adapter.filteredArtists.get(0)).getNameEnglish());
        assertEquals(1, db.getArtists().size());
    }

    @Test
    public void favouriteLyricsTabOpensAndRemovesAndSurvivesRecreation() {
        AppUtils.addFavouriteLyric(db, lyric(601, "Alpha"));
        AppUtils.addFavouriteLyric(db, lyric(602, "Beta"));
        FavouriteLyricsFragment tab = openTab(3, FavouriteLyricsFragment.class);
        assertEquals(2, tab.adapter.getItemCount());

        // Row 1 is lyric 601: the tab also lists the later-added lyric first.
        ArtistsJobTest.row(tab.lyricsList, 1).findViewById(R.id.card_view).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LyricActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(601, open.getIntExtra("lyricId", 0));
        assertEquals("Alpha body", open.getStringExtra("lyricBodyEnglish"));
        assertEquals("Alpha متن", open.getStringExtra("lyricBodyDari"));
        assertEquals("Singer 601", open.getStringExtra("artistNameEnglish"));

        // Removing row 0 drops 602 and leaves 601.
        remove(tab.lyricsList, 0);
        assertEquals("Lyric was deleted from Favourites", ArtistsJobTest.snackbar(tab.notifier));
        assertEquals(1, tab.adapter.getItemCount());
        assertEquals(601, ((Lyric) tab.adapter.filteredItems.get(0)).getId());

        // A rotation recreates the tab from saved state: it reads the database again.
        main.recreate();
        AppTestSupport.await(() -> main.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof FavouriteLyricsFragment);
        FavouriteLyricsFragment again = (FavouriteLyricsFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // The recreated tab shows one lyric, so the removal reached the database and not just the
        // adapter.
        assertEquals(1, again.adapter.getItemCount());
    }

    @Test
    public void emptyTabsSayNothingWasFound() {
        // With no rows stored, the tab opens empty and says so.
        FavouriteLyricsFragment lyrics = openTab(3, FavouriteLyricsFragment.class);
        assertEquals(0, lyrics.adapter.getItemCount());
        assertEquals("Favourite lyrics were not found", ArtistsJobTest.snackbar(lyrics.notifier));

        // Stored after the activity exists; the artists tab still lists it when opened.
        storeArtist(3, "Only", 1, lyric(701, "Delta"));
        FavoriteArtistsFragment artists = openTab(2, FavoriteArtistsFragment.class);
        // Removing the last favourite empties the list and brings the not-found message.
        remove(artists.recyclerView, 0);
        assertEquals(0, artists.adapter.getItemCount());
        assertEquals("Favourite artists were not found", ArtistsJobTest.snackbar(artists.notifier));
    }
}
