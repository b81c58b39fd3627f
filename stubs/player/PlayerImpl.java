/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package player;

import analytics.EventCollector;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl implements Player {
    public EventCollector analyticsCollector;
    public Format videoFormat;
    public PlaybackState playbackState;
    public final Period period = new Period();
    public final List<SourceHolder> sourceHolders = new ArrayList<>();
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingFlag;
    public int maskingWindowIndex = -1;
    public long maskingPositionMs;

    public Timeline getTimeline() {
        return playbackState.timeline;
    }

    /**
     * Only stores the state and ignores the other arguments; ExoPlayer's player also notifies its
     * listeners.
     */
    public void updatePlaybackState(PlaybackState state, int operationAcks, int flag,
            boolean discontinuity, int discontinuityReason, long discontinuityPositionUs) {
        playbackState = state;
    }
}
