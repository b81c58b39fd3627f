/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package model;

public final class UrlDelegatingLoader implements Loader {
    public final Loader delegate;

    public UrlDelegatingLoader(Loader delegate) {
        this.delegate = delegate;
    }
}
