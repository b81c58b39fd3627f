/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package player;

import video.VideoEventListener;

public class PlayerComponentListener implements VideoEventListener {
    public PlayerImpl player;
}
