/*
 * Handles three kinds of click on LyricActivity, chosen by the action code given at construction.
 * Codes 0 and 1 share the first three laid-out lines of the Dari or English lyric text, followed
 * by a link built from the lyric id. Any other code opens SubmitCorrectionActivity with the
 * lyric's names and bodies when a connection exists. It then shows the interstitial ad if one is
 * ready and ads have not been removed.
 */
package com.privavan.privavan.app.layout;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.privavan.privavan.app.app.MyApplication;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.safedk.android.utils.Logger;

import util.AppUtils;

public final class LyricActionClickListener implements View.OnClickListener {
    public final int action;
    public final LyricActivity activity;

    public LyricActionClickListener(LyricActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                StringBuilder lines = new StringBuilder();
                // Assumes the text view is already laid out with at least three lines. Each slice
                // runs from a line's start to its end, which keeps any trailing newline, so no
                // separator is added between lines.
                for (int i = 0; i < 3; ++i) {
                    lines.append(this.activity.dariLyricText
                                    .getText()
                                    .subSequence(this.activity.dariLyricText
                                                    .getLayout()
                                            .getLineStart(i),
                                            this.activity.dariLyricText.getLayout().getLineEnd(i))
                            .toString()
                    );
                }

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(lines.append("...\n").toString());
                // After the three lines and "...", a fixed message and the lyric's page URL ending
                // in lyricId are appended.
                String shareText = stringBuilder
                        .append("\u0628\u0642\u06cc\u0647 \u0631\u0627 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u062f\u0631 \u0627\u06cc\u0646\u062c\u0627 \u0628\u062e\u0648\u0627\u0646\u06cc\u062f: https://www.verses.example/Artist/Lyrics/")
                        .append(this.activity.lyricId)
                        .toString();
                // The Dari version is shared under the Dari artist name.
                LyricActivity.shareLyric(this.activity, shareText, this.activity.artistNameDari);
                break;
            case 1:
                lines = new StringBuilder();
                for (int i = 0; i < 3; ++i) {
                    lines.append(this.activity.englishLyricText
                                    .getText()
                                    .subSequence(this.activity.englishLyricText
                                                    .getLayout()
                                            .getLineStart(i),
                                            this.activity.englishLyricText.getLayout().getLineEnd(i))
                            .toString()
                    );
                }

                // Same shape as the Dari case, with an English message and the English artist
                // name.
                LyricActivity.shareLyric(this.activity, lines.append("...\n").toString()
                                + "You can read the rest at: https://www.verses.example/Artist/Lyrics/" +
                                this.activity.lyricId, this.activity.artistNameEnglish);
                break;
            default:
                // When the status is 0, only a snackbar is shown and no screen or ad opens.
                if (AppUtils.getConnectivityStatus(this.activity) == 0) {
                    this.activity.notifier
                            .showSnackbar(this.activity.mainContentLayout, "No Internet Connection");
                } else {
                    Intent intent = new Intent(this.activity, SubmitCorrectionActivity.class);
                    intent.putExtra("lyricBodyDari", this.activity.lyric.getBodyDari());
                    intent.putExtra("lyricBodyEnglish", this.activity.lyric.getBodyEnglish());
                    intent.putExtra("lyricNameDari", this.activity.lyric.getNameDari());
                    intent.putExtra("lyricNameEnglish", this.activity.lyric.getNameEnglish());
                    intent.putExtra("artistNameDari", this.activity.lyric.getArtistNameDari());
                    intent.putExtra("artistNameEnglish", this.activity.lyric.getArtistNameEnglish());
                    // The correction screen is started first. The ad is shown only if it exists,
                    // has finished loading, and ads have not been removed.
                    startActivityLogged(this.activity, intent);
                    MaxInterstitialAd ad = this.activity.interstitialAd;
                    if (ad != null && ad.isReady()) {
                        if (!MyApplication.getInstance().getPrefs().isAdRemoved()) {
                            this.activity.interstitialAd.showAd();
                        }
                    }
                }
        }
    }

    /**
     * Writes a fixed debug log line, does nothing for a null intent, and otherwise starts the
     * activity from the given context.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
