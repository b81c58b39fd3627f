/* Stand-in for an ExoPlayer-style codec audio renderer; only what MultiTagAdapter's merged role uses. */
package audio;

public class CodecAudioRenderer {
    public AudioEventDispatcher eventDispatcher;
}
