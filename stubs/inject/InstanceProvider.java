/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package inject;

public interface InstanceProvider {
    Object get();
}
