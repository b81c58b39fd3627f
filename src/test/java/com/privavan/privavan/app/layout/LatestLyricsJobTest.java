/*
 * Exercises the Latest Lyrics tab of MainActivity against a local LyricsServer: paging as the list
 * scrolls, offline scrolling, pull to refresh, search suggestions and the marking of pushed
 * lyrics. Expected data is fetched straight from the same server through ApiClient and
 * ApiInterface, so assertions compare the tab with whatever the server returns rather than with
 * fixed ids. openTab and openTabOn store the activity in main and return the fragment only after
 * its first page is shown and its spinner has stopped. scrollToEnd then advances the main looper
 * in steps so scroll callbacks and page loads can run. serveTwoPages replaces the server started
 * in setUp and repoints ApiClient at it, so it must run before any client is created.
 */
package com.privavan.privavan.app.layout;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privavan.privavan.R;
import com.privavan.privavan.app.AppTestSupport;
import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.model.Lyric;
import com.privavan.privavan.app.model.PaginatedLyric;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.Reader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import cache.LyricsCache;
import server.LyricsServer;

@RunWith(RobolectricTestRunner.class)
public class LatestLyricsJobTest {

    LyricsServer server;
    /**
     * Set by openTabOn; tests read its toolbar, its system services and the activities it started
     * through it.
     */
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens MainActivity and taps the Latest Lyrics tab; returns the tab once its first page is in. */
    LatestLyricsFragment openTab() {
        return openTabOn(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    LatestLyricsFragment openTabOn(MainActivity activity) {
        main = activity;
        main.bottomNavigation.getChildAt(1).performClick();
        // The fragment transaction for the tab may not have run yet, so the container is polled
        // until it holds a LatestLyricsFragment.
        AppTestSupport.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LatestLyricsFragment);
        LatestLyricsFragment tab = (LatestLyricsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Waits for both a non-empty list and a stopped spinner, so callers see a settled first
        // page.
        AppTestSupport.await(() -> !tab.lyrics.isEmpty() && !tab.swipeRefresh.isRefreshing());
        return tab;
    }

    /** Scrolls the list to its last row as a finger would, letting the scroll settle. */
    static void scrollToEnd(LatestLyricsFragment tab) {
        // Aims at the last adapter row; callers only use it after a page is loaded, since an empty
        // adapter would give -1.
        tab.recyclerView.smoothScrollToPosition(tab.adapter.getItemCount() - 1);
        // Twenty steps of 250 ms advance 5 seconds of main-looper time, letting the smooth scroll
        // run and any load started near the end post its result.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    static List<Integer> ids(List<?> lyrics) {
        // Elements are cast to Lyric, so a list holding anything else throws ClassCastException.
        return lyrics.stream().map(l -> ((Lyric) l).getId()).collect(Collectors.toList());
    }

    /** The stand-in's data with 45 older lyrics more, so that the latest lyrics span two pages of 50. */
    void serveTwoPages() throws Exception {
        JsonObject data;
        // Starts from the JSON bundled beside LyricsServer, so the existing data stays and only
        // extra rows are added.
        try (Reader in = new InputStreamReader(LyricsServer.class.getResourceAsStream("lyrics-data.json"), UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        JsonArray more = data.getAsJsonArray("artists").get(0).getAsJsonObject().getAsJsonArray("lyrics");
        // Adds 45 lyrics, ids 1000 to 1044, to the first artist; the minute in createdDate runs
        // from 59 down to 15, which gives each lyric a distinct time in a fixed order.
        for (int i = 0; i < 45; i++) {
            JsonObject lyric = new JsonObject();
            lyric.addProperty("id", 1000 + i);
            lyric.addProperty("nameDari", "آهنگ " + i);
            lyric.addProperty("nameEnglish", "Song " + i);
            lyric.addProperty("createdDate", String.format("2023-01-01T00:%02d:00", 59 - i));
            more.add(lyric);
        }
        // The server from setUp is stopped and replaced, and tearDown stops the replacement
        // through the reassigned field.
        server.stop();
        server = new LyricsServer(0, data);
        // Both the base URL and the cached ApiClient.retrofit are reset; the tests rely on the
        // next getClient call reaching the new server.
        ApiClient.baseUrl = server.url();
        ApiClient.retrofit = null;
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageInOrderThenStops() throws Exception {
        serveTwoPages();
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // Pages are requested with size 50 and page index 0, then 1; their ids joined give the
        // order the tab must end up with.
        PaginatedLyric first = api.getAllLyrics(50, 0).execute().body();
        PaginatedLyric second = api.getAllLyrics(50, 1).execute().body();
        List<Integer> expected = new ArrayList<>(ids(first.getLyrics()));
        expected.addAll(ids(second.getLyrics()));

        LatestLyricsFragment tab = openTab();
        // Before any scroll, only the first page is shown.
        assertEquals(ids(first.getLyrics()), ids(tab.lyrics));
        scrollToEnd(tab);
        AppTestSupport.await(() -> tab.lyrics.size() == expected.size());
        assertEquals(expected, ids(tab.lyrics));
        // offset holds the index of the last page fetched, so it is 1 after the second page.
        assertEquals(1, tab.offset);

        // The second page was the last batch: reaching the end again asks for nothing.
        assertTrue(tab.isLoading);
        scrollToEnd(tab);
        assertEquals(1, tab.offset);
        // isFetching false and an unchanged item count show that the second scroll to the end
        // started no request.
        assertFalse(tab.isFetching);
        assertEquals(expected.size(), tab.adapter.getItemCount());

        // Pull to refresh shows the first page again, once, and paging starts over.
        new LatestLyricsRefreshListener(tab).onRefresh();
        // onRefresh is called directly rather than through a pull gesture, and the wait lets the
        // reload finish.
        AppTestSupport.await(() -> !tab.swipeRefresh.isRefreshing());
        assertEquals(ids(first.getLyrics()), ids(tab.lyrics));
        assertEquals(0, tab.offset);
        // With isLoading cleared and offset back to 0, a later scroll will ask for page 1 again.
        assertFalse(tab.isLoading);
    }

    @Test
    public void aScrollOfflineSkipsNoPageAndTheNextOnlineScrollFetchesIt() throws Exception {
        serveTwoPages();
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        List<Integer> expected = new ArrayList<>(ids(api.getAllLyrics(50, 0).execute().body().getLyrics()));
        expected.addAll(ids(api.getAllLyrics(50, 1).execute().body().getLyrics()));
        LatestLyricsFragment tab = openTab();
        // The online NetworkInfo is kept before going offline so it can be restored later.
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();

        AppTestSupport.goOffline();
        scrollToEnd(tab);
        // While offline, offset must stay 0: no page is counted as fetched, so none is skipped
        // when the connection returns.
        assertEquals(0, tab.offset);
        assertFalse(tab.isFetching);

        shadowOf(manager).setActiveNetworkInfo(online);
        // Scrolling back to the top and idling for 5 seconds makes the following scrollToEnd a new
        // arrival at the end, not a scroll that is already there.
        tab.recyclerView.smoothScrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        scrollToEnd(tab);
        AppTestSupport.await(() -> tab.lyrics.size() == expected.size());
        assertEquals(expected, ids(tab.lyrics));
    }

    @Test
    public void searchSuggestsFromAutocompleteAndOpensTheChosenLyric() throws Exception {
        LatestLyricsFragment tab = openTab();
        shadowOf(Looper.getMainLooper()).idle();
        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

        // One Latin and one Dari query, each of two characters or more; the expected suggestions
        // come from autoComplete on the same server.
        for (String text : new String[]{"ra", "باران"}) {
            List<Lyric> found = api.autoComplete(text).execute().body();
            assertFalse(found.isEmpty());
            search.setQuery(text, false);
            // Suggestions arrive asynchronously, so the cursor is polled until its row count
            // matches.
            AppTestSupport.await(() -> search.getSuggestionsAdapter().getCursor().getCount() == found.size());
            Cursor rows = search.getSuggestionsAdapter().getCursor();
            for (int i = 0; i < found.size(); i++) {
                rows.moveToPosition(i);
                // Cursor column 1 holds the English name and column 2 the Dari name, in the order
                // autoComplete returned them.
                assertEquals(found.get(i).getNameEnglish(), rows.getString(1));
                assertEquals(found.get(i).getNameDari(), rows.getString(2));
            }
        }

        // One character asks nothing: the last suggestions stay.
        int shown = search.getSuggestionsAdapter().getCursor().getCount();
        // The text is one letter padded with spaces; the unchanged count shows that the spaces do
        // not count towards the length a lookup needs.
        search.setQuery(" a ", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, search.getSuggestionsAdapter().getCursor().getCount());

        AutoCompleteTextView field = search.findViewById(R.id.search_src_text);
        // Taps suggestion row 0 with no parent or view. The rows still come from the last lookup,
        // the Dari query, so the same query is used to find the expected lyric.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        Lyric chosen = api.autoComplete("باران").execute().body().get(0);
        assertEquals(LyricActivity.class.getName(), opened.getComponent().getClassName());
        // The -1 default makes a missing extra fail the comparison.
        assertEquals(chosen.getId(), opened.getIntExtra("lyricId", -1));
        assertEquals(chosen.getBodyDari(), opened.getStringExtra("lyricBodyDari"));
        assertTrue(opened.getBooleanExtra("hasComeFromLatestLyricsFragment", false));
    }

    @Test
    public void pushedLyricsAreMarkedNewThenBadgeListAndNotificationsCleared() throws Exception {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // The second lyric of the first page is the pushed one, so the mark is seen away from the
        // head of the list.
        List<Lyric> page = api.getAllLyrics(50, 0).execute().body().getLyrics();
        int pushed = page.get(1).getId();
        // Seeds one pending push entry for that lyric with isUpdate false, plus a stored
        // notification text; commit writes synchronously, before the activity reads the
        // preferences.
        MyApplication.getInstance().getPrefs().editor
                .putString("background_firebasedata", "[{\"artistId\":1,\"lyricId\":" + pushed + ",\"isUpdate\":false}]")
                .putString("notifications", "New lyric: x").commit();
        NotificationManager manager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // A posted system notification lets the test check that opening the tab clears all of
        // them.
        manager.notify(100, new Notification());
        // A cached first page is passed over while push messages are pending.
        PaginatedLyric cached = new PaginatedLyric();
        cached.setLyrics(new ArrayList<>());
        LyricsCache.instance.lyrics = cached;

        // The activity is built after the seeding, and the single pending entry gives a visible
        // badge and a count of 1.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge is the first child of the view at bottom-navigation index 1.
        View badge = ((LinearLayout) main.bottomNavigation.getChildAt(1)).getChildAt(0);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(1, main.notificationCount);

        LatestLyricsFragment tab = openTabOn(main);
        assertEquals(ids(page), ids(tab.lyrics));
        for (Object lyric : tab.lyrics) {
            // Exactly the pushed lyric is new; every other row is not.
            assertEquals(((Lyric) lyric).getId() == pushed, ((Lyric) lyric).isNew());
        }
        // The cache now holds the fetched page in place of the empty cached one, with the same
        // lyric marked new at index 1.
        assertTrue(((Lyric) LyricsCache.instance.lyrics.getLyrics().get(1)).isNew());
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(0, main.notificationCount);
        // Opening the tab consumes the push data: the pending entries, the stored notification
        // text and the posted notifications are all gone.
        assertNull(MyApplication.getInstance().getPrefs().getBackgroundFirebaseData());
        assertNull(MyApplication.getInstance().getPrefs().appPrefs.getString("notifications", null));
        assertEquals(0, shadowOf(manager).size());
    }
}
