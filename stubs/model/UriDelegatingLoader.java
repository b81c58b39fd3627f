/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package model;

public final class UriDelegatingLoader implements Loader {
    public final Loader delegate;
    public final int kind;

    public UriDelegatingLoader(Loader delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
