package com.privavan.privavan.app.layout;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.privavan.privavan.app.app.MyApplication;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.safedk.android.utils.Logger;

import util.AppUtils;

/**
 * Kind 0 opens the correction form, kind 1 shares the Dari biography, and any other kind shares
 * the English one.
 */
public final class ArtistBioClickListener implements View.OnClickListener {
    public final int kind;
    public final ArtistBiographyActivity activity;

    public ArtistBioClickListener(ArtistBiographyActivity artistBiographyActivity, int kind) {
        this.kind = kind;
        this.activity = artistBiographyActivity;
    }

    public static void startActivity(Context p_context, Intent p_intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (p_intent == null) return;
        p_context.startActivity(p_intent);
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        ArtistBiographyActivity artistBiographyActivity = activity;
        switch (i) {
            case 0:
                // Status 0 means offline. An error is shown and nothing is opened.
                if (AppUtils.getConnectivityStatus(artistBiographyActivity) == 0) {
                    artistBiographyActivity.notifier.showSnackbar(artistBiographyActivity.coordinatorLayout, "No Internet Connection");
                    return;
                }
                Intent intent = new Intent(artistBiographyActivity, SubmitCorrectionBioActivity.class);
                // The form gets both biographies and both artist names.
                intent.putExtra("bioDari", artistBiographyActivity.biography.getDariBiography());
                intent.putExtra("bioEnglish", artistBiographyActivity.biography.getEnglishBiography());
                intent.putExtra("artistNameDari", artistBiographyActivity.artistNameDari);
                intent.putExtra("artistNameEnglish", artistBiographyActivity.artistNameEnglish);
                startActivity(artistBiographyActivity, intent);
                MaxInterstitialAd maxInterstitialAd = artistBiographyActivity.interstitialAd;
                // The interstitial is shown after launching the form, only if it was created, has
                // loaded, and the user is not ad-free.
                if (maxInterstitialAd != null && maxInterstitialAd.isReady() && !MyApplication.getInstance().getPrefs().isAdRemoved()) {
                    artistBiographyActivity.interstitialAd.showAd();
                    return;
                }
                return;
            case 1:
                for (int line = 0; line < 3; line++) {
                    artistBiographyActivity.dariBioText.getText().subSequence(
                            artistBiographyActivity.dariBioText.getLayout().getLineStart(line),
                            artistBiographyActivity.dariBioText.getLayout().getLineEnd(line)).toString();
                }
                // Shares the full Dari text under the Dari artist name.
                ArtistBiographyActivity.shareBiography(
                        artistBiographyActivity,
                        artistBiographyActivity.dariBioText.getText().toString(),
                        artistBiographyActivity.artistNameDari);
                return;
            default:
                for (int line = 0; line < 3; line++) {
                    artistBiographyActivity.englishBioText.getText().subSequence(
                            artistBiographyActivity.englishBioText.getLayout().getLineStart(line),
                            artistBiographyActivity.englishBioText.getLayout().getLineEnd(line)).toString();
                }
                // Shares the full English text under the English artist name.
                ArtistBiographyActivity.shareBiography(
                        artistBiographyActivity,
                        artistBiographyActivity.englishBioText.getText().toString(),
                        artistBiographyActivity.artistNameEnglish);
                return;
        }
    }
}
