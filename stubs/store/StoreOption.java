/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package store;

public final class StoreOption {
    public final int value;

    public StoreOption(int value) {
        this.value = value;
    }
}
