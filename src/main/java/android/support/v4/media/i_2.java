package android.support.v4.media;

import android.widget.RelativeLayout;

import com.privavan.privavan.app.layout.MainActivity;
import com.privavan.privavan.app.model.Banner;

import java.util.ArrayList;

/**
 * Merged synthetic class. Kind 1 is the banner rotation: it shows the next banner, which posts
 * this task again after that banner's time. As an ad-load record (the library-internal
 * TaggedCallback) it holds the loaded ad (b_3), the request (c) and the adapter (d).
 */
public final class i_2 implements Runnable {
    public final MainActivity activity;
    public final ArrayList<Banner> banners;
    public final RelativeLayout layout;
    public final int kind;
    public Object b_3;
    public Object c;
    public Object d;

    public i_2(MainActivity activity, ArrayList<Banner> banners, RelativeLayout layout, int kind) {
        this.activity = activity;
        this.banners = banners;
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity.showBannerAdvert(activity, banners);
    }
}
