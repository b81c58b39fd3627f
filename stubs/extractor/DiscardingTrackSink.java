/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package extractor;

public final class DiscardingTrackSink implements TrackSink {
}
