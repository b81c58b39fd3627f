/* Stand-in for Cronet's file channel provider (obfuscated); only what library-internal files use. */
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel a() throws IOException;
}
