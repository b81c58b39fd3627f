/*
 * Handles clicks from a bottom sheet, with mode deciding how the three untyped fields are cast. In
 * mode 0 it hides the sheet and passes the owner's activity and the list to
 * MainActivity.showBannerAdvert. Any other mode casts the fields and passes them, with the clicked
 * view, to the static method v of d_2.
 */
package com.privavan.privavan.app.layout;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class BottomSheetClickListener implements View.OnClickListener
{
    /**
     * Fields are typed as Object because their real types depend on mode; a mismatch throws
     * ClassCastException in onClick.
     */
    public final Object owner;
    public final Object sheet;
    public final Object list;
    public final int mode;
    public BottomSheetClickListener(Object owner, Object sheet, Object list, int mode)
    {

        this.mode = mode;
        this.owner = owner;
        this.sheet = sheet;
        this.list = list;

    }

    @Override
    public void onClick(final View view)
    {
        switch(mode)
        {
            case 0:
                AdvertResponseCallback advert = (AdvertResponseCallback) this.owner;
                BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) this.sheet;
                ArrayList artists = (ArrayList) this.list;

                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                MainActivity.showBannerAdvert(advert.activity, artists);
                break;
            default:
                com.applovin.impl.adview.activity.b.d_2 fragment = (com.applovin.impl.adview.activity.b.d_2) owner;
                Activity activity = (Activity) sheet;
                com.applovin.impl.sdk.n_2 sdk = (com.applovin.impl.sdk.n_2) list;
                com.applovin.impl.adview.activity.b.d_2.v(fragment, activity, sdk, view);
                break;
        }

    }
}
