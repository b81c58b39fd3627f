/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package ttml;

import text.TextDecoder;

public final class TtmlSubtitleDecoder implements TextDecoder {
}
