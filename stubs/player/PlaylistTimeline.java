/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package player;

public abstract class PlaylistTimeline extends Timeline {
    public Timeline[] timelines;
}
