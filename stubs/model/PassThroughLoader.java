/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package model;

public final class PassThroughLoader implements Loader {
    public final int kind;

    public PassThroughLoader(int kind) {
        this.kind = kind;
    }
}
