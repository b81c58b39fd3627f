/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package player;

public interface Player {
}
