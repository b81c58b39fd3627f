/*
 * Startup screen that prepares the network stack and then hands off to MainActivity. onCreate
 * updates the security provider and shows the app version. When a connection exists, it queues an
 * artists request on the shared Retrofit instance with a SplashCallback tagged 0, and fetchLyrics
 * queues the first page of lyrics with a callback tagged 1. Whenever connectivity status is 0,
 * both paths skip the network and call openMainActivity directly. A result with request code 121
 * runs fetchLyrics again.
 */
package com.privavan.privavan.app.layout;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.privavan.privavan.R;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import retrofit2.Call;
import com.google.android.gms.security.ProviderInstaller;
import util.AppUtils;

public class SplashScreenActivity extends Activity {

    public static final int DEFAULT_OFFSET = 0;

    /**
     * Lyrics page size; with DEFAULT_OFFSET, the first request asks for items 0 through 49.
     */
    public final int pageSize = 50;

    static {
        // Runs once when the class is initialised, before onCreate, so the native library is
        // loaded before any instance exists.
        System.loadLibrary("keys");
    }

    public final void fetchLyrics() {
        boolean isConnected = AppUtils.getConnectivityStatus(this) != 0;
        if (!isConnected) {
            openMainActivity();
        } else {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call call = apiService.getAllLyrics(pageSize,
                    DEFAULT_OFFSET);

            // Setup callback
            call.enqueue(new SplashCallback(this, 1));
        }
    }

    public final void openMainActivity() {
        // Load main screen
        Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
        // Finishing right after the start removes the splash from the back stack, so Back from the
        // main screen does not return here.
        startActivity(i);

        // close this activity
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 121) {
            fetchLyrics();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        try {
            // If the provider update fails in a repairable way, a Play services error dialog is
            // offered; if Play services are absent, the failure is only logged; startup continues
            // in both cases.
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {
            GoogleApiAvailability.getInstance()
                    .getErrorDialog(this, e.getConnectionStatusCode(), 0, null).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.e("SecurityException", "Google Play Services not available.");
        }

        TextView versionTxt = findViewById(R.id.app_version);
        // Builds a label such as "Version: 2.3"; if the package lookup fails, the label reads just
        // "Version: ".
        StringBuilder appVersion = new StringBuilder();
        appVersion.append("Version: ");
        String versionName;
        try {
            versionName = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        appVersion.append(versionName);
        versionTxt.setText(appVersion.toString());

        // Without connectivity go straight to the main screen
        boolean isConnected = AppUtils.getConnectivityStatus(this) != 0;
        if (!isConnected) {
            openMainActivity();
        }else {
            // The shared Retrofit instance is built with the three 15 arguments only if nothing
            // has created it yet; fetchLyrics goes through ApiClient.getClient() instead.
            if (ApiClient.retrofit == null) {
                ApiClient.createRetrofit(15, 15, 15);
            }
            ApiInterface apiService = ApiClient.retrofit.create(ApiInterface.class);

            Call call = apiService.getArtists();

            // Setup callback
            call.enqueue(new SplashCallback(this, 0));
        }

        // Runs after the connectivity branch, so it happens whether the app is online or has
        // already started the main screen.
        new com.android.billingclient.api.f0_2(0).a = true;

        // Set up the billing client
        androidx.constraintlayout.core.state.b listener =
                new androidx.constraintlayout.core.state.b(9);
        com.android.billingclient.api.d_2 billingClient =
                new com.android.billingclient.api.d_2(this, listener);
        billingClient.C(new android.support.v4.media.n_2(2,
                this, billingClient));
    }
}
