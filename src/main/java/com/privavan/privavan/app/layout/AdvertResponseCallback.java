/*
 * Turns the server's advert reply into what the main screen shows. Each usable reply is first
 * stored on the activity. A reply with interstitials fills the given sheet from the first
 * interstitial and wires its buttons to InterstitialClickListener, ContactUsClickListener and
 * BottomSheetClickListener. A reply without one goes straight to MainActivity.showBannerAdvert.
 * Failed calls and empty bodies change nothing on screen.
 */
package com.privavan.privavan.app.layout;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.privavan.privavan.R;
import com.privavan.privavan.app.model.Advert;
import com.privavan.privavan.app.model.Interstitial;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the house adverts for the main screen. An interstitial fills and shows the advert
 * sheet, whose close button starts the banners; without one the banners start at once.
 */
public final class AdvertResponseCallback implements Callback<Advert> {
    /**
     * The screen that receives currentAdvert and the banners.
     */
    public final MainActivity activity;
    /**
     * The sheet whose advert views are looked up by id and filled before it is shown.
     */
    public final BottomSheetDialog dialog;
    public final BottomSheetBehavior behavior;

    public AdvertResponseCallback(MainActivity activity, BottomSheetDialog dialog, BottomSheetBehavior behavior) {
        this.activity = activity;
        this.dialog = dialog;
        this.behavior = behavior;
    }

    @Override
    public void onResponse(Call<Advert> call, Response<Advert> response) {
        Advert advert = response.body();
        // A non-success status or a null body returns here without showing anything, not even the
        // banners.
        if (!response.isSuccessful() || advert == null) {
            return;
        }
        activity.currentAdvert = advert;
        // A null and an empty interstitial list are treated alike: no sheet, and the banners start
        // at once.
        if (advert.getInterstitial() == null || advert.getInterstitial().isEmpty()) {
            MainActivity.showBannerAdvert(activity, advert.getBanner());
            return;
        }
        // Only the first interstitial is used; any later ones in the list are ignored.
        Interstitial interstitial = advert.getInterstitial().get(0);
        ImageView image = dialog.findViewById(R.id.advert_image);
        Glide.with(activity).load(interstitial.getImageUrl()).into(image);
        // The image and the main button both get an InterstitialClickListener for the same
        // interstitial; the last argument, 1 for the image and 0 for the button, picks the
        // listener's kind.
        image.setOnClickListener(new InterstitialClickListener(this, interstitial, 1));
        ((TextView) dialog.findViewById(R.id.advert_title)).setText(interstitial.getTitleText());
        ((TextView) dialog.findViewById(R.id.advert_bottom_text)).setText(interstitial.getBottomText());
        TextView button = dialog.findViewById(R.id.advert_button);
        button.setText(interstitial.getButtonText());
        button.setOnClickListener(new InterstitialClickListener(this, interstitial, 0));
        dialog.findViewById(R.id.advert_contact_button).setOnClickListener(new ContactUsClickListener(this, 0));
        View close = dialog.findViewById(R.id.advert_close_button);
        // The close listener carries the banners and the sheet behaviour, so the banners wait
        // until this button is pressed.
        close.setOnClickListener(new BottomSheetClickListener(this, behavior, advert.getBanner(), 0));
        dialog.show();
    }

    @Override
    public void onFailure(Call<Advert> call, Throwable t) {
        // Only logs; no banners are started after a failed call.
        Log.e(MainActivity.TAG, "Adverts could not be loaded: " + t.getMessage());
    }
}
