/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public class CodecConfig {
    public Codec codec;
    public MediaFormat format;
    public Surface surface;
    public MediaCrypto crypto;

    /** The codec to create, by name. */
    public static class Codec {
        public String name;
    }
}
