/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package audio;

import java.util.concurrent.ExecutorService;

/** Shared state of the audio track releases that run in the background. */
public final class AudioOutput {
    public static final Object RELEASE_LOCK = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private AudioOutput() {
    }
}
