/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package audio;

public class AudioEventRelay {
    public Object listener;
}
