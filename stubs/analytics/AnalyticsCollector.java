/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package analytics;

import player.Player;

import source.LoadData;
import source.PeriodId;

public abstract class AnalyticsCollector implements EventCollector {
    public Player player;
    public PeriodQueueTracker queueTracker;

    public abstract EventTime createEventTime();

    public abstract void sendEvent(EventTime eventTime, int eventId, Object event);

    public abstract void notifyLoadData(int windowIndex, PeriodId periodId, LoadData loadData);

    public abstract void notifyError(int windowIndex, PeriodId periodId, Exception error);
}
