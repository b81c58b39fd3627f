/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package extractor;

public final class SeekPointPair {
    public final SeekLocation first;
    public final SeekLocation second;

    public SeekPointPair(SeekLocation first, SeekLocation second) {
        this.first = first;
        this.second = second;
    }
}
