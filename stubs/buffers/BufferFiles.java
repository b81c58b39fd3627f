/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package buffers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class BufferFiles {
    private BufferFiles() {
    }

    /** Writes the buffer's remaining bytes to the file. */
    public static void write(ByteBuffer buffer, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.getChannel().write(buffer);
        }
    }
}
