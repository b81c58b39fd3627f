/*
 * Applies one of three text size presets to LyricActivity's lyric and title views, then dismisses
 * the bottom sheet that offered them. Option 0 sets lyrics to 20 sp and titles to 16 sp. Option 1
 * sets 25 sp and 18 sp. Any other option sets 16 sp and 14 sp. The Dari and English views always
 * get the same size.
 */
package com.privavan.privavan.app.layout;

import android.util.TypedValue;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class LyricTextSizeClickListener implements View.OnClickListener {
    public final int textSizeOption;
    public final LyricActivity activity;
    public final BottomSheetDialog dialog;

    public LyricTextSizeClickListener(LyricActivity activity, BottomSheetDialog dialog, int textSizeOption) {
        this.textSizeOption = textSizeOption;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.textSizeOption) {
            case 0:
                // Sizes are in sp units, so they also scale with the user's system font size
                // setting.
                activity.dariLyricText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                activity.englishLyricText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                activity.dariTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                activity.englishTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                dialog.dismiss();
                break;
            case 1:
                activity.dariLyricText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                activity.englishLyricText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                activity.dariTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                activity.englishTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                dialog.dismiss();
                break;
            // Covers every option other than 0 and 1, including negative values, and gives the
            // smallest preset.
            default:
                activity.dariLyricText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                activity.englishLyricText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                activity.dariTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                activity.englishTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Each preset closes the sheet, so one tap both applies the size and dismisses the
                // dialog.
                dialog.dismiss();
        }
    }
}
