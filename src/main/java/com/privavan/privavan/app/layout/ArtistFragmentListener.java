package com.privavan.privavan.app.layout;

/**
 * Implemented by the activity that hosts ArtistsFragment, FavoriteArtistsFragment and
 * MoreFragment. It has no members.
 */
public interface ArtistFragmentListener
{
}
