/*
 * Sets up the process-wide application object: while the base context is attached it installs
 * multidex and crash reporting, then onCreate publishes the object and its context through static
 * fields, registers an activity lifecycle tracker and starts the Audience Network ads SDK.
 * attachBaseContext runs before onCreate, so crash reporting is already active for everything
 * onCreate does. getInstance() returns null until onCreate has run.
 */
package com.privavan.privavan.app.app;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.privavan.privavan.app.common.AdInitListener;
import com.privavan.privavan.app.common.AppPreferences;
import com.facebook.ads.AudienceNetworkAds;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import com.privavan.privavan.BuildConfig;
import lifecycle.ActivityLifecycleTracker;

import org.acra.ACRA;
import org.acra.config.CoreConfigurationBuilder;
import org.acra.config.MailSenderConfigurationBuilder;
import org.acra.data.StringFormat;

public class MyApplication extends Application {

    /**
     * Set in onCreate; AppConfig's static initializer reads it, so AppConfig must not be loaded
     * before that point.
     */
    public static Context appContext;
    public static MyApplication instance;
    public AppPreferences prefs;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public final void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/privavan/privavan/app/app/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);

        super.onCreate();

        // Assigned right after super.onCreate, so getInstance() is non-null for every step below.
        instance = this;

        // Enable vector drawables loaded from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        appContext = getApplicationContext();

        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

        // Skips SDK setup when it is already initialized in this process; AdInitListener logs the
        // outcome.
        if(!AudienceNetworkAds.isInitialized(appContext)){
            AudienceNetworkAds
                    .buildInitSettings(appContext)
                    .withInitListener(new AdInitListener())
                    .initialize();
        }

    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);

        // Reports are JSON built with BuildConfig fields and go to the mail sender plugin, which
        // attaches them as Crash.txt with a fixed body text.
        CoreConfigurationBuilder builder = new CoreConfigurationBuilder()
                //core configuration:
                .withBuildConfigClass(BuildConfig.class)
                .withReportFormat(StringFormat.JSON)
                .withPluginConfigurations(
                        new MailSenderConfigurationBuilder()
                                .withMailTo("crashreports@mail.example")
                                .withReportAsFile(true)
                                .withReportFileName("Crash.txt")
                                .withBody("This app crashed, please send the crash report to us to investigate further!")
                                .build()
                );

        ACRA.init(this, builder);

        MultiDex.install(this);
    }


    /**
     * Creates one AppPreferences on the first call and returns that same object afterwards, so all
     * callers share its editor.
     */
    public final AppPreferences getPrefs() {
        if (prefs == null)
            prefs = new AppPreferences(this);
        return prefs;
    }

}
