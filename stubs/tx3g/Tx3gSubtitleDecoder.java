/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package tx3g;

import java.util.List;

import text.TextDecoder;

public final class Tx3gSubtitleDecoder implements TextDecoder {
    public final List<byte[]> initializationData;

    public Tx3gSubtitleDecoder(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
