/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package player;

public class PlaybackUpdate {
    public PlaybackState state;
    public int operationAcks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public boolean hasPendingFlag;
    public int pendingFlag;
}
