/* Stand-in for an ExoPlayer-style sequenceable loader; only what MultiTagAdapter's merged role uses. */
package loading;

public interface TimedLoader {
    long getEarliestTimestamp();

    boolean advanceTo(long position);

    boolean hasPendingWork();

    long getNextDeadline();

    void seekTo(long position);
}
