/*
 * Shows one artist's biography in Dari and in English, taken from the Parcelable and names passed
 * as intent extras. Each text is rendered as HTML. An empty text is replaced by a fixed "not
 * found" placeholder, and its share button is disabled. Sharing sends the artist name and text as
 * plain text through a chooser. A bottom sheet offers three font sizes. When ads are not removed,
 * an interstitial ad is loaded and reloaded with a growing delay after each failure.
 */
package com.privavan.privavan.app.layout;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.privavan.privavan.R;
import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.common.Notifier;
import com.privavan.privavan.app.model.Biography;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.safedk.android.utils.Logger;

import java.util.concurrent.TimeUnit;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ArtistBiographyActivity extends AppCompatActivity implements MaxAdListener {

    /**
     * Defaults to an empty string, which the toolbar title uses when no extras arrive.
     */
    public String artistNameDari = "";
    public String artistNameEnglish = "";
    public TextView dariBioText;
    public TextView dariTitle;
    public TextView englishBioText;
    public TextView englishTitle;
    public Biography biography;
    public CoordinatorLayout coordinatorLayout;
    public Notifier notifier;
    public ImageView shareDariButton;
    public ImageView shareEnglishButton;

    /**
     * Counts consecutive failed ad loads; it is reset by onAdLoaded and sets the backoff in
     * onAdLoadFailed.
     */
    public int adRetryCount;
    public MaxInterstitialAd interstitialAd;

    /**
     * Builds an ACTION_SEND plain-text intent whose subject is the app name. It wraps the intent
     * in a chooser and starts it with FLAG_ACTIVITY_NEW_TASK.
     */
    public static void shareBiography(ArtistBiographyActivity activity, String biographyText, String artistName) {
        String subject = activity.getString(R.string.app_name);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Share text is artistName, a blank line, then biographyText followed by the shared_with
        // string and the package name.
        intent.putExtra(Intent.EXTRA_TEXT, artistName + "\n\n" + biographyText + activity.getResources().getString(R.string.shared_with) + "com.privavan.privavan");
        // The chooser is started through startActivityWithLogging rather than directly.
        startActivityWithLogging(activity, Intent.createChooser(intent, "Select App to Share Lyric"));
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        this.interstitialAd.loadAd();
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        this.interstitialAd.loadAd();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        this.adRetryCount++;
        // Retry with exponential backoff, capped at 64 seconds
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 1), TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, this.adRetryCount))));
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        this.adRetryCount = 0;
    }

    @Override
    public final void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_biography);
        if (!MyApplication.getInstance().getPrefs().isAdRemoved()) {
            this.interstitialAd = new MaxInterstitialAd("c60c635f52df1fa8", this);
            this.interstitialAd.setListener(this);
            this.interstitialAd.loadAd();
        }
        Bundle extras = getIntent().getExtras();
        // All views, names and the biography are set only inside this block.
        if (extras != null) {
            this.artistNameEnglish = extras.getString("artistNameEnglish");
            this.artistNameDari = extras.getString("artistNameDari");
            this.biography = getIntent().getExtras().getParcelable("biography");
            this.dariBioText = findViewById(R.id.tv_dari_bio);
            this.englishBioText = findViewById(R.id.tv_english_bio);
            this.dariTitle = findViewById(R.id.tv_dari_title);
            this.englishTitle = findViewById(R.id.tv_english_title);
            // A null or empty text is replaced by a fixed placeholder, so the text views are never
            // blank. The share buttons below check the original text, not this substitute.
            String dariBio = this.biography.getDariBiography() != null && !this.biography.getDariBiography().equals("") ? this.biography.getDariBiography() : "زندگینامه یافت نشد!";
            String englishBio = this.biography.getEnglishBiography() != null && !this.biography.getEnglishBiography().equals("") ? this.biography.getEnglishBiography() : "Biography not found!";
            // The Dari title puts the name after a fixed prefix; the English title adds "'s
            // Biography" after the name.
            String biographyTitleDari = "زندگینامه " + this.artistNameDari;
            String biographyTitleEng = this.artistNameEnglish + "'s Biography";
            // API 24 and up parses in legacy mode; older releases use Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.dariTitle.setText(Html.fromHtml(biographyTitleDari, Html.FROM_HTML_MODE_LEGACY));
                this.dariBioText.setText(Html.fromHtml(dariBio, Html.FROM_HTML_MODE_LEGACY));
                this.englishTitle.setText(Html.fromHtml(biographyTitleEng, Html.FROM_HTML_MODE_LEGACY));
                this.englishBioText.setText(Html.fromHtml(englishBio, Html.FROM_HTML_MODE_LEGACY));
            } else {
                this.dariTitle.setText(Html.fromHtml(biographyTitleDari));
                this.dariBioText.setText(Html.fromHtml(dariBio));
                this.englishTitle.setText(Html.fromHtml(biographyTitleEng));
                this.englishBioText.setText(Html.fromHtml(englishBio));
            }
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Shows both names, English first, separated by " - ".
        toolbar.setTitle(this.artistNameEnglish + " - " + this.artistNameDari);
        this.coordinatorLayout = findViewById(R.id.main_content);
        this.notifier = new Notifier();
        // The correction button and the two share buttons all use ArtistBioClickListener, told
        // apart by the index 0, 1 or 2.
        findViewById(R.id.btn_correct_bio).setOnClickListener(new ArtistBioClickListener(this, 0));
        this.shareDariButton = findViewById(R.id.share_dari_bio);
        // TextUtils.isEmpty treats null and "" alike, so a missing biography cannot be shared.
        if (TextUtils.isEmpty(this.biography.getDariBiography())) {
            this.shareDariButton.setEnabled(false);
        } else {
            this.shareDariButton.setEnabled(true);
        }
        this.shareDariButton.setOnClickListener(new ArtistBioClickListener(this, 1));
        this.shareEnglishButton = findViewById(R.id.share_english_bio);
        if (TextUtils.isEmpty(this.biography.getEnglishBiography())) {
            this.shareEnglishButton.setEnabled(false);
        } else {
            this.shareEnglishButton.setEnabled(true);
        }
        this.shareEnglishButton.setOnClickListener(new ArtistBioClickListener(this, 2));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lyric, menu);
        // The lyric menu is reused, and the favourite action does not apply to a biography.
        menu.findItem(R.id.action_add_favourite).setVisible(false);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_change_font_size) {
            return super.onOptionsItemSelected(item);
        }
        // The sheet is shown first, then its three rows are bound to size indices 0, 1 and 2, each
        // listener holding the sheet.
        final BottomSheetDialog sheet = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.lyric_font_change_bottomsheet_dialog, null);
        sheet.setContentView(sheetView);
        sheet.show();
        LinearLayout normalFontSize = sheetView.findViewById(R.id.ll_normal_font_size);
        LinearLayout mediumFontSize = sheetView.findViewById(R.id.ll_medium_font_size);
        LinearLayout largeFontSize = sheetView.findViewById(R.id.ll_large_font_size);
        normalFontSize.setOnClickListener(new BiographyTextSizeClickListener(this, sheet, 0));
        mediumFontSize.setOnClickListener(new BiographyTextSizeClickListener(this, sheet, 1));
        largeFontSize.setOnClickListener(new BiographyTextSizeClickListener(this, sheet, 2));
        sheet.setOnDismissListener(new SheetDismissListener(0));
        return true;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Writes a fixed debug line through the SafeDK Logger, then starts the intent unless it is
     * null.
     */
    public static void startActivityWithLogging(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }
}
