/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package load;

import java.io.File;

public interface ResourceWriter {
    boolean encode(Object data, File file, LoadOptions options);

    int getEncodeStrategy(LoadOptions options);
}
