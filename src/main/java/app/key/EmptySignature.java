/*
 * Cache key that adds no bytes to a digest and so leaves any hash unchanged; one shared INSTANCE
 * is provided.
 */
package app.key;

import cache.CacheKey;

import java.security.MessageDigest;

public final class EmptySignature implements CacheKey {

    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Do nothing.
    }


    @Override
    public String toString() {
        return "EmptySignature";
    }
}
