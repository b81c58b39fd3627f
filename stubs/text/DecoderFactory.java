/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package text;

import format.TrackFormat;

public interface DecoderFactory {
    boolean isSubtitleMimeType(TrackFormat format);

    TextDecoder createSubtitleDecoder(TrackFormat format);
}
