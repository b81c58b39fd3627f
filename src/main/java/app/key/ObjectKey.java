/*
 * Cache key that wraps any object. equals and hashCode delegate to that object, while the digest
 * is fed the bytes of its toString, so two unequal objects with the same text give the same
 * digest.
 */
package app.key;

import cache.CacheKey;

import com.bumptech.glide.d_2;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {

    public final Object object;

    public ObjectKey(Object object) {
        d_2.e(object);
        this.object = object;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(STRING_CHARSET_NAME));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            // Only another ObjectKey can be equal; a null argument fails instanceof and gives
            // false.
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }

}
