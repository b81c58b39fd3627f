/*
 * Wraps a private named preferences file and the context's default preferences, storing access
 * token fields, the ad-removal flag, a JSON list of background Firebase data and a per-install
 * GUID. One editor is created per instance and reused by every setter, so a commit or apply in one
 * method also writes any pending edits left by another.
 */
package com.privavan.privavan.app.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.fcm.FirebaseData;
import com.privavan.privavan.app.model.AccessToken;
import com.google.gson.reflect.TypeToken;

import util.AppUtils;

import java.util.ArrayList;
import java.util.UUID;

public final class AppPreferences {
    public final SharedPreferences appPrefs;
    public final SharedPreferences.Editor editor;
    public final SharedPreferences defaultPrefs;

    public AppPreferences(Context context) {

        appPrefs = context.getSharedPreferences("afghan_song_lyrics_app_pref", Context.MODE_PRIVATE);
        editor = appPrefs.edit();
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Writes each token field as a string and commits synchronously; a null app-needs-updating
     * flag is stored as false.
     */
    public final void saveAccessToken(AccessToken accessToken) {

        editor.putString("token", accessToken.getAccess_token());
        editor.putString("token_type", accessToken.getToken_type());
        editor.putString("token_issue_date", accessToken.getIssued());
        editor.putString("token_expiry_in_minute", accessToken.getExpires_in());
        editor.putString("token_expiry_date", accessToken.getExpires());
        editor.putBoolean("app_needs_updating", ((accessToken.getAppNeedsUpdating() != null) && accessToken.getAppNeedsUpdating()));
        editor.commit();
    }

    /**
     * Rebuilds a token from the stored strings, with null for keys never saved; hasExpired is
     * always set false and the stored expiry is never compared.
     */
    public final AccessToken getAccessToken() {
        AccessToken token = new AccessToken();
        token.setAccess_token(appPrefs.getString("token", null));
        token.setToken_type(appPrefs.getString("token_type", null));
        token.setExpires_in(appPrefs.getString("token_expiry_in_minute", null));
        token.setIssued(appPrefs.getString("token_issue_date", null));
        token.setExpires(appPrefs.getString("token_expiry_date", null));
        token.setAppNeedsUpdating(appPrefs.getBoolean("app_needs_updating", false));
        token.setHasExpired(false);
        return token;
    }


    public final boolean isAdRemoved() {
        return appPrefs.getBoolean("isRemoveAd", false);
    }

    public final void setAdRemoved(boolean isRemoved) {
        editor.putBoolean("isRemoveAd", isRemoved);
        editor.apply();
    }

    /**
     * Parses the JSON stored under background_firebasedata into a list, reading an empty string
     * when the key is absent.
     */
    public final ArrayList<FirebaseData> getBackgroundFirebaseData() {
        String jsonString = appPrefs.getString("background_firebasedata", "");
        return AppUtils.getGson().fromJson(jsonString, new TypeToken<ArrayList<FirebaseData>>() {
        }.getType());
    }




    /**
     * Creates a random UUID on first use and stores it, so later calls return the same value until
     * the app's data is cleared.
     */
    public final String getApplicationGuid() {
        String applicationGuid = appPrefs.getString("application_guid", "");
        if (applicationGuid.isEmpty()) {
            applicationGuid = UUID.randomUUID().toString();
            MyApplication.getInstance().getPrefs().editor.putString("application_guid", applicationGuid);
            MyApplication.getInstance().getPrefs().editor.commit();
            editor.putString("application_guid", applicationGuid);
            editor.commit();
        }
        return applicationGuid;
    }
}
