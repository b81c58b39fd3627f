/* Stand-in for an obfuscated Glide class; only what library-internal files use. */
package com.bumptech.glide.manager;

/** A lifecycle listener. */
public interface i_2 {
    void onStart();
}
