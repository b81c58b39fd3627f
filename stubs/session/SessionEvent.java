/* Stand-in for an ExoPlayer-style session event; only what MultiTagAdapter's merged role uses. */
package session;

public class SessionEvent {
}
