package com.privavan.privavan.app.layout;

import android.widget.RelativeLayout;

import com.privavan.privavan.app.model.Banner;

import java.util.ArrayList;

/**
 * The banner rotation: it shows the next banner, which posts this task again after that banner's
 * time.
 */
public final class BannerRotationTask implements Runnable {
    public final MainActivity activity;
    public final ArrayList<Banner> banners;
    public final RelativeLayout layout;

    public BannerRotationTask(MainActivity activity, ArrayList<Banner> banners, RelativeLayout layout) {
        this.activity = activity;
        this.banners = banners;
        this.layout = layout;
    }

    @Override
    public void run() {
        // The whole banner list goes to showBannerAdvert. That method picks the next banner and
        // decides when this task runs again.
        MainActivity.showBannerAdvert(activity, banners);
    }
}
