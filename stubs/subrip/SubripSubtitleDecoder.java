/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package subrip;

import text.TextDecoder;

public final class SubripSubtitleDecoder implements TextDecoder {
}
