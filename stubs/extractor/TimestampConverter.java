/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package extractor;

public interface TimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
