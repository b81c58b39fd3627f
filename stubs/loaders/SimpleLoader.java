/* Stand-in for a Glide-style loader of its model itself; only what MultiTagAdapter's merged role uses. */
package loaders;

import model.Loader;

public class SimpleLoader implements Loader {
    public final Object source;

    public SimpleLoader(Object source) {
        this.source = source;
    }
}
