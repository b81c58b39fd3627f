/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package source;

public class SourceEventDispatcher {
    public int windowIndex;
    public PeriodId periodId;
}
