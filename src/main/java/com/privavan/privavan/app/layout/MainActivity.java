/*
 * Hosts the app's five-tab bottom navigation and wires ad, consent and notification handling
 * around it. onCreate sets up the ad SDK's consent flow and starts it, builds the toolbar and
 * tabs, may show a one-time protected-apps prompt, and, unless ads are removed, requests adverts
 * for a bottom sheet. Tab changes go through selectTab, which swaps the fragment in the container,
 * sets the title and collapses the app bar on every tab except artists. Connectivity and local
 * push receivers are registered in onResume and unregistered in onPause. Interstitial callbacks
 * reload the ad after it hides or fails to display, and back off exponentially after load
 * failures.
 */
package com.privavan.privavan.app.layout;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.privavan.privavan.R;
import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.common.PreferenceToggleListener;
import com.privavan.privavan.app.common.Notifier;
import com.privavan.privavan.app.common.ProtectedAppsHelper;
import com.privavan.privavan.app.model.Advert;
import com.privavan.privavan.app.model.Banner;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;
import com.privavan.privavan.app.service.DetectAppNotificationService;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import setup.ActivitySetup;
import util.AppUtils;

/**
 * Also acts as the interstitial's listener; failedAdLoads carries the failure streak between the
 * load callbacks at the end of the class.
 */
public class MainActivity extends AppCompatActivity implements LatestLyricsListener, ArtistFragmentListener, FavouriteLyricsListener, MaxAdListener {


    public Toolbar toolbar;

    public AppBarLayout appBar;

    public CollapsingToolbarLayout collapsingToolbar;

    public AHBottomNavigation bottomNavigation;

    public CoordinatorLayout mainContent;

    public AppCompatButton removeAdvertButton;

    public static final String TAG = ArtistsFragment.class.getSimpleName();
    /**
     * Used to show a snackbar in mainContent when onCreate finds no connectivity.
     */
    public Notifier helper;
    /**
     * Read in onBackPressed; when true, back on the artists tab exits without offering the rate
     * dialog.
     */
    public boolean rateDialogShown;
    /**
     * Cached by updateNotificationBadge; onResume reads it right after the refresh.
     */
    public int notificationCount = 0;
    /**
     * Matches only local broadcasts with action pushNotification; pushReceiver is registered
     * against it.
     */
    public final IntentFilter PushNotificationFilter = new IntentFilter("pushNotification");
    /**
     * Holds the fragment last built by selectTab; stays null until a tab is first selected.
     */
    public Fragment currentFragment = null;
    /**
     * Two instances of one receiver type, told apart by the second argument; connectivityReceiver
     * is registered with the context for system broadcasts, pushReceiver only with
     * LocalBroadcastManager.
     */
    public final LocalInternetReceiver connectivityReceiver = new LocalInternetReceiver(this, 0);
    public final LocalInternetReceiver pushReceiver = new LocalInternetReceiver(this, 1);
    public Advert currentAdvert;
    /**
     * Null-checked and checked for readiness before selectTab shows it.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Count of consecutive load failures, reset to zero on a successful load; it sets the retry
     * delay.
     */
    public int failedAdLoads;
    /**
     * Looked up only when ads are removed or when showBannerAdvert runs, so it can still be null
     * elsewhere.
     */
    public com.applovin.mediation.ads.MaxAdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


// init ApplovinSdk

        AppLovinSdkSettings settings = new AppLovinSdkSettings( this );
// Show a user consent dialog.
        settings.getTermsAndPrivacyPolicyFlowSettings().setEnabled( true );
// Specify a privacy policy URL.
        settings.getTermsAndPrivacyPolicyFlowSettings().setPrivacyPolicyUri( Uri.parse("https://www.melodynotes.example/Home/Privacy")  );
// Specify terms of service URL.
        settings.getTermsAndPrivacyPolicyFlowSettings().setTermsOfServiceUri( Uri.parse("https://www.melodynotes.example/Home/Term") );
        // Consent and age flags are set before the SDK instance is created and initialized below,
        // so initialization already sees them.
        AppLovinPrivacySettings.setHasUserConsent( true, this );
// Set whether or not the user is age restricted.
        AppLovinPrivacySettings.setIsAgeRestrictedUser( false, this );
    AppLovinSdk.getInstance(settings, this ).setMediationProvider( "max" );
    AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
    // AdsSdkInitListener receives this activity and handles initialization completion.
    AppLovinSdk.initializeSdk( this, new AdsSdkInitListener(this) );
    // Requests the SDK's consent flow for an existing user; NoOpCmpListener receives the outcome.
    AppLovinSdk.getInstance(this).getCmpService().showCmpForExistingUser(this, new NoOpCmpListener());


// End init Applovinsdk

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mainContent = findViewById(R.id.main_content);

       new ActivitySetup(this);

        helper = new Notifier();

        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitleEnabled(false);

        appBar = findViewById(R.id.appbar);
        ImageView backdrop = findViewById(R.id.backdrop);
        bottomNavigation = findViewById(R.id.bottom_navigation);

        // The order in which these items are added fixes the tab indices: 0 artists, 1 latest
        // lyrics, 2 favourite artists, 3 favourite lyrics, 4 more. selectTab's switch and the
        // badge on index 1 depend on that order.
        AHBottomNavigationItem artists = new AHBottomNavigationItem(R.string.title_artists, R.drawable.ic_home, R.color.white);

        AHBottomNavigationItem latestLyrics = new AHBottomNavigationItem(R.string.title_latest_lyrics, R.drawable.ic_lyrics, R.color.white);

        AHBottomNavigationItem favouriteArtists = new AHBottomNavigationItem(R.string.title_fav_artists_short, R.drawable.ic_fav_artist, R.color.white);

        AHBottomNavigationItem favouriteLyrics = new AHBottomNavigationItem(R.string.title_fav_lyrics_short, R.drawable.ic_fav_lyrics, R.color.white);

        AHBottomNavigationItem more = new AHBottomNavigationItem(R.string.title_more, R.drawable.ic_more, R.color.white);


        // Add  items into the bottom navigation view
        bottomNavigation.addItem(artists);
        bottomNavigation.addItem(latestLyrics);
        bottomNavigation.addItem(favouriteArtists);
        bottomNavigation.addItem(favouriteLyrics);
        bottomNavigation.addItem(more);

        bottomNavigation.setAccentColor(Color.parseColor("#FF5722"));

        bottomNavigation.setBehaviorTranslationEnabled(false);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        // Set listeners
        bottomNavigation.setOnTabSelectedListener(new TabSelectedListener(this));

        // Skipped on recreation, when the fragment manager restores the container's previous
        // fragment.
        if (savedInstanceState == null) {
            bottomNavigation.setCurrentItem(0);

        }

        ProtectedAppsHelper protectedAppsHelper = new ProtectedAppsHelper(this);
        // Once skipProtectedAppsMessage is true in the ProtectedApps preferences, the prompt below
        // is never built again.
        SharedPreferences pref = this.getSharedPreferences("ProtectedApps", MODE_PRIVATE);
        boolean shownMessage = pref.getBoolean("skipProtectedAppsMessage", false);
        if (!shownMessage) {
            final SharedPreferences.Editor protectedAppsEditor = pref.edit();
            Intent intent = new Intent();
            intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
            // The prompt applies only if the vendor's protected-apps settings activity resolves on
            // this device; otherwise the flag is stored at once so this check does not repeat.
            boolean huawei = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
            if (huawei) {
                AppCompatCheckBox doNotShowMessage = new AppCompatCheckBox(this);
                doNotShowMessage.setText("Do not show again");
                // The checkbox writes through protectedAppsEditor via PreferenceToggleListener
                // mode 0; the positive button goes to DialogButtonListener mode 3.
                doNotShowMessage.setOnCheckedChangeListener(new PreferenceToggleListener(protectedAppsHelper, protectedAppsEditor, 0));
                FrameLayout container = new FrameLayout(this);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 50;
                doNotShowMessage.setLayoutParams(params);
                container.addView(doNotShowMessage);
                new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Huawei Protected Apps")
                        .setMessage(String.format("%s requires to be enabled in 'Protected Apps' for notifications to function properly.%n", getString(R.string.app_name)))
                        .setView(container)
                        .setPositiveButton("Protected Apps", new DialogButtonListener(protectedAppsHelper,3))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();

            } else {
                protectedAppsEditor.putBoolean("skipProtectedAppsMessage", true);
                // apply writes the flag asynchronously, so onCreate does not wait on storage.
                protectedAppsEditor.apply();

            }

        }

        removeAdvertButton = findViewById(R.id.btn_remove_advert_message);
        removeAdvertButton.setOnClickListener(new SettingsClickListener(this,2));

        // With ads removed, the remove-ads button and the banner view are both hidden, and no
        // adverts are requested.
        if (MyApplication.getInstance().getPrefs().isAdRemoved()) {
            removeAdvertButton.setVisibility(View.GONE);
            adView = findViewById(R.id.maxAdView);
            adView.setVisibility(View.GONE);
        }
        if(!MyApplication.getInstance().getPrefs().isAdRemoved()) {
            // The custom advert sheet is built only when ads are not removed; the dialog and its
            // behavior are handed to AdvertResponseCallback.
            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
            View sheetView = LayoutInflater.from(this).inflate(R.layout.activity_customadvert, null);
            mBottomSheetDialog.setContentView(sheetView);
            // The behavior attaches to the sheet view's parent, which exists only after
            // setContentView has placed the view in the dialog.
            final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            CoordinatorLayout coordinatorLayout = mBottomSheetDialog.findViewById(R.id.customadvert);
            // Uses the full display height in pixels from system resources, so the sheet content
            // fills the screen.
            coordinatorLayout.setMinimumHeight(Resources.getSystem().getDisplayMetrics().heightPixels);

            // Status 0 from AppUtils is treated as offline: a snackbar shows the status text and
            // no request is sent.
            if (AppUtils.getConnectivityStatus(this) == 0) {
                String message = AppUtils.getConnectivityStatusString(this);
                helper.showSnackbar(mainContent, message);
            }else {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

                // enqueue runs the request asynchronously and reports the outcome to
                // AdvertResponseCallback.
                apiService.getAdverts().enqueue(new AdvertResponseCallback(this, mBottomSheetDialog, mBehavior));
            }

        }
    }


    /**
     * Shows one custom banner per call and reschedules itself through BannerRotationTask, cycling
     * through bannerList by a persisted index. Example: with three banners and a stored index of
     * 3, the index wraps to 0, banner 0 is shown for its own duration, and 1 is stored for the
     * next call.
     */
    public static void showBannerAdvert(MainActivity activity, ArrayList<Banner> bannerList) {
        // This 5-second default applies when the list is null or empty, so the next rotation is
        // still scheduled.
        int bannerMilliSeconds = 5000;

        RelativeLayout customAdvertLayout = activity.findViewById(R.id.bannerCustomAdvert);

        ImageView bannerAdImage = activity.findViewById(R.id.bannerAdvertImg);
        activity.adView = activity.findViewById(R.id.maxAdView);

        if(bannerList != null && bannerList.size() > 0) {
            customAdvertLayout.setVisibility(View.VISIBLE);
            // A custom banner takes the place of the SDK banner view.
            activity.adView.setVisibility(View.GONE);

            int counter = MyApplication.getInstance().getPrefs().appPrefs.getInt("ad_banner_watched_index", 0);

            if(counter >= bannerList.size()) {
                counter = 0;
            }
            Banner currentObject = bannerList.get(counter);

            bannerMilliSeconds = currentObject.getMilliSecondsToShow();

            // A signature taken from the current time makes Glide miss its cache, so the image is
            // fetched fresh on each rotation.
            Glide.with(activity).load(currentObject.getImageUrl()).signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))).into(bannerAdImage);
            if (!currentObject.getUrlToOpen().startsWith("https://")) {
                bannerAdImage.setOnClickListener(new MultiClickListener(activity, 0));
            } else {
                bannerAdImage.setOnClickListener(new BannerClickListener(0, activity,currentObject));
            }


            SharedPreferences.Editor editor = MyApplication.getInstance().getPrefs().editor;
            // May store an index one past the end; the wrap check above resets it on the next
            // call.
            editor.putInt("ad_banner_watched_index", counter + 1);
            editor.apply();
        }

        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new BannerRotationTask(activity,bannerList,customAdvertLayout), bannerMilliSeconds);
    }



    /**
     * Recomputes notificationCount from the stored background notification data, counting a null
     * list as zero, and then refreshes the tab badge.
     */
    public void updateNotificationBadge() {
        ArrayList<?> myNotifications = MyApplication.getInstance().getPrefs().getBackgroundFirebaseData();
        if(myNotifications != null) {
            notificationCount = myNotifications.size();
        } else {
            notificationCount = 0;
        }
        // A count of 0 clears the badge. Index 1 is the Latest Lyrics tab.
        if (notificationCount > 0) {
            bottomNavigation.setNotification("" + notificationCount, 1);
        } else {
            bottomNavigation.setNotification("", 1);
        }
    }

    /**
     * Registers both receivers on every resume; onPause unregisters them, and unregistering a
     * receiver that is not registered throws, so the two calls must stay paired.
     */
    @Override
    public void onResume() {

        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, PushNotificationFilter);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);

        // The push receiver is not registered while the activity is paused, so the count is
        // recomputed here.
        updateNotificationBadge();
        if (notificationCount > 0) {
            bottomNavigation.setNotification("" + notificationCount, 1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Intent broadcastIntent = new Intent(this, DetectAppNotificationService.class);
        startService(broadcastIntent);
    }

    /**
     * Collapses the app bar without animation and hides the collapsing title; every tab except
     * artists uses this.
     */
    public void collapseToolbar() {
        appBar.setExpanded(false, false);
        collapsingToolbar.setTitleEnabled(false);
    }

    /**
     * Builds a new fragment for the chosen tab on each call and replaces the container's content
     * with it. An unknown position leaves currentFragment unchanged and the title at Artists.
     */
    public void selectTab(int position) {

        String title = "Artists";
        switch (position) {
            case 0:
                currentFragment = new ArtistsFragment();
                title = "Artists";
                break;
            case 1:
                currentFragment = new LatestLyricsFragment();
                title = "Latest Lyrics";
                break;
            case 2:
                currentFragment = new FavoriteArtistsFragment();
                title = "My Favourite Artists";
                break;
            case 3:
                currentFragment = new FavouriteLyricsFragment();
                title = "My Favourite Lyrics";
                break;
            case 4:
                currentFragment = new MoreFragment();
                title = "More Options";
                // The interstitial appears only when switching to the More tab, if one is loaded
                // and ads are not removed; onAdHidden then loads the next one.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    if (!MyApplication.getInstance().getPrefs().isAdRemoved()) {
                        interstitialAd.showAd();
                    }
                }
                break;
        }

        if (currentFragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // getTag() on a fresh fragment instance returns null, so the fragment is added without
            // a tag.
            fragmentTransaction.replace(R.id.container, currentFragment, currentFragment.getTag());
            fragmentTransaction.commit();

            // commit only schedules the transaction, so the container can still hold the old
            // fragment at this point; the toolbar check therefore uses currentFragment directly.
            Fragment frg = null;

            if (currentFragment != null) {
                frg = currentFragment;
            } else {
                frg = getSupportFragmentManager().findFragmentById(R.id.container);
            }

            if (frg instanceof ArtistsFragment) {
                collapsingToolbar.setTitleEnabled(true);
            } else {
                collapseToolbar();
            }

            toolbar.setTitle(title);
        }
    }

    /**
     * On any other tab, back returns to the artists tab. On the artists tab it exits at once if
     * the rate dialog was already shown or the user opted out; otherwise it shows the rate dialog
     * instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (bottomNavigation.getCurrentItem() != 0) {
            //show artists
            selectTab(0);
            bottomNavigation.setCurrentItem(0);
        } else {
            SharedPreferences pref = getSharedPreferences("rateApp", MODE_PRIVATE);
            boolean skipRateDialog = pref.getBoolean("skipRateDialog", false);
            if ((rateDialogShown) || (skipRateDialog)) {
                finish();
                super.onBackPressed();

            } else {
                final SharedPreferences rateAppSharedPreferences = getSharedPreferences("rateApp", MODE_PRIVATE);
                boolean skipRateDialog2 = rateAppSharedPreferences.getBoolean("skipRateDialog", false);
                if (!skipRateDialog2) {
                    final SharedPreferences.Editor editor = rateAppSharedPreferences.edit();
                    AppCompatCheckBox doNotShowDialog = new AppCompatCheckBox(this);
                    doNotShowDialog.setText("Do not show again");
                    // PreferenceToggleListener mode 1 writes the opt-out into the same rateApp
                    // preferences that skipRateDialog is read from.
                    doNotShowDialog.setOnCheckedChangeListener(new PreferenceToggleListener(this, editor, 1));
                    FrameLayout container = new FrameLayout(this);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = 50;
                    doNotShowDialog.setLayoutParams(params);
                    container.addView(doNotShowDialog);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Do you want to rate Melody Notes?");
                    // Not cancelable, so the dialog closes only through one of its three buttons,
                    // each routed to DialogButtonListener with its own mode (0, 1, 2).
                    builder.setCancelable(false);
                    builder.setTitle("Rate App");
                    builder.setView(container);
                    builder.setNegativeButton("NO",new DialogButtonListener(this,0));
                    builder.setNeutralButton("Exit App",new DialogButtonListener(this,1));
                    builder.setPositiveButton("YES",new DialogButtonListener(this,2));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }

            }
        }

        // Re-applies the toolbar state for whatever fragment the container holds at this moment.
        Fragment frg = getSupportFragmentManager().findFragmentById(R.id.container);


        if (frg instanceof ArtistsFragment) {
            collapsingToolbar.setTitleEnabled(true);
        } else {
            collapseToolbar();
        }


    }


    /**
     * A successful load resets the streak, so the next failure waits 2 seconds again.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        failedAdLoads = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        failedAdLoads++;
        // The delay is 2 to the power min(6, failures) seconds: 2 s after the first failure, then
        // 4 s and 8 s, capped at 64 s from the sixth failure on. ActionRunnable mode 8 is posted
        // on the main looper after that delay.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, failedAdLoads)));
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this,8), delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Loads the next interstitial as soon as the current one is dismissed, so one can be ready
        // for the next visit to the More tab.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display also triggers a fresh load instead of keeping the failed ad.
        interstitialAd.loadAd();
    }
}
