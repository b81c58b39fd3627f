/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package ssa;

import java.util.List;

import text.TextDecoder;

public final class SsaSubtitleDecoder implements TextDecoder {
    public final List<byte[]> initializationData;

    public SsaSubtitleDecoder(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
