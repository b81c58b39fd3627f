/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package player;

import analytics.EventTime;
import decoder.ReuseEvaluation;

/** A track's new format; type 0 is audio, 1 video. */
public final class FormatChangedEvent {
    public final EventTime eventTime;
    public final Format format;
    public final ReuseEvaluation evaluation;
    public final int type;

    public FormatChangedEvent(EventTime eventTime, Format format, ReuseEvaluation evaluation, int type) {
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
        this.type = type;
    }
}
