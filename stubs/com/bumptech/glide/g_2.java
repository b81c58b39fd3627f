/* Stand-in for an obfuscated Glide class; only what library-internal files use. */
package com.bumptech.glide;

public class g_2 {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }
}
