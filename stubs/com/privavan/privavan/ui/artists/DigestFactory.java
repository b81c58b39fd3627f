/* Stand-in for a Glide-style pool factory of digests (a library type under this name); only what MultiTagAdapter's merged role uses. */
package com.privavan.privavan.ui.artists;

public interface DigestFactory {
    Object createDigest();
}
