/*
 * Robolectric tests of the launch path through SplashScreenActivity. Online, the splash fetches
 * the artists into the static ArtistCache before starting MainActivity, and MainActivity's Artists
 * tab lists that same data in the same order. Offline, the splash starts MainActivity and finishes
 * at once without filling the cache.
 */
package com.privavan.privavan.app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.privavan.privavan.R;
import com.privavan.privavan.app.AppTestSupport;
import com.privavan.privavan.app.model.Artist;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cache.ArtistCache;
import server.LyricsServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    LyricsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherFetchesThenOpensArtistsTab() throws Exception {
        // The expected count is fetched straight from the same server, so the test holds whatever
        // artists the server serves.
        int artistCount = ApiClient.getClient().create(ApiInterface.class).getArtists().execute().body().size();
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // peek leaves the intent in place, so getNextStartedActivity can still take it below.
        AppTestSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The cache is already full when the next activity is started.
        assertEquals(artistCount, ArtistCache.instance.artists.size());

        // MainActivity is built from the splash's own intent, so it gets whatever the splash put
        // in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppTestSupport.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        ArtistsFragment artists = (ArtistsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(0, main.bottomNavigation.getCurrentItem());
        RecyclerView list = artists.recyclerView;
        assertEquals(artistCount, list.getAdapter().getItemCount());
        // The adapter's first artist is the cache's first artist: the list keeps the cache's
        // order.
        assertEquals(((Artist) ArtistCache.instance.artists.get(0)).getNameEnglish(),
                ((Artist) artists.adapter.filteredArtists.get(0)).getNameEnglish());
    }

    @Test
    public void offlineSplashGoesStraightToMain() {
        AppTestSupport.goOffline();
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // No wait is needed offline, because the intent is already started when setup returns.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The cache stays null, not an empty list, because no fetch took place.
        assertEquals(null, ArtistCache.instance.artists);
    }
}
