/* Stand-in for a Glide-style data URL loader; only what MultiTagAdapter's merged role uses. */
package model;

public class UrlLoader implements Loader {
    public final Object decoder;
    public final int kind;

    public UrlLoader(Object decoder, int kind) {
        this.decoder = decoder;
        this.kind = kind;
    }
}
