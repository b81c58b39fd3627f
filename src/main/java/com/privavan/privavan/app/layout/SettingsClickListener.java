/*
 * Handles clicks by kind, casting target per kind. Kind 0 opens this app's notification settings
 * from the artists fragment. Kind 1 requests the current artist's biography. Kind 2 opens the
 * remove-ads screen. Kind 3 may cancel a font-size sheet, and any other kind switches a date
 * picker between values 1 and 2.
 */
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

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Launches through the fragment, so the fragment's own startActivity is used; a null intent is
     * skipped.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        fragment.startActivity(intent);
    }

    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // getContext() is dereferenced, so the fragment must still be attached when the
                // click arrives.
                ArtistsFragment artistsFragment = (ArtistsFragment) target;
                // Opens this app's notification settings by passing the fragment context's package
                // name and the channel that Notifier posts to.
                startFragmentActivity(artistsFragment, intent.putExtra("android.provider.extra.APP_PACKAGE", artistsFragment.getContext().getPackageName()).putExtra("android.provider.extra.CHANNEL_ID", "M_AFG_LYRICS_CH_ID"));
                return;
            }
            case 1:
                // enqueue returns at once; the response goes later to a ResponseHandler that was
                // given this listener and code 2.
                ApiClient.getClient().create(ApiInterface.class).getBiography(((ArtistLyricsActivity) target).artistId).enqueue(new ResponseHandler(this, 2));
                return;
            case 2: {
                MainActivity mainActivity = (MainActivity) target;
                startActivity(mainActivity, new Intent(mainActivity, RemoveAdsActivity.class));
                return;
            }
            case 3: {
                FontSizeBottomSheet fontSizeBottomSheet = (FontSizeBottomSheet) target;
                // Only a sheet that is cancelable and showing reacts. The
                // windowCloseOnTouchOutside theme attribute is read once, defaulting to true, and
                // kept in canceledOnTouchOutside; the Set flag makes later clicks skip the lookup.
                if (fontSizeBottomSheet.cancelable && fontSizeBottomSheet.isShowing()) {
                    if (!fontSizeBottomSheet.canceledOnTouchOutsideSet) {
                        TypedArray obtainStyledAttributes = fontSizeBottomSheet.getContext().obtainStyledAttributes(new int[] {android.R.attr.windowCloseOnTouchOutside});
                        fontSizeBottomSheet.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        // The TypedArray is recycled straight after the single read, as the
                        // platform requires for obtained attribute arrays.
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
                com.google.android.material.datepicker.s_2 picker = (com.google.android.material.datepicker.s_2) target;
                // When g is 2, f is called with 1; when g is 1, f is called with 2. Any other
                // value leaves the picker unchanged.
                int selectorMode = picker.g;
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
