/* Stand-in for an ExoPlayer-style ID3 decoder; only what MultiTagAdapter's merged role uses. */
package tags;

import com.google.android.exoplayer2.metadata.Metadata;

import media.FrameFilter;

public class TagDecoder {
    public final FrameFilter frameFilter;

    public TagDecoder(FrameFilter frameFilter) {
        this.frameFilter = frameFilter;
    }

    /** ID3 frame decoding is not part of this stand-in. */
    public Metadata decode(int size, byte[] data) {
        throw new UnsupportedOperationException("ID3 decoding not present");
    }
}
