/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package cea;

import java.util.List;

import text.TextDecoder;

public final class Cea708SubtitleDecoder implements TextDecoder {
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public Cea708SubtitleDecoder(int accessibilityChannel, List<byte[]> initializationData) {
        this.accessibilityChannel = accessibilityChannel;
        this.initializationData = initializationData;
    }
}
