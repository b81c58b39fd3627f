/*
 * Checks LyricsDatabaseHelper's reads and its artist update against rows inserted straight into
 * the artist and lyrics tables. getArtists and getLyrics are expected to return rows with the
 * higher id first and every column mapped to the matching field. updateArtist is expected to
 * change only the matching row. getLyric for an unknown id is expected to return an empty object
 * rather than null.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LyricsDatabaseHelperTest {

    /**
     * Uses the tables' own column names and skips the helper's write methods, so reading is tested
     * apart from writing.
     */
    static void putArtist(SQLiteDatabase db, int id, String dari, String name, int count, String json) {
        ContentValues v = new ContentValues();
        v.put("id", id);
        v.put("artistnamedari", dari);
        v.put("artistname", name);
        v.put("numberoflyrics", count);
        v.put("json", json);
        db.insert("artist", null, v);
    }

    /**
     * Each text column gets a two-letter prefix plus the suffix, e.g. suffix "a" gives nameDari
     * "nda", so every assertion can tell which row and column a value came from.
     */
    static void putLyric(SQLiteDatabase db, int id, String suffix) {
        ContentValues v = new ContentValues();
        v.put("id", id);
        v.put("nameDari", "nd" + suffix);
        v.put("nameEnglish", "ne" + suffix);
        v.put("bodyDari", "bd" + suffix);
        v.put("bodyEnglish", "be" + suffix);
        v.put("youtubeTitle", "yt" + suffix);
        v.put("artistNameEnglish", "ae" + suffix);
        v.put("artistNameDari", "ad" + suffix);
        db.insert("lyrics", null, v);
    }

    @Test
    public void rowsComeBackNewestFirstWithEveryColumnInPlace() {
        LyricsDatabaseHelper helper = new LyricsDatabaseHelper(RuntimeEnvironment.getApplication());
        // Opening the writable database lets the helper create its tables before the direct
        // inserts.
        SQLiteDatabase db = helper.getWritableDatabase();
        // id is the ROWID, so a later row has a higher id
        putArtist(db, 2, "dari2", "name2", 1, "[{}]");
        putArtist(db, 7, "dari7", "name7", 3, "[]");
        // Id 10 is inserted after id 4 and is expected first in getLyrics.
        putLyric(db, 4, "b");
        putLyric(db, 10, "a");

        List<FavouriteArtist> artists = helper.getArtists();
        assertEquals(2, artists.size());
        // Index 1 holds the older row because the list is newest first, and its "[{}]" json must
        // come back as the same text.
        FavouriteArtist oldest = artists.get(1);
        assertEquals(2, oldest.id);
        assertEquals("dari2", oldest.artistNameDari);
        assertEquals("name2", oldest.artistName);
        assertEquals(1, oldest.numberOfLyrics);
        assertEquals("[{}]", oldest.json);
        assertEquals(7, artists.get(0).id);

        List<FavouriteLyric> lyrics = helper.getLyrics();
        assertEquals(2, lyrics.size());
        assertEquals(10, lyrics.get(0).id);
        assertEquals(4, lyrics.get(1).id);
        FavouriteLyric l = helper.getLyric(10);
        assertEquals(10, l.id);
        assertEquals("nda", l.nameDari);
        assertEquals("nea", l.nameEnglish);
        assertEquals("bda", l.bodyDari);
        assertEquals("bea", l.bodyEnglish);
        assertEquals("yta", l.youtubeTitle);
        assertEquals("aea", l.artistNameEnglish);
        assertEquals("ada", l.artistNameDari);
        // Checking a field of the second listed row shows that the mapping is right beyond the
        // single row fetched by id.
        assertEquals("beb", lyrics.get(1).bodyEnglish);

        // The constructor takes the Dari name first, then id, name, lyric count and json, which is
        // not putArtist's order.
        FavouriteArtist changed = new FavouriteArtist("new dari", 7, "new name", 5, "[1]");
        helper.updateArtist(changed);
        artists = helper.getArtists();
        assertEquals("new name", artists.get(0).artistName);
        assertEquals(5, artists.get(0).numberOfLyrics);
        assertEquals("[1]", artists.get(0).json);
        // Row 2 keeps its name and count, so the update touched only id 7.
        assertEquals("name2", artists.get(1).artistName);
        assertEquals(1, artists.get(1).numberOfLyrics);

        // An unknown id yields an object with id 0 and null text fields.
        FavouriteLyric missing = helper.getLyric(99);
        assertEquals(0, missing.id);
        assertNull(missing.nameEnglish);
    }
}
