package com.privavan.privavan.app.common;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.privavan.privavan.R;

/**
 * The settings screen: switches for new-lyric notifications, their sound and the song video,
 * stored in the default preferences.
 */
public class AppCompatPreferenceActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each switch in pref_settings saves itself to the default preferences; nothing here reads
        // them.
        addPreferencesFromResource(R.xml.pref_settings);
    }
}
