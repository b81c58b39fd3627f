package com.privavan.privavan.app.layout;

/**
 * Implemented by the activity that hosts LatestLyricsFragment. It has no members.
 */
public interface LatestLyricsListener {
}
