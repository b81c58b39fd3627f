/* Stand-in for an obfuscated Glide class; only what library-internal files use. */
package com.bumptech.glide.manager;

/** A lifecycle that listeners join and leave. */
public interface h_2 {
    void h(i_2 listener);

    void l(i_2 listener);
}
