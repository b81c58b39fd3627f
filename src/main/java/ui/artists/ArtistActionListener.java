package ui.artists;

import com.privavan.privavan.app.model.Artist;

/**
 * Receives the artist that was tapped in an ArtistAdapter list.
 */
public interface ArtistActionListener {
    /**
     * Called with the Artist of the tapped row. The implementation decides what opening it means.
     */
    void openArtist(Artist artist);
}
