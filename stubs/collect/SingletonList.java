/* Stand-in for shaded Guava's ImmutableList of one item (the inlined billing query's product list). */
package collect;

import java.util.AbstractList;

public class SingletonList extends AbstractList {
    private final Object item;

    public SingletonList(Object item) {
        this.item = item;
    }

    @Override
    public Object get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
        return item;
    }

    @Override
    public int size() {
        return 1;
    }

    /** iterator(), as the cursor type. */
    public ListCursor singleIterator() {
        return new SingleItemCursor(item);
    }
}
