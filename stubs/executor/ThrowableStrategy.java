/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package executor;

public interface ThrowableStrategy {
    void handle(Throwable throwable);
}
