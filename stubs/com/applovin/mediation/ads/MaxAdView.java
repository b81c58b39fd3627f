/* Stand-in for AppLovin MAX's banner view: an empty view that layouts can hold. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MaxAdView extends View {
    public MaxAdView(Context context) {
        super(context);
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner: there is none to show. */
    public void loadAd() {
    }
}
