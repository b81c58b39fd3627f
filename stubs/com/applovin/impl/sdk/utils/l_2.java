/* Stand-in for an obfuscated AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.n_2;

public final class l_2 {
    public static void f(n_2 sdk, Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }

    public static void c(String url, n_2 sdk, ImageView view) {
    }
}
