/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package time;

public final class Clocks {
    public static final Clocks DEFAULT = new Clocks();
}
