/* Stand-in for an obfuscated Glide class; only what library-internal files use. */
package com.bumptech.glide;

import media.graphics.PathBuilder;

/** Draws an edge of a shape. */
public abstract class c_2 {
    public abstract void o(float length, float center, PathBuilder path);
}
