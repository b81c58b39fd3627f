/* Stand-in for ExoPlayer's Metadata; only what MultiTagAdapter's merged role uses. */
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
