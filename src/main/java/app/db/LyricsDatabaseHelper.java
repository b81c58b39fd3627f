/*
 * Opens a SQLite database named PrivaVanDB at schema version 1 with two tables, artist and lyrics,
 * and maps their rows to FavouriteArtist and FavouriteLyric objects. Cursor columns are read by
 * position, so the column order in onCreate must match the indexes used in getArtists, getLyric
 * and getLyrics. Upgrading drops both tables and recreates them, which discards every stored row.
 * Artists can be listed and updated; lyrics can be listed or fetched by id.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class LyricsDatabaseHelper extends SQLiteOpenHelper {

    public LyricsDatabaseHelper(Context context) {
        // Raising this version number makes existing databases run onUpgrade, which wipes their
        // data.
        super(context, "PrivaVanDB", null, 1);
    }

    // Creates Table
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Artist columns are read back as indexes 0 to 4 and lyrics columns as 0 to 7; adding or
        // reordering columns shifts those indexes.
        db.execSQL("CREATE TABLE artist(id INTEGER PRIMARY KEY,artistnamedari TEXT,artistname TEXT,numberoflyrics INTEGER,json TEXT)");
        db.execSQL("CREATE TABLE lyrics(id INTEGER PRIMARY KEY,nameDari TEXT,nameEnglish TEXT,bodyDari TEXT,bodyEnglish TEXT,youtubeTitle TEXT,artistNameEnglish TEXT,artistNameDari TEXT)");
    }

    // Upgrading database
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped whatever oldVersion and newVersion are, so an upgrade loses all
        // saved artists and lyrics.
        db.execSQL("DROP TABLE IF EXISTS artist");
        db.execSQL("DROP TABLE IF EXISTS lyrics");
        onCreate(db);
    }

    /*
    *
    * Artist
    *
    * */
    // Getting all artists
    public final ArrayList getArtists() {

        ArrayList<FavouriteArtist> artistArrayList = new ArrayList<>();
// Select All Query
        String selectQuery = "SELECT  * FROM artist ORDER BY ROWID DESC";

        // Opening the database creates it and runs onCreate on first use, even though this method
        // only reads.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                FavouriteArtist artist = new FavouriteArtist();
                // Integer columns are read as text and parsed, so id and numberoflyrics must hold
                // integer text.
                artist.id = Integer.parseInt(cursor.getString(0));
                artist.artistNameDari = cursor.getString(1);
                artist.artistName = cursor.getString(2);
                artist.numberOfLyrics = Integer.parseInt(cursor.getString(3));
                artist.json = cursor.getString(4);
                // Adding artist to list
                artistArrayList.add(artist);
            } while (cursor.moveToNext());
        }

        // return artist list
        cursor.close();
        // An empty table gives an empty list, not null.
        return artistArrayList;
    }

    // Update a single artist
    public final void updateArtist(FavouriteArtist artist) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // id is not written; it only selects the row in the WHERE clause, and if no row has that
        // id nothing changes.
        values.put("artistnamedari", artist.artistNameDari);
        values.put("artistname", artist.artistName);
        values.put("numberoflyrics", artist.numberOfLyrics);
        values.put("json", artist.json);

        // updating row
        db.update("artist", values, "id = ?",
                new String[]{String.valueOf(artist.id)});
    }

    /*
    *
    * Lyric
    *
    * */

    // Getting a single lyric by id
    public final FavouriteLyric getLyric(int lyricId) {
        String[] fields;
        fields = new String[]{"id", "nameDari", "nameEnglish", "bodyDari", "bodyEnglish", "youtubeTitle", "artistNameEnglish", "artistNameDari"};


        SQLiteDatabase db = this.getReadableDatabase();
        // The id is bound as a selection argument rather than joined into the SQL text.
        Cursor cursor = db.query("lyrics", fields, "id=?", new String[]{String.valueOf(lyricId)}, null, null, null, null);
        // When no row matches lyricId, a FavouriteLyric from the no-arg constructor is returned instead of
        // null.
        FavouriteLyric lyric = new FavouriteLyric();
        // At most one row is read; because id is the primary key, no more than one can match.
        if (cursor != null && cursor.moveToFirst()) {
            int id = Integer.parseInt(cursor.getString(0));
            String nameDari = cursor.getString(1);
            String nameEnglish = cursor.getString(2);
            String bodyDari = cursor.getString(3);
            String bodyEnglish = cursor.getString(4);
            String youtubeTitle = cursor.getString(5);
            String artistNameEnglish = cursor.getString(6);
            String artistNameDari = cursor.getString(7);


            // arg constructor
            lyric = new FavouriteLyric(nameDari, nameEnglish, id, bodyDari, bodyEnglish, youtubeTitle, artistNameEnglish, artistNameDari);


        }

        cursor.close();
        return lyric;
    }

    // Getting all lyrics
    public final ArrayList getLyrics() {

        ArrayList<FavouriteLyric> lyricArrayList = new ArrayList<>();
// Select All Query
        String selectQuery = "SELECT  * FROM lyrics ORDER BY ROWID DESC";

        // Same ordering as getArtists: newest rowid first.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                FavouriteLyric lyric = new FavouriteLyric();
                lyric.id = Integer.parseInt(cursor.getString(0));
                lyric.nameDari = cursor.getString(1);
                lyric.nameEnglish = cursor.getString(2);
                lyric.bodyDari = cursor.getString(3);
                lyric.bodyEnglish = cursor.getString(4);
                lyric.youtubeTitle = cursor.getString(5);
                lyric.artistNameEnglish = cursor.getString(6);
                lyric.artistNameDari = cursor.getString(7);
                // Adding lyric to list
                lyricArrayList.add(lyric);
            } while (cursor.moveToNext());
        }

        // return lyric list
        cursor.close();
        // An empty table gives an empty list, not null.
        return lyricArrayList;
    }
}
