/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package session;

import source.PeriodId;

public class SessionEventDispatcher {
    public int windowIndex;
    public PeriodId periodId;
}
