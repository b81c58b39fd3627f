/* Stand-in for a Glide-style encoder; only what MultiTagAdapter's merged role uses. */
package encoding;

import java.io.File;

public interface FileEncoder {
    boolean encodeToFile(Object data, File file, EncodeOptions options);
}
