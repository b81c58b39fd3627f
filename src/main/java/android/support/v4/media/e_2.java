package android.support.v4.media;

/**
 * Merged synthetic class: outlined helpers.
 */
public final class e_2 {

    private e_2() {
    }

    /** String concatenation of the three parts. */
    public static String C(String first, String second, String third) {
        return first + second + third;
    }

    /** String concatenation of the two parts. */
    public static String h(String first, String second) {
        return first + second;
    }

    /** An outlined cast; it returns its argument. */
    public static Object z(Object value) {
        return value;
    }
}
