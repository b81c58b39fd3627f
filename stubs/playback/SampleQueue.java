/* Stand-in for an ExoPlayer-style sample queue; only what ActionRunnable's merged role uses. */
package playback;

import drm.DrmSession;
import player.Format;
import session.SessionEventDispatcher;

public abstract class SampleQueue {
    public DrmSession drmSession;
    public SessionEventDispatcher eventDispatcher;
    public Format format;

    public abstract void reset(boolean resetUpstreamFormat);
}
