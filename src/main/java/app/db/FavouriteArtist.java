/*
 * Mutable holder for one row of the artist table; LyricsDatabaseHelper fills it when reading and
 * writes it back in updateArtist.
 */
package app.db;

public final class FavouriteArtist {

    public int id;
    public String artistNameDari;
    public String artistName;
    public int numberOfLyrics;
    public String json;

    // Empty constructor
    public FavouriteArtist() {
    }


    // constructor
    public FavouriteArtist(String artistNameDari, int id, String artistName, int numberOfLyrics, String json) {
        this.id = id;
        this.artistNameDari = artistNameDari;
        this.artistName = artistName;
        this.numberOfLyrics = numberOfLyrics;
        this.json = json;
    }
}
