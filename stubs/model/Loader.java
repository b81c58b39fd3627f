/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package model;

public interface Loader {
}
