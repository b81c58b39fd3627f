/*
 * Stand-in for Glide's RequestBuilder under its obfuscated name, handing on to the real one:
 * w loads a model, withKey sets the signature, u loads into an ImageView.
 */
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.signature.ObjectKey;

public final class o_2 {
    private RequestBuilder<?> request;

    public o_2(b glide, q_2 requestManager, Class resourceClass, Context context) {
        request = requestManager.manager.as(resourceClass);
    }

    /** load(model). */
    public o_2 w(Object model) {
        request = request.load(model);
        return this;
    }

    /** signature(key): the key object (the app passes its ObjectKey) wrapped as Glide's ObjectKey. */
    public o_2 withKey(Object key) {
        request = request.signature(new ObjectKey(key));
        return this;
    }

    /** into(view). */
    public void u(ImageView view) {
        request.into(view);
    }
}
