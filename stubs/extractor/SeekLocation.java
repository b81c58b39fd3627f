/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package extractor;

public final class SeekLocation {
    public final long position;
    public final long timeUs;

    public SeekLocation(long position, long timeUs) {
        this.position = position;
        this.timeUs = timeUs;
    }
}
