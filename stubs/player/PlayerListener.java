/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package player;

public class PlayerListener {
    public Owner owner;

    /** The player that the listener reports to. */
    public static class Owner {
        public Object analytics;
    }
}
