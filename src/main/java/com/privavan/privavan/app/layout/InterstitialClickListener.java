/*
 * Opens the interstitial's URL in whichever app handles ACTION_VIEW for it, launched from the
 * owner's activity; both mode branches are identical. When no installed app can handle the URI,
 * the ActivityNotFoundException is caught and its message is logged under MainActivity.TAG, so the
 * click has no visible effect. safeStartActivity writes a fixed line through Logger and skips a
 * null intent.
 */
package com.privavan.privavan.app.layout;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.privavan.privavan.app.model.Interstitial;
import com.safedk.android.utils.Logger;

public final class InterstitialClickListener implements View.OnClickListener
{
    public final int mode;
    public final AdvertResponseCallback owner;
    public final Interstitial interstitial;

    public InterstitialClickListener(AdvertResponseCallback owner, Interstitial interstitial, int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.interstitial = interstitial;
    }

    @Override
    public void onClick(final View v)
    {

        switch(mode)
        {
            case 0:
                try
                {
                    // Uri.parse does not check that an app can open the link; that shows up only
                    // as the exception caught below.
                    safeStartActivity(owner.activity, new Intent(Intent.ACTION_VIEW, Uri.parse(interstitial.getUrlToOpen())));
                } catch (ActivityNotFoundException e)
                {
                    Log.e(MainActivity.TAG, e.getMessage());
                }
                break;
            default:
                try
                {
                    safeStartActivity(owner.activity, new Intent(Intent.ACTION_VIEW, Uri.parse(interstitial.getUrlToOpen())));
                } catch (ActivityNotFoundException e)
                {
                    Log.e(MainActivity.TAG, e.getMessage());
                }
                break;
        }

    }

    // Logs the call and skips a null intent
    public static void safeStartActivity(Context context, Intent intent)
    {
        // Logging happens before the null check, so it is written even when nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
        {
            return;
        }
        context.startActivity(intent);
    }
}
