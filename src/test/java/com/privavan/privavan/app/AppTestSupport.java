package com.privavan.privavan.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.billingclient.api.p_2;
import com.privavan.privavan.app.layout.ArtistLyricsActivity;
import com.privavan.privavan.app.rest.ApiClient;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import cache.ArtistCache;
import cache.LyricsCache;
import server.LyricsServer;

/**
 * What the job tests share: the lyrics server stand-in on a free port with the app pointed at it
 * and the app's static state (caches, the artist screen's artist) cleared,
 * waiting for answers that arrive on the main looper, and switching the network off.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Port 0 lets the server take any free port, and the app is pointed at it through baseUrl. The
     * fields below are static and would carry over between tests in one JVM, so each is reset
     * here.
     */
    public static LyricsServer startServer() throws IOException {
        LyricsServer server = new LyricsServer(0);
        ApiClient.baseUrl = server.url();
        // Cleared together with baseUrl so no client built for an earlier server's port is kept.
        ApiClient.retrofit = null;
        ArtistCache.instance.artists = null;
        LyricsCache.instance.lyrics = null;
        p_2.b.a = new ArrayList();
        // The artist screen's static fields carry an artist across launches without extras. Zeroed
        // so no test inherits another's artist.
        ArtistLyricsActivity.artistId = 0;
        ArtistLyricsActivity.artistNameEnglish = null;
        ArtistLyricsActivity.artistNameDari = null;
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        // The deadline is wall-clock: 10000 ms from now.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled before each check so callbacks posted by other threads have run
            // when the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // fail throws, so the loop ends here. The condition is always checked once more after
            // the deadline before failing.
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    public static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, later checks in the same test see no connection, including
        // requests made after this call.
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
