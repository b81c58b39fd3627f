/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package wrappers;

/** Calls back into the factory that made it, as the given variant. */
public final class SwitchingCallback {
    public final Object factory;
    public final int variant;

    public SwitchingCallback(Object factory, int variant) {
        this.factory = factory;
        this.variant = variant;
    }
}
