/* Stand-in for shaded Guava's single-item iterator; consumed is set once the item is taken. */
package collect;

import java.util.NoSuchElementException;

public final class SingleItemCursor implements ListCursor {
    public boolean consumed;
    private final Object item;

    public SingleItemCursor(Object item) {
        this.item = item;
    }

    @Override
    public boolean hasNext() {
        return !consumed;
    }

    @Override
    public Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        }
        consumed = true;
        return item;
    }
}
