/*
 * Handles device token refreshes and incoming push data messages. On a new token, the device id,
 * token and application GUID are registered with the server. A data message is parsed into the
 * shared fb object. An update fetches the lyric and hands it to LyricUpdateCallback. A new lyric
 * is fetched for each matching favourite artist, appended to a JSON list kept in preferences, and,
 * when the new-message setting is on or the artist is a favourite, shown in a notification that
 * opens MainActivity with that list. When an activity is resumed, a local "pushNotification"
 * broadcast is sent as well.
 */
package com.privavan.privavan.app.fcm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.common.AppPreferences;
import com.privavan.privavan.app.common.Notifier;
import com.privavan.privavan.app.layout.MainActivity;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.db.FavouriteArtist;
import app.db.LyricsDatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import util.AppUtils;

import lifecycle.ActivityLifecycleTracker;

import com.google.gson.JsonObject;

import retrofit2.Call;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * One instance is reused for every message: handleMessage overwrites its fields and appends
     * this same object to the saved list.
     */
    public final FirebaseData fb = new FirebaseData();
    public Notifier notifier;
    /**
     * Serves both as the minimum data-map size and as the ResponseHandler mode for token
     * registration.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onMessageReceived(RemoteMessage message) {

        // A message with an empty data map is ignored. Any exception from handleMessage, such as a
        // missing key or a non-numeric id, drops the message silently.
        if (message.getData().size() > DEFAULT_VALUE) {
            try {
                handleMessage(message);
            } catch (Exception e) {
                // Ignored.
            }
        }
    }

    @Override
    public final void onNewToken(String refreshedToken) {
        Log.d("FireBaseMessaging", "Refreshed token received");
        final String clientGuid = MyApplication.getInstance().getPrefs().getApplicationGuid();
        JsonObject params = new JsonObject();
        params.addProperty("deviceId", Settings.Secure.getString(MyApplication.appContext.getContentResolver(), "android_id"));
        params.addProperty("regId", refreshedToken);
        params.addProperty("clientGuid", clientGuid);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call call = apiInterface.registerDevice(params);
        // Mode 0 makes ResponseHandler do nothing on success or failure, so a failed registration
        // is not retried from here.
        call.enqueue(new ResponseHandler(this, DEFAULT_VALUE));
    }

    public final void handleMessage(RemoteMessage message) {
        // Uses the default locale and time zone; the string becomes the notification's second text
        // argument.
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String topic = "New lyric: " + message.getData().get("message");
        // Integer.parseInt throws on a missing or non-numeric value, and onMessageReceived
        // swallows that.
        fb.artistId = Integer.parseInt(message.getData().get("artistId"));
        fb.lyricId = Integer.parseInt(message.getData().get("lyricId"));
        // Only the exact lowercase string "true" marks an update; a missing key throws here.
        fb.isUpdate = message.getData().get("isUpdate").equals("true");

        // An update refetches the lyric by id, and LyricUpdateCallback receives both ids and the
        // database helper.
        if (fb.isUpdate) {
            final int lyricId = fb.lyricId;
            final int artistId = fb.artistId;
            final LyricsDatabaseHelper favouritesDb = new LyricsDatabaseHelper(this);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call call = apiService.getLyric(lyricId);
            call.enqueue(new LyricUpdateCallback(this, favouritesDb, lyricId, artistId));
        } else {
            final int artistId = fb.artistId;
            final int lyricId = fb.lyricId;
            final LyricsDatabaseHelper favouritesDb = new LyricsDatabaseHelper(this);
            final ArrayList<FavouriteArtist> favouriteArtists = favouritesDb.getArtists();

            if (favouriteArtists.size() > 0) {
                for (FavouriteArtist favourite : favouriteArtists) {
                    // A fetch is made only for a stored favourite whose id matches, and that
                    // FavouriteArtist row goes to the callback.
                    if (favourite.id == artistId) {
                        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                        Call call = apiService.getLyric(lyricId);
                        call.enqueue(new LyricAddCallback(favourite, favouritesDb));
                    }
                }
            }
        }

        // Updates end here, so only new lyrics are queued and notified.
        if (fb.isUpdate) {
            return;
        }

        ArrayList<FirebaseData> lstFirebaseData = MyApplication.getInstance().getPrefs().getBackgroundFirebaseData();

        // The saved list may be absent, in which case a new one is started.
        if (lstFirebaseData == null) {lstFirebaseData = new ArrayList<>();}

        lstFirebaseData.add(fb);

        AppPreferences preferences = MyApplication.getInstance().getPrefs();
        String json = AppUtils.getGson().toJson(lstFirebaseData);
        SharedPreferences.Editor editor = preferences.editor;
        editor.putString("background_firebasedata", json);
        // commit, unlike apply, writes synchronously before returning.
        editor.commit();

        Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
        // The list is read again from preferences rather than reusing lstFirebaseData.
        resultIntent.putParcelableArrayListExtra("lstFireBaseData", MyApplication.getInstance().getPrefs().getBackgroundFirebaseData());

        // App is in the foreground
        if (ActivityLifecycleTracker.resumed > ActivityLifecycleTracker.paused) {
            // The app counts as foreground when the lifecycle tracker has seen more resumes than
            // pauses; the local broadcast lets an open screen react before the notification
            // appears.
            Intent pushNotification = new Intent("pushNotification");
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            // The setting defaults to true when unset; a favourite artist is notified even with
            // the setting off.
            if (MyApplication.getInstance().getPrefs().defaultPrefs.getBoolean("notifications_receive_new_message", true) || isFavourite(this.fb.artistId)) {

                if (TextUtils.isEmpty("")) {
                    notifier = new Notifier(getApplicationContext());
                    // NEW_TASK is needed to start an activity from a non-activity context, and
                    // CLEAR_TASK replaces any existing task so MainActivity starts with the new
                    // extras.
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    notifier.showNotification(topic, timeStamp, resultIntent, null);
                } else {
                    notifier = new Notifier(getApplicationContext());
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    notifier.showNotification(topic, timeStamp, resultIntent, "");
                }
            }
        } else {
            // The background case applies the same rule without the broadcast.
            if (MyApplication.getInstance().getPrefs().defaultPrefs.getBoolean("notifications_receive_new_message", true) || isFavourite(this.fb.artistId)) {
                if (TextUtils.isEmpty("")) {
                    notifier = new Notifier(getApplicationContext());
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    notifier.showNotification(topic, timeStamp, resultIntent, null);
                } else {
                    notifier = new Notifier(getApplicationContext());
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    notifier.showNotification(topic, timeStamp, resultIntent, "");
                }
            }
        }

    }

    /**
     * Opens a fresh helper on each call and scans the stored favourites until a match; returns
     * false when there are none.
     */
    public final boolean isFavourite(int id) {
        final LyricsDatabaseHelper favouritesDb = new LyricsDatabaseHelper(getApplicationContext());
        final ArrayList<FavouriteArtist> favouriteArtists = favouritesDb.getArtists();
        boolean result = false;
        if (favouriteArtists.size() > 0) {
            for (FavouriteArtist artist : favouriteArtists) {
                if (artist.id == id) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

}
