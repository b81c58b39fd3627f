/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package sessions;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

public class DrmSessionReference {
    public DefaultDrmSessionManager sessionManager;
    public Object eventDispatcher;
    public Object session;
    public boolean released;
}
