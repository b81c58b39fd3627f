/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package codec;

public final class CodecConstants {
    public static int mode;

    private CodecConstants() {
    }
}
