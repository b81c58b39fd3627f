/*
 * Sends a click to one of three handlers chosen by kind, casting target and payload to the types
 * that kind expects. A mismatched pair throws ClassCastException only when the click happens. Kind
 * 0 opens a banner's URL from the main activity. Kind 1 runs a notice bar's own listener and then
 * dismisses the bar. Any other kind forwards to a static method of com.ironsource.sdk.k.e_2.
 */
package com.privavan.privavan.app.layout;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.privavan.privavan.app.model.Banner;
import com.safedk.android.utils.Logger;

import notice.BaseNoticeBar;
import notice.NoticeBar;

public final class BannerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public BannerClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Logs the call and then starts the intent; a null intent is skipped.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                Banner banner = (Banner) payload;
                // If no installed app can open the banner URL, the exception message is logged
                // under the main activity's tag and the click does nothing else.
                try {
                    startActivity(mainActivity, new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getUrlToOpen())));
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.e(MainActivity.TAG, e.getMessage());
                    return;
                }
            }
            case 1: {
                BaseNoticeBar bar = (NoticeBar) target;
                View.OnClickListener onClickListener = (View.OnClickListener) payload;
                int[] buttonStyleAttrs = NoticeBar.BUTTON_STYLE_ATTRS;
                // The caller's listener gets the same view first, and only then is the bar
                // dismissed with event code 1.
                onClickListener.onClick(view);
                bar.dismissWithEvent(1);
                return;
            }
            default:
                // The clicked view is passed through unchanged, together with the cast target and
                // payload.
                com.ironsource.sdk.k.e_2.b((com.ironsource.sdk.k.e_2) target, (com.ironsource.sdk.k.e_2.b) payload, view);
                return;
        }
    }
}
