/* Stand-in for a shaded Guava ImmutableList of one item (the inlined billing flow's params list). */
package lists;

public final class SingletonList extends collect.SingletonList {
    public SingletonList(Object item) {
        super(item);
    }
}
