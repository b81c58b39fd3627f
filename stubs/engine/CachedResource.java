/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package engine;

public interface CachedResource {
    Object get();
}
