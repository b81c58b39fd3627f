/* Stand-in for Glide's RequestManager under its obfuscated name: a the Glide entry, b the Context. */
package com.bumptech.glide;

import android.content.Context;

public final class q_2 implements com.bumptech.glide.manager.i_2 {
    public final b a;
    public final Context b;
    final RequestManager manager;
    /** The lifecycle this manager listens to (used by ActionRunnable's merged role). */
    public com.bumptech.glide.manager.h_2 c;

    q_2(b glide, Context context, RequestManager manager) {
        this.a = glide;
        this.b = context;
        this.manager = manager;
    }

    @Override
    public void onStart() {
        manager.onStart();
    }
}
