package com.privavan.privavan.app.layout;

/**
 * Marker interface without members.
 */
public interface ArtistFragmentListener
{
}
