/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package pgs;

import text.TextDecoder;

public final class PgsSubtitleDecoder implements TextDecoder {
}
