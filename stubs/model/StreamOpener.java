/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package model;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface StreamOpener {
    Object open(File file) throws FileNotFoundException;

    void close(Object data) throws IOException;

    Class getDataClass();
}
