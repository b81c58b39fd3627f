/* Stand-in for an obfuscated Glide class; only what library-internal files use. */
package com.bumptech.glide;

public final class d_2 {
    /** Returns the argument, which must not be null. */
    public static <T> T e(T argument) {
        if (argument == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return argument;
    }
}
