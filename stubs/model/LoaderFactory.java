/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package model;

public interface LoaderFactory {
    default Loader build(LoaderRegistry registry) {
        throw new UnsupportedOperationException();
    }

    /** The same factory method under the name MultiTagAdapter's merged role uses. */
    default Loader createExtractor(FactoryRegistry registry) {
        throw new UnsupportedOperationException();
    }

    default void teardown() {
    }
}
