/* Stand-in for Facebook Audience Network's AdViewConstructorParams; only what ActionRunnable's merged role uses. */
package com.facebook.ads.internal.api;

import android.content.Context;

public class AdViewConstructorParams {
    private final Context context;

    public AdViewConstructorParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
