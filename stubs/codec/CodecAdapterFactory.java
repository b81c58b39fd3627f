/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package codec;

import java.io.IOException;

public interface CodecAdapterFactory {
    CodecAdapter createAdapter(CodecConfig configuration) throws IOException;
}
