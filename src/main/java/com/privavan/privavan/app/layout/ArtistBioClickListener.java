/*
 * Handles three buttons on the artist biography screen, chosen by kind. Kind 0 opens the
 * correction form, kind 1 shares the Dari biography, and any other value shares the English one.
 * Every value is read from the owning activity at click time, so its biography, text views and
 * artist names must be set before the first click.
 */
package com.privavan.privavan.app.layout;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.privavan.privavan.app.app.MyApplication;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.safedk.android.utils.Logger;

import util.AppUtils;

public final class ArtistBioClickListener implements View.OnClickListener {
    public final int kind;
    public final ArtistBiographyActivity activity;

    public ArtistBioClickListener(ArtistBiographyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Logs the call and then starts the intent on the given context; a null intent is ignored
     * instead of causing an exception.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // A connectivity status of 0 shows the no-connection snackbar and returns before
                // any intent is built.
                if (AppUtils.getConnectivityStatus(activity) == 0) {
                    activity.notifier.showSnackbar(activity.coordinatorLayout, "No Internet Connection");
                    return;
                }
                // Both biography texts and both artist names are sent as string extras under fixed
                // keys, so the form receives both languages.
                Intent intent = new Intent(activity, SubmitCorrectionBioActivity.class);
                intent.putExtra("bioDari", activity.biography.getDariBiography());
                intent.putExtra("bioEnglish", activity.biography.getEnglishBiography());
                intent.putExtra("artistNameDari", activity.artistNameDari);
                intent.putExtra("artistNameEnglish", activity.artistNameEnglish);
                startActivity(activity, intent);
                // The interstitial is shown after the form is started, and only if it exists, has
                // finished loading and ads have not been removed. Otherwise the click just opens
                // the form.
                MaxInterstitialAd maxInterstitialAd = activity.interstitialAd;
                if (maxInterstitialAd != null && maxInterstitialAd.isReady() && !MyApplication.getInstance().getPrefs().isAdRemoved()) {
                    activity.interstitialAd.showAd();
                    return;
                }
                return;
            case 1:
                for (int line = 0; line < 3; line++) {
                    activity.dariBioText.getText().subSequence(
                            activity.dariBioText.getLayout().getLineStart(line),
                            activity.dariBioText.getLayout().getLineEnd(line)).toString();
                }
                // The whole text of the Dari view is shared, not only its first three lines,
                // together with the Dari artist name.
                ArtistBiographyActivity.shareBiography(
                        activity,
                        activity.dariBioText.getText().toString(),
                        activity.artistNameDari);
                return;
            default:
                for (int line = 0; line < 3; line++) {
                    activity.englishBioText.getText().subSequence(
                            activity.englishBioText.getLayout().getLineStart(line),
                            activity.englishBioText.getLayout().getLineEnd(line)).toString();
                }
                // Any kind other than 0 or 1 ends up here and shares the English text and name.
                ArtistBiographyActivity.shareBiography(
                        activity,
                        activity.englishBioText.getText().toString(),
                        activity.artistNameEnglish);
                return;
        }
    }
}
