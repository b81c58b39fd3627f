/*
 * Opens the More tab's entry for a fixed index and then offers the fragment's interstitial. Each
 * index builds one Intent: a screen of this app, a share chooser carrying the store link, or a
 * view of the help_url resource. Any index outside 0 to 5 falls through to the remove-ads screen.
 * The intent is started through SettingsClickListener.startFragmentActivity with the fragment, and
 * MoreFragment.showInterstitialIfReady runs right after it.
 */
package com.privavan.privavan.app.layout;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privavan.privavan.R;
import com.privavan.privavan.app.common.AppCompatPreferenceActivity;

/**
 * The More tab's entries by index: 0 all biographies, 1 submit a lyric, 2 contact us, 3 share the
 * app, 4 settings, 5 help, 6 remove ads. The interstitial shows after, when ready.
 */
public final class MoreItemClickListener implements View.OnClickListener {
    public final MoreFragment fragment;
    public final int index;

    public MoreItemClickListener(MoreFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The fragment's activity is the context for every intent and every string lookup below.
        android.content.Context context = fragment.getActivity();
        Intent intent;
        switch (index) {
            case 0:
                intent = new Intent(context, ArtistBiographiesActivity.class);
                break;
            case 1:
                intent = new Intent(context, SubmitLyricActivity.class);
                break;
            case 2:
                intent = new Intent(context, ContactUsActivity.class);
                break;
            case 3:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                // The link is built from the running package's name.
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                // The chooser wraps the send intent so the user picks the target app.
                intent = Intent.createChooser(share, "Share App");
                break;
            case 4:
                intent = new Intent(context, AppCompatPreferenceActivity.class);
                break;
            case 5:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.help_url)));
                break;
            // Covers index 6 and any other value.
            default:
                intent = new Intent(context, RemoveAdsActivity.class);
        }
        SettingsClickListener.startFragmentActivity(fragment, intent);
        MoreFragment.showInterstitialIfReady(fragment);
    }
}
