/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package cea;

import text.TextDecoder;

public final class Cea608SubtitleDecoder implements TextDecoder {
    public final String mimeType;
    public final int accessibilityChannel;

    public Cea608SubtitleDecoder(String mimeType, int accessibilityChannel) {
        this.mimeType = mimeType;
        this.accessibilityChannel = accessibilityChannel;
    }
}
