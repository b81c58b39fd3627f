/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package player;

import source.PeriodKey;

public class PlaybackState {
    public Timeline timeline;
    public PeriodKey periodKey;
    public long positionUs;
    public long requestedPositionUs;
}
