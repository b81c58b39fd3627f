/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package webvtt;

import text.TextDecoder;

public final class VttSubtitleDecoder implements TextDecoder {
}
