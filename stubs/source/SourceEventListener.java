/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package source;

public interface SourceEventListener {
    void onLoadData(int windowIndex, PeriodId periodId, LoadData loadData);
}
