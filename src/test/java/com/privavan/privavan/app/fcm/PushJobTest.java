/*
 * Tests the Firebase message service under Robolectric. Each test starts the local lyrics server
 * and opens the app's database. It then feeds data-only RemoteMessages, built by message(), into
 * MyFirebaseMessagingService.onMessageReceived. The assertions read back three places the handler
 * writes: the favourite artist's stored lyric JSON (storedLyrics), the background push list kept
 * in the app preferences (pushList), and notification id 100 on the shadow NotificationManager.
 * Work that finishes later is awaited with AppTestSupport.await, or the main looper is idled when
 * nothing should be shown. ActivityLifecycleTracker's counters are static, so setUp and tearDown
 * both zero them to keep one test's counts out of the next.
 */
package com.privavan.privavan.app.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.privavan.privavan.app.AppTestSupport;
import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.layout.MainActivity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.db.FavouriteArtist;
import app.db.FavouriteLyric;
import app.db.LyricsDatabaseHelper;
import lifecycle.ActivityLifecycleTracker;
import server.LyricsServer;
import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    LyricsServer server;
    ApiInterface api;
    LyricsDatabaseHelper db;
    NotificationManager notifications;
    /**
     * Created through Robolectric.setupService, so onCreate has already run before any message is
     * delivered to it.
     */
    MyFirebaseMessagingService service;

    @Before
    public void setUp() throws Exception {
        // The server must be running before any request goes out through api or through the
        // service.
        server = AppTestSupport.startServer();
        api = ApiClient.getClient().create(ApiInterface.class);
        db = new LyricsDatabaseHelper(RuntimeEnvironment.getApplication());
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // These counters are static fields shared by every test in the run, so each test starts
        // them from zero.
        ActivityLifecycleTracker.resumed = 0;
        ActivityLifecycleTracker.paused = 0;
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    @After
    public void tearDown() {
        server.stop();
        ActivityLifecycleTracker.resumed = 0;
        ActivityLifecycleTracker.paused = 0;
    }

    /**
     * Pairs the arguments as key, value, key, value into the data map. With an odd count, the last
     * key reads index i + 1 past the array and throws ArrayIndexOutOfBoundsException. A repeated
     * key keeps its last value, and no arguments gives an empty data map.
     */
    static RemoteMessage message(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(data);
    }

    /** Stores artist 1 as a favourite, with its stored lyrics as given. */
    void favourite(List<Lyric> lyrics) {
        // Writes straight into the artist table, so the json column is exactly the given list and
        // numberoflyrics is its size.
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("artistnamedari", "x");
        values.put("artistname", "x");
        values.put("numberoflyrics", lyrics.size());
        values.put("json", AppUtils.getGson().toJson(lyrics));
        db.getWritableDatabase().insert("artist", null, values);
    }

    List<Lyric> storedLyrics() {
        // Only artist 1 is ever stored by these tests, so element 0 is that artist; with no artist
        // row the get(0) fails.
        FavouriteArtist artist = (FavouriteArtist) db.getArtists().get(0);
        return AppUtils.getGson().fromJson(artist.json, new TypeToken<ArrayList<Lyric>>() { }.getType());
    }

    static List<Integer> ids(List<Lyric> lyrics) {
        return lyrics.stream().map(Lyric::getId).collect(Collectors.toList());
    }

    /**
     * Null when no push was ever saved, which the tests check with assertNull rather than for an
     * empty list.
     */
    List<FirebaseData> pushList() {
        return MyApplication.getInstance().getPrefs().getBackgroundFirebaseData();
    }

    /**
     * getCharSequenceArray returns null when the notification has no inbox lines, and
     * Arrays.stream then throws NullPointerException.
     */
    static List<String> lines(Notification n) {
        return Arrays.stream(n.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES))
                .map(CharSequence::toString).collect(Collectors.toList());
    }

    @Test
    public void newLyricOfAFavouriteIsStoredBadgedAndNotified() throws Exception {
        List<Lyric> artistLyrics = api.getLyricsByArtist(1).execute().body().getLyrics();
        // The artist's last lyric is left out of the favourite copy, so the push can announce it
        // as a lyric the app does not yet hold.
        Lyric pushed = artistLyrics.remove(artistLyrics.size() - 1);
        favourite(artistLyrics);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge is the first child of the second bottom-navigation item, and it is hidden
        // while nothing has been counted.
        TextView badge = (TextView) ((LinearLayout) main.bottomNavigation.getChildAt(1)).getChildAt(0);
        assertEquals(View.GONE, badge.getVisibility());

        // Rounded down to the whole second, because the posted time is checked to the second; for
        // example, 1234567 ms becomes 1234000.
        long before = System.currentTimeMillis() / 1000 * 1000;
        service.onMessageReceived(message("artistId", "1", "lyricId", "" + pushed.getId(),
                "isUpdate", "false", "message", pushed.getNameEnglish()));
        long after = System.currentTimeMillis();
        // The message carries only ids and a name, yet the stored copy is checked for the full
        // Dari body. So the handler has to fetch the lyric, and the test waits until the list has
        // grown by one, with the new lyric appended last.
        AppTestSupport.await(() -> storedLyrics().size() == artistLyrics.size() + 1);
        Lyric added = storedLyrics().get(artistLyrics.size());
        assertEquals(pushed.getId(), added.getId());
        assertEquals(pushed.getBodyDari(), added.getBodyDari());

        // One saved push drives both the badge text and the activity's notificationCount.
        assertEquals(1, pushList().size());
        assertEquals(pushed.getId(), pushList().get(0).lyricId);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        assertEquals(1, main.notificationCount);

        // The channel must also exist on the manager, not just be named on the notification.
        Notification shown = shadowOf(notifications).getNotification(100);
        assertEquals("M_AFG_LYRICS_CH_ID", shown.getChannelId());
        assertNotNull(notifications.getNotificationChannel("M_AFG_LYRICS_CH_ID"));
        assertEquals(List.of("New lyric: " + pushed.getNameEnglish()), lines(shown));
        // Shown with the time the message arrived, to the second.
        assertTrue(shown.when >= before && shown.when <= after);
        // The vibration pattern plays once.
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }

    @Test
    public void updateRewritesTheFavouriteLyricRowAndTheArtistsCopy() throws Exception {
        List<Lyric> artistLyrics = api.getLyricsByArtist(1).execute().body().getLyrics();
        Lyric target = artistLyrics.get(0);
        // Fetched before the local copies are spoiled, so it holds the server's bodies to compare
        // against.
        Lyric fresh = api.getLyric(target.getId()).execute().body();
        // target is the same object held in artistLyrics, so both the artist's json and the
        // favourite-lyric row start with "old" bodies.
        target.setBodyDari("old");
        target.setBodyEnglish("old");
        favourite(artistLyrics);
        AppUtils.addFavouriteLyric(db, target);

        // isUpdate true and no message text: only the stored copies are refreshed.
        service.onMessageReceived(message("artistId", "1", "lyricId", "" + target.getId(), "isUpdate", "true"));
        AppTestSupport.await(() -> !"old".equals(db.getLyric(target.getId()).bodyDari));
        FavouriteLyric row = db.getLyric(target.getId());
        assertEquals(fresh.getBodyDari(), row.bodyDari);
        assertEquals(fresh.getBodyEnglish(), row.bodyEnglish);
        assertEquals(target.getNameEnglish(), row.nameEnglish);
        // The artist's json copy is rewritten separately from the row, so it gets its own wait.
        AppTestSupport.await(() -> !"old".equals(storedLyrics().get(0).getBodyEnglish()));
        assertEquals(fresh.getBodyDari(), storedLyrics().get(0).getBodyDari());
        // The lyric is replaced in place: same ids in the same order, with nothing appended.
        assertEquals(ids(artistLyrics), ids(storedLyrics()));

        // An update saves no push and posts no notification.
        assertNull(pushList());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void otherArtistsMessageIsKeptAndNotifiedPerPreference() {
        // Artist 1 is the only favourite and has no lyrics, so messages for artists 2 and 3 take
        // the not-a-favourite path.
        favourite(new ArrayList<>());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("notifications_receive_new_message", false).commit();
        service.onMessageReceived(message("artistId", "2", "lyricId", "105", "isUpdate", "false", "message", "A"));
        // Idling lets queued main-thread work finish; the push must be saved even though no
        // notification may be shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pushList().size());
        assertEquals(0, shadowOf(notifications).size());

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("notifications_receive_new_message", true).commit();
        service.onMessageReceived(message("artistId", "3", "lyricId", "109", "isUpdate", "false", "message", "B"));
        service.onMessageReceived(message("artistId", "3", "lyricId", "110", "isUpdate", "false", "message", "C"));
        AppTestSupport.await(() -> pushList().size() == 3);
        // Saved pushes keep arrival order, oldest first, including 105, which was stored while
        // notifications were off and so is absent from the inbox lines.
        assertEquals(List.of(105, 109, 110), pushList().stream().map(d -> d.lyricId).collect(Collectors.toList()));
        // The inbox keeps the history of notified messages, newest first.
        assertEquals(List.of("New lyric: C", "New lyric: B"), lines(shadowOf(notifications).getNotification(100)));
        // A tap opens the main screen with the newest list of messages.
        Intent opened = shadowOf(shadowOf(notifications).getNotification(100).contentIntent).getSavedIntent();
        // The tap Intent carries all three saved pushes, the unnotified 105 among them.
        assertEquals(3, opened.getParcelableArrayListExtra("lstFireBaseData").size());
        // Messages for artists who are not favourites never touch the favourite's stored lyrics.
        assertEquals(0, storedLyrics().size());
    }

    @Test
    public void malformedMessagesAreDroppedQuietly() {
        favourite(new ArrayList<>());
        // Each message misses something the handler needs: no data at all, no ids, a lyricId that
        // is not a number, and no isUpdate key.
        service.onMessageReceived(message());
        service.onMessageReceived(message("message", "no ids"));
        service.onMessageReceived(message("artistId", "1", "lyricId", "x", "isUpdate", "false", "message", "A"));
        service.onMessageReceived(message("artistId", "1", "lyricId", "101", "message", "no isUpdate"));
        shadowOf(Looper.getMainLooper()).idle();
        // All four are dropped: no push list, no notification, no stored lyric.
        assertNull(pushList());
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(0, storedLyrics().size());
    }

    @Test
    public void newTokenIsRegisteredWithTheServer() {
        service.onNewToken("token-1");
        // Registration is sent asynchronously, so the test waits until the server has recorded one
        // body on api/Devices.
        AppTestSupport.await(() -> server.submissions("api/Devices").size() == 1);
        JsonObject sent = server.submissions("api/Devices").get(0);
        assertEquals("token-1", sent.get("regId").getAsString());
        // The body pairs the new token with the GUID kept in the app preferences.
        assertEquals(MyApplication.getInstance().getPrefs().getApplicationGuid(), sent.get("clientGuid").getAsString());
    }
}
