/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package player;

import analytics.EventCollector;

public class SourceList {
    public EventCollector eventCollector;
}
