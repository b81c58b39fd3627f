/*
 * Applies one of three fixed text sizes to the biography screen's Dari and English body and title
 * views when a size option in a bottom sheet is tapped.
 */
package com.privavan.privavan.app.layout;

import android.util.TypedValue;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Three text-size presets: option 0, option 1, and any other option. Bodies are always set larger
 * than titles, and the sheet closes after any choice.
 */
public final class BiographyTextSizeClickListener implements View.OnClickListener {
    /**
     * Selects the preset. Option 0 gives bodies 16 and titles 14, option 1 gives 20 and 16, and
     * any other value gives 25 and 18.
     */
    public final int textSizeOption;
    public final ArtistBiographyActivity activity;
    public final BottomSheetDialog dialog;

    public BiographyTextSizeClickListener(ArtistBiographyActivity activity, BottomSheetDialog dialog, int textSizeOption) {
        this.textSizeOption = textSizeOption;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each branch sets all four views before dismissing, so the Dari and English texts always
        // end up the same size.
        switch (textSizeOption) {
            case 0:
                // COMPLEX_UNIT_SP sizes are scaled by the user's system font scale, so the pixel
                // sizes differ from device to device.
                activity.dariBioText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                activity.englishBioText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                activity.dariTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                activity.englishTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                dialog.dismiss();
                return;
            case 1:
                activity.dariBioText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                activity.englishBioText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                activity.dariTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                activity.englishTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                dialog.dismiss();
                return;
            default:
                activity.dariBioText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                activity.englishBioText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                activity.dariTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                activity.englishTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                dialog.dismiss();
        }
    }
}
