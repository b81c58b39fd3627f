/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package session;

import source.PeriodId;

public interface SessionEventListener {
    default void onSessionEvent(SessionEvent event) {
    }

    default void onSessionError(int windowIndex, PeriodId periodId, Exception error) {
    }
}
