/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package gifdecoder;

import java.nio.ByteBuffer;

public class GifFrameDecoder {
    /** The GIF's bytes. */
    public ByteBuffer data;
}
