/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package audio;

public class AudioEventDispatcher {
    public Object listener;
    public android.os.Handler handler;
}
