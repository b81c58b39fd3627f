/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package embedded;

import java.util.List;

import text.TextDecoder;

public final class EmbeddedSubtitleDecoder implements TextDecoder {
    public final List<byte[]> initializationData;

    public EmbeddedSubtitleDecoder() {
        this(null);
    }

    public EmbeddedSubtitleDecoder(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
