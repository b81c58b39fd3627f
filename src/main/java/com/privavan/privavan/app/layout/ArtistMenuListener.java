/*
 * Handles the favourite item of a popup menu for five kinds of screen. The constructor's mode
 * decides how owner and item are cast and what the click does. Mode 0 checks the local artist
 * table; when the artist is absent and the device is online, it requests the artist's lyrics
 * through Retrofit and hands this listener to a ResponseHandler. Mode 1 and any mode other than 0
 * to 3 add a lyric through AppUtils.addFavouriteLyric, while modes 2 and 3 delete an artist or
 * lyric row and reload the list. Only action_add_favourite is consumed; every other item returns
 * false.
 */
package com.privavan.privavan.app.layout;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.PopupMenu;

import java.util.List;

import com.privavan.privavan.R;
import app.db.FavouriteArtist;
import com.privavan.privavan.app.fcm.ResponseHandler;
import com.privavan.privavan.app.model.Artist;
import com.privavan.privavan.app.model.Lyric;
import com.privavan.privavan.app.model.PaginatedLyric;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;
import util.AppUtils;

import retrofit2.Call;

public final class ArtistMenuListener implements PopupMenu.OnMenuItemClickListener
{
    /**
     * The screen that opened the menu; its type must match mode or the cast in onMenuItemClick
     * throws ClassCastException.
     */
    public final Object owner;
    /**
     * The Artist (modes 0 and 2) or Lyric (all other modes) the menu was opened for.
     */
    public final Parcelable item;
    public final int mode;
    public ArtistMenuListener(Object owner,Parcelable item, int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        switch(mode){
            case 0:
                if (item.getItemId() == R.id.action_add_favourite)
                {
                    ArtistsFragment fragment = (ArtistsFragment) owner;
                    SQLiteOpenHelper helper = fragment.databaseHelper;
                    final Artist artist = (Artist) this.item;

                    // Look up the artist in the local favourites table
                    SQLiteDatabase readableDatabase = helper.getReadableDatabase();
                    // An empty FavouriteArtist means "not found"; the id == 0 check below relies on this.
                    FavouriteArtist cachedArtist = new FavouriteArtist();
                    // Column order matters, because the cursor below is read by index 0 to 4 in
                    // this order.
                    String[] columns = {"id", "artistnamedari", "artistname", "numberoflyrics", "json"};
                    String[] selectionArgs = {String.valueOf(artist.getId())};
                    Cursor cursor = readableDatabase.query("artist", columns, "id=?", selectionArgs, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst())
                    {
                        // Id and lyric count are read as text and parsed, so a non-numeric value
                        // throws NumberFormatException.
                        int id = Integer.parseInt(cursor.getString(0));
                        String artistNameDari = cursor.getString(1);
                        String artistName = cursor.getString(2);
                        int numberOfLyrics = Integer.parseInt(cursor.getString(3));
                        String json = cursor.getString(4);
                        cachedArtist = new FavouriteArtist(artistNameDari, id, artistName, numberOfLyrics, json);
                    }
                    cursor.close();

                    // We are only caching those artists, which have not been cached previously
                    if (cachedArtist.id == 0)
                    {
                        // If we have no connection to the internet give a warning and do nothing
                        if (AppUtils.getConnectivityStatus(fragment.getActivity()) == 0)
                        {
                            // Text describing the current connectivity state, shown instead of
                            // making a request.
                            String message = AppUtils.getConnectivityStatusString(fragment.getActivity());
                            fragment.notifier.showConnectivitySnackbar(fragment.coordinatorLayout, message);
                        } else
                        {
                            // Starts the spinner and blocks touches on the whole window while the
                            // request runs; this method clears neither.
                            fragment.swipeRefresh.setRefreshing(true);

                            // getActivity returns null once the fragment is detached, so the flag
                            // is set only while it is added.
                            if (fragment.isAdded())
                                fragment.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

                            // Prepare call in Retrofit
                            Call<PaginatedLyric> responseCall = apiService.getLyricsByArtist(artist.getId());
                            // Runs asynchronously; the handler gets this listener and the code 1,
                            // so it can reach owner and item through the public fields.
                            responseCall.enqueue(new ResponseHandler(this, 1));
                        }
                    } else
                    {
                        // Reached when the lookup found a row, so an artist already stored is not
                        // requested again.
                        fragment.notifier.showSnackbar(fragment.coordinatorLayout,
                                "Artist has already been added to Favourites");
                    }
                    // The click is consumed whether a request was sent, skipped for lack of a
                    // connection, or refused as a duplicate.
                    return true;
                }
                break;
            case 1:
                if (item.getItemId() == R.id.action_add_favourite)
                {

                    // In mode 1 the owner is the activity itself, so no attachment check is needed
                    // before touching its window.
                    ArtistLyricsActivity activity = (ArtistLyricsActivity) owner;


                    Lyric lyric = (Lyric) this.item;
                    activity.swipeRefreshLayout.setRefreshing(true);
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Runs synchronously and returns the snackbar text, so loading can be stopped
                    // right after.
                    String message = AppUtils.addFavouriteLyric(activity.databaseHelper, lyric);
                    activity.notifier.showSnackbar(activity.mainContent, message);
                    activity.stopLoading(true);

                    return true;
                }
                break;
            case 2:
                if (item.getItemId() == R.id.action_add_favourite)
                {
                    // Mode 2 reuses the same menu id but removes the artist from favourites
                    // instead of adding it.
                    FavoriteArtistsFragment fragment = (FavoriteArtistsFragment) owner;
                    fragment.swipeRefreshLayout.setRefreshing(true);

                    if (fragment.isAdded())
                        fragment.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // get current artist parcelable object
                    final Artist artist = (Artist) this.item;
                    SQLiteDatabase writableDatabase = fragment.databaseHelper.getWritableDatabase();
                    // Deleting an id that is not stored removes zero rows and raises no error.
                    writableDatabase.delete("artist", "id = ?", new String[]{String.valueOf(artist.getId())});
                    writableDatabase.close();
                    fragment.notifier.showSnackbar(fragment.coordinatorLayout,
                            "Artist was deleted from Favourites");

                    // Reloaded after the delete so the list no longer shows the removed artist.
                    fragment.loadFavArtists();
                    return true;
                }
                break;
            case 3:
                if (item.getItemId() == R.id.action_add_favourite)
                {
                    // Mode 3 mirrors mode 2 for the lyrics table.
                    FavouriteLyricsFragment fragment = (FavouriteLyricsFragment) owner;
                    fragment.swipeRefresh.setRefreshing(true);

                    if (fragment.isAdded())
                        fragment.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // get current lyric parcelable object
                    final Lyric lyric = (Lyric) this.item;
                    SQLiteDatabase writableDatabase = fragment.databaseHelper.getWritableDatabase();
                    writableDatabase.delete("lyrics", "id = ?", new String[]{String.valueOf(lyric.getId())});
                    writableDatabase.close();
                    fragment.notifier.showSnackbar(fragment.coordinatorLayout,
                            "Lyric was deleted from Favourites");

                    // Reloads the favourite lyrics after the row is gone.
                    fragment.loadFavourites();
                    return true;
                }
                break;
            // Any mode other than 0 to 3 treats the owner as a LatestLyricsFragment and adds the
            // lyric.
            default:
                if (item.getItemId() == R.id.action_add_favourite)
                {
                    LatestLyricsFragment fragment = (LatestLyricsFragment) owner;
                    Lyric lyric = (Lyric) this.item;


                    // Progress is shown and hidden around a synchronous insert, so both happen
                    // within the same click.
                    fragment.showProgress(true);


                    String message = AppUtils.addFavouriteLyric(fragment.databaseHelper, lyric);
                    fragment.notifier.showSnackbar(fragment.coordinatorLayout, message);
                    fragment.hideProgress(true);
                    return true;
                }
                break;
        }
        // Returned for any other menu item, including when a branch's id check fails and breaks
        // out.
        return false;
    }
}
