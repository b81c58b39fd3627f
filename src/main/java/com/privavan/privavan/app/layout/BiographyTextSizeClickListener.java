package com.privavan.privavan.app.layout;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Three text-size presets: kind 0, kind 1, and any other kind. Bodies are always set larger than
 * titles, and the sheet closes after any choice.
 */
public final class BiographyTextSizeClickListener implements View.OnClickListener {
    public final int kind;
    public final ArtistBiographyActivity activity;
    public final BottomSheetDialog dialog;

    public BiographyTextSizeClickListener(ArtistBiographyActivity artistBiographyActivity, BottomSheetDialog dialog, int i) {
        this.kind = i;
        this.activity = artistBiographyActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        BottomSheetDialog fontSizeBottomSheet = this.dialog;
        ArtistBiographyActivity artistBiographyActivity = this.activity;
        switch (i) {
            case 0:
                // Smallest preset: bodies 16, titles 14.
                artistBiographyActivity.dariBioText.setTextSize(2, 16.0f);
                artistBiographyActivity.englishBioText.setTextSize(2, 16.0f);
                artistBiographyActivity.dariTitle.setTextSize(2, 14.0f);
                artistBiographyActivity.englishTitle.setTextSize(2, 14.0f);
                fontSizeBottomSheet.dismiss();
                return;
            case 1:
                // Middle preset: bodies 20, titles 16.
                artistBiographyActivity.dariBioText.setTextSize(2, 20.0f);
                artistBiographyActivity.englishBioText.setTextSize(2, 20.0f);
                artistBiographyActivity.dariTitle.setTextSize(2, 16.0f);
                artistBiographyActivity.englishTitle.setTextSize(2, 16.0f);
                fontSizeBottomSheet.dismiss();
                return;
            default:
                // Largest preset: bodies 25, titles 18.
                artistBiographyActivity.dariBioText.setTextSize(2, 25.0f);
                artistBiographyActivity.englishBioText.setTextSize(2, 25.0f);
                artistBiographyActivity.dariTitle.setTextSize(2, 18.0f);
                artistBiographyActivity.englishTitle.setTextSize(2, 18.0f);
                fontSizeBottomSheet.dismiss();
        }
    }
}
