/* Stand-in for an ExoPlayer-style DRM session; only what ActionRunnable's merged role uses. */
package drm;

import session.SessionEventDispatcher;

public interface DrmSession {
    void release(SessionEventDispatcher eventDispatcher);
}
