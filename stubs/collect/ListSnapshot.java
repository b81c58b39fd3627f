/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ListSnapshot {
    private ListSnapshot() {
    }

    /** An unmodifiable copy of the items. */
    public static <E> List<E> copyOf(Collection<? extends E> items) {
        // Null items are kept here, unlike Guava's copyOf, which throws on them.
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
