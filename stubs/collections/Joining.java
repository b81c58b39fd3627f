/* Stand-in for a Kotlin runtime helper; only what library-internal files use. */
package collections;

import kotlin.jvm.functions.Function1;

public final class Joining {
    private Joining() {
    }

    /**
     * Joins the items; mask marks the arguments left at their defaults, which arrive as null: ", ",
     * no prefix or postfix, each item as its string.
     */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<Object, ? extends CharSequence> transform, int mask) {
        // Mask is never read: a null argument takes its default, while Kotlin's default helper
        // applies defaults by mask bit.
        StringBuilder text = new StringBuilder(prefix == null ? "" : prefix);
        CharSequence between = "";
        for (Object item : items) {
            text.append(between).append(transform == null ? String.valueOf(item) : transform.invoke(item));
            between = separator == null ? ", " : separator;
        }
        return text.append(postfix == null ? "" : postfix).toString();
    }
}
