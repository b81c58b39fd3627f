/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package source;

public class PeriodKey {
    public Object periodUid;
    public int adGroupIndex = -1;

    public boolean isAd() {
        return adGroupIndex != -1;
    }
}
