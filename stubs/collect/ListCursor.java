/* Stand-in for shaded Guava's UnmodifiableIterator. */
package collect;

import java.util.Iterator;

public interface ListCursor extends Iterator {
}
