/* Stand-in for an ExoPlayer-style media player class; only what library-internal files use. */
package com.google.android.exoplayer2.drm;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import player.MediaFormat;

import sessions.DrmSessionReference;

public abstract class DefaultDrmSessionManager {
    public int prepareCallsCount;
    public Looper playbackLooper;
    public final Set<DrmSessionReference> preacquiredSessionReferences = new HashSet<>();

    public abstract Object acquireSession(Looper looper, Object eventDispatcher, MediaFormat format,
            boolean placeholder);
}
