package android.support.v4.media;

/**
 * Merged synthetic class: an outlined cast.
 */
public final class e_2 {

    private e_2() {
    }

    /** An outlined cast; it returns its argument. */
    public static Object z(Object value) {
        // The argument comes back unchanged, as the same reference.
        return value;
    }
}
