/*
 * Opens ContactUsActivity from the owner's activity when clicked; both mode branches do the same
 * thing, so mode does not change the result. safeStartActivity writes a fixed line through Logger
 * first and returns without starting anything when the intent is null.
 */
package com.privavan.privavan.app.layout;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

public final class ContactUsClickListener implements View.OnClickListener
{
    public final int mode;
    public final AdvertResponseCallback owner;

    public ContactUsClickListener(AdvertResponseCallback owner, int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(final View v)
    {
        switch(mode)
        {
            case 0:
                safeStartActivity(owner.activity, new Intent(owner.activity, ContactUsActivity.class));
                break;
            default:
                safeStartActivity(owner.activity, new Intent(owner.activity, ContactUsActivity.class));
                break;
        }

    }

    // Logs the call and skips a null intent
    public static void safeStartActivity(Context context, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
        {
            return;
        }
        // Only the intent is checked, so context must not be null.
        context.startActivity(intent);
    }
}
