/* Stand-in for Glide's RequestManager under its obfuscated name; only what ActionRunnable's merged role uses. */
package com.bumptech.glide;

public final class q_2 implements com.bumptech.glide.manager.i_2 {
    /** The lifecycle this manager listens to (used by ActionRunnable's merged role). */
    public com.bumptech.glide.manager.h_2 c;

    @Override
    public void onStart() {
    }
}
