/*
 * Stand-in for Glide's entry class under its obfuscated name, handing on to the real Glide:
 * b(Context) gives the request-manager retriever (this), c(Activity) the activity's manager.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class b {
    final Glide glide;

    private b(Glide glide) {
        this.glide = glide;
    }

    public static b b(Context context) {
        return new b(Glide.get(context));
    }

    public q_2 c(Activity activity) {
        return new q_2(this, activity, Glide.with((Context) activity));
    }
}
