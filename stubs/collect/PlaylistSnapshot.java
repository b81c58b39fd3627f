/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package collect;

import java.util.List;

import source.PeriodId;

public interface PlaylistSnapshot {
    List<PeriodId> getPeriodIds();
}
