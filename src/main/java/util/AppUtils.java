package util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.fcm.FirebaseData;
import com.privavan.privavan.app.model.Lyric;
import com.privavan.privavan.app.model.PaginatedLyric;

import java.util.ArrayList;

import app.db.LyricsDatabaseHelper;

/**
 * Helpers shared by the screens: connectivity state, the JSON parser, the avatar letter, the "new"
 * marks from stored push messages and the favourite-lyric insert.
 */
public final class AppUtils {

    /**
     * getConnectivityStatus returns one of these values. Callers test against 0 for offline.
     */
    public static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    /**
     * Created on the first getGson call and reused after that.
     */
    public static Gson gson;

    private AppUtils() {
    }

    /**
     * 0 when there is no connected network, 1 for Wi-Fi and 2 for any other connection.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // A network that is still connecting counts as not connected.
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return TYPE_NOT_CONNECTED;
        }
        // Ethernet, VPN and every other non-Wi-Fi type report as 2.
        return activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }

    /**
     * The snackbars compare these texts: only "Wifi enabled" and "Mobile data enabled" count as
     * online.
     */
    public static String getConnectivityStatusString(Context context) {
        switch (getConnectivityStatus(context)) {
            case TYPE_WIFI:
                return "Wifi enabled";
            case TYPE_MOBILE:
                return "Mobile data enabled";
            default:
                return "Not connected to Internet";
        }
    }

    /**
     * One parser for everything the app stores as JSON (favourite artists' lyrics, push messages).
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * The upper-case first letter of a name, or "?" for an empty one.
     */
    public static String firstLetter(String name) {
        // The name is trimmed first, so " al" gives "A".
        if (name == null || name.trim().isEmpty()) {
            return "?";
        }
        // toUpperCase uses the device locale, so under Turkish "i" becomes "İ". The substring
        // takes one UTF-16 unit, which can be half of a surrogate pair.
        return name.trim().substring(0, 1).toUpperCase();
    }

    /**
     * Marks the lyrics of a page that stored push messages name as new.
     */
    public static void processLyrics(PaginatedLyric page) {
        ArrayList<FirebaseData> pushed = MyApplication.getInstance().getPrefs().getBackgroundFirebaseData();
        // Returns with nothing marked when the page, its lyrics or the stored messages are
        // missing.
        if (page == null || page.getLyrics() == null || pushed == null) {
            return;
        }
        for (Lyric lyric : page.getLyrics()) {
            for (FirebaseData data : pushed) {
                // Every stored message is checked, so a lyric named by several messages is just
                // marked again. Nothing here clears the mark.
                if (data.lyricId == lyric.getId()) {
                    lyric.setIsNew(true);
                }
            }
        }
    }

    /**
     * Stores the lyric in the favourites table unless its id is there already, and returns the
     * message to show.
     */
    public static String addFavouriteLyric(LyricsDatabaseHelper helper, Lyric lyric) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Only the id column is read, because one matching row is enough to know the lyric is
        // stored.
        Cursor cursor = db.query("lyrics", new String[]{"id"}, "id=?",
                new String[]{String.valueOf(lyric.getId())}, null, null, null);
        boolean exists = cursor.moveToFirst();
        // Closed before the insert so the cursor is not left open.
        cursor.close();
        if (exists) {
            return "Lyric has already been added to Favourites";
        }
        ContentValues values = new ContentValues();
        // Keys must match the lyrics table's column names. Otherwise the insert fails and no row
        // is written.
        values.put("id", lyric.getId());
        values.put("nameDari", lyric.getNameDari());
        values.put("nameEnglish", lyric.getNameEnglish());
        values.put("bodyDari", lyric.getBodyDari());
        values.put("bodyEnglish", lyric.getBodyEnglish());
        values.put("youtubeTitle", lyric.getYoutubeTitle());
        values.put("artistNameEnglish", lyric.getArtistNameEnglish());
        values.put("artistNameDari", lyric.getArtistNameDari());
        db.insert("lyrics", null, values);
        return "Lyric added to Favourites";
    }
}
