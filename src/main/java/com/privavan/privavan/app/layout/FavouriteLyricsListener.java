package com.privavan.privavan.app.layout;

/**
 * Implemented by the activity that hosts FavouriteLyricsFragment. It has no members.
 */
public interface FavouriteLyricsListener {
}
