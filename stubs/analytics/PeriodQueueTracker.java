/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package analytics;

import java.util.List;

import player.Period;
import player.Player;
import player.Timeline;

import source.PeriodId;

public class PeriodQueueTracker {
    public List<PeriodId> queue;
    public PeriodId playingPeriod;
    public PeriodId readingPeriod;
    public PeriodId currentPeriod;
    public final Period timelinePeriod = new Period();
    public Timeline timeline;

    /** The playing period, or else the head of the queue. */
    public static PeriodId findCurrentPeriod(Player player, List<PeriodId> queue, PeriodId playing,
            Period period) {
        // Player and period go unused, unlike ExoPlayer, which matches the player's current
        // period.
        if (playing != null || queue.isEmpty()) {
            return playing;
        }
        return queue.get(0);
    }

    public void update(Timeline timeline) {
        this.timeline = timeline;
    }
}
