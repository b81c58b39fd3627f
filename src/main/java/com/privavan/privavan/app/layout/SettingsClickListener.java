package com.privavan.privavan.app.layout;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.privavan.privavan.app.fcm.ResponseHandler;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;
import com.safedk.android.utils.Logger;

import dialogs.FontSizeBottomSheet;

/**
 * `kind` selects the action. `target` must be the type each case casts to.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public static void startFragmentActivity(Fragment p_fragment, Intent p_intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (p_intent == null) return;
        p_fragment.startActivity(p_intent);
    }

    public static void startActivity(Context p_context, Intent p_intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (p_intent == null) return;
        p_context.startActivity(p_intent);
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(268435456);
                ArtistsFragment artistsFragment = (ArtistsFragment) obj;
                // Opens this app's notification settings by passing the fragment context's package
                // name and the channel that Notifier posts to.
                startFragmentActivity(artistsFragment, intent.putExtra("android.provider.extra.APP_PACKAGE", artistsFragment.getContext().getPackageName()).putExtra("android.provider.extra.CHANNEL_ID", "M_AFG_LYRICS_CH_ID"));
                return;
            }
            case 1:
                // Fetches the biography for the activity's artist asynchronously. ResponseHandler
                // gets this listener and kind 2.
                ApiClient.getClient().create(ApiInterface.class).getBiography(((ArtistLyricsActivity) obj).artistId).enqueue(new ResponseHandler(this, 2));
                return;
            case 2: {
                MainActivity mainActivity = (MainActivity) obj;
                startActivity(mainActivity, new Intent(mainActivity, RemoveAdsActivity.class));
                return;
            }
            case 3: {
                FontSizeBottomSheet fontSizeBottomSheet = (FontSizeBottomSheet) obj;
                // Acts only on a cancelable sheet that is showing.
                if (fontSizeBottomSheet.cancelable && fontSizeBottomSheet.isShowing()) {
                    if (!fontSizeBottomSheet.canceledOnTouchOutsideSet) {
                        // The attribute is read from the theme once, defaulting to true, and then
                        // cached through `canceledOnTouchOutsideSet`.
                        TypedArray obtainStyledAttributes = fontSizeBottomSheet.getContext().obtainStyledAttributes(new int[] {16843611});
                        fontSizeBottomSheet.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        fontSizeBottomSheet.canceledOnTouchOutsideSet = true;
                    }
                    if (fontSizeBottomSheet.canceledOnTouchOutside) {
                        fontSizeBottomSheet.cancel();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                com.google.android.material.datepicker.s_2 picker = (com.google.android.material.datepicker.s_2) obj;
                int selectorMode = picker.g;
                // Switches mode 2 to 1 and mode 1 to 2. Any other mode is left unchanged.
                if (selectorMode == 2) {
                    picker.f(1);
                    return;
                } else {
                    if (selectorMode == 1) {
                        picker.f(2);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
