/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package player;

public final class PlayerInternal {
    private PlayerInternal() {
    }

    /**
     * Only marks it delivered; ExoPlayer also runs the message's target.
     */
    public static void deliverMessage(PlayerMessage message) throws PlaybackException {
        message.delivered = true;
    }
}
