/*
 * Plain JUnit tests of the Retrofit interface built by ApiClient, run without Robolectric against
 * one LyricsServer shared by the whole class. Setup points the static ApiClient.baseUrl at that
 * server and clears the static retrofit, so getClient builds a client for it. Cleanup resets both
 * statics. The tests check offset paging against the per-artist counts and lists, autocomplete in
 * both scripts, and which lyric submissions the server accepts.
 */
package com.privavan.privavan.app.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.privavan.privavan.app.model.Artist;
import com.privavan.privavan.app.model.Lyric;
import com.privavan.privavan.app.model.PaginatedLyric;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import request.RequestParams;
import server.LyricsServer;

/**
 * The app's REST calls through ApiClient against the lyrics server stand-in on a free port.
 */
public class ApiClientTest {

    static LyricsServer server;
    static ApiInterface api;

    @BeforeClass
    public static void start() throws IOException {
        server = new LyricsServer(0);
        ApiClient.baseUrl = server.url();
        // baseUrl is set first and the cached retrofit is cleared second, so the next getClient
        // call is not handed a client built for another url.
        ApiClient.retrofit = null;
        api = ApiClient.getClient().create(ApiInterface.class);
    }

    @AfterClass
    public static void stop() {
        server.stop();
        // The statics are cleared so that later users of ApiClient do not keep the url of this
        // stopped server.
        ApiClient.baseUrl = null;
        ApiClient.retrofit = null;
    }

    @Test
    public void pagesChainByOffsetUntilLastBatch() throws IOException {
        Set<Integer> seen = new HashSet<>();
        Date previous = new Date(Long.MAX_VALUE);
        int offset = 0;
        PaginatedLyric page;
        do {
            page = api.getAllLyrics(5, offset++).execute().body();
            for (Lyric lyric : page.getLyrics()) {
                // Set.add returns false for an id already seen, so a lyric repeated on two pages
                // fails here.
                assertTrue("twice: " + lyric.getId(), seen.add(lyric.getId()));
                assertFalse("not newest first", lyric.getCreatedDate().after(previous));
                previous = lyric.getCreatedDate();
            }
        } while (!page.isLastBatch());
        assertTrue(offset >= 3);
        // After the last page, the total reported by the server equals the number of distinct ids
        // collected.
        assertEquals(page.getLyricsCount(), seen.size());
        List<Artist> artists = api.getArtists().execute().body();
        int count = 0;
        for (Artist artist : artists) {
            count += artist.getNumOfLyrics();
            // Every lyric listed for an artist appears among the paged lyrics, and the artists'
            // numOfLyrics values add up to the same total.
            for (Lyric lyric : api.getLyricsByArtist(artist.getId()).execute().body().getLyrics()) {
                assertTrue("missing: " + lyric.getId(), seen.contains(lyric.getId()));
            }
        }
        assertEquals(count, seen.size());
        // An unknown id gives a 404 response; execute does not throw.
        assertEquals(404, api.getLyric(9999).execute().code());
    }

    @Test
    public void autoCompleteFindsDariAndEnglishFragments() throws IOException {
        List<Lyric> dari = api.autoComplete("باران").execute().body();
        assertEquals(1, dari.size());
        assertEquals("Morning Rain", dari.get(0).getNameEnglish());
        // "RNING r" matches "Morning Rain" regardless of case and across the space between the
        // words, and it finds the same single lyric as the Dari search above.
        List<Lyric> english = api.autoComplete("RNING r").execute().body();
        assertEquals(1, english.size());
        assertEquals("باران صبح", english.get(0).getNameDari());
    }

    @Test
    public void submissionIsOkOnlyWhenComplete() throws IOException {
        RequestParams params = new RequestParams();
        params.add("artistName", "Laila Noor");
        params.add("lyricName", "Lanterns");
        // With artist and lyric names but no body, the server answers with this message instead of
        // "OK".
        assertEquals("Missing field: bodyDari or bodyEnglish", api.submitLyric(params).execute().body());
        // One of the two body fields is enough.
        params.add("bodyEnglish", "Light the lanterns");
        assertEquals("OK", api.submitLyric(params).execute().body());
        // The server records the submission under its path, and the lyric name can be read back
        // from that record.
        assertEquals("Lanterns", server.submissions("api/Lyrics/Submit").get(0).get("lyricName").getAsString());
        JsonObject device = new JsonObject();
        device.addProperty("regId", "token-1");
        assertEquals("OK", api.registerDevice(device).execute().body());
    }
}
