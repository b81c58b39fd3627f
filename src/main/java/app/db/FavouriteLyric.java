package app.db;

/**
 * Row holder for the lyrics table. The fields follow the column order id, nameDari, nameEnglish,
 * bodyDari, bodyEnglish, youtubeTitle, artistNameEnglish, artistNameDari.
 */
public final class FavouriteLyric {

    public int id;
    public String nameDari;
    public String nameEnglish;
    public String bodyDari;
    public String bodyEnglish;
    public String youtubeTitle;
    public String artistNameEnglish;
    public String artistNameDari;

    // Empty constructor
    public FavouriteLyric() {
    }

    // constructor
    public FavouriteLyric(String nameDari, String nameEnglish, int id, String bodyDari, String bodyEnglish,
                  String youtubeTitle, String artistNameEnglish, String artistNameDari) {
        // Callers pass nameDari, nameEnglish, then id; since the two names are both Strings,
        // swapping them still compiles and fills the wrong fields.
        this.id = id;
        this.nameDari = nameDari;
        this.nameEnglish = nameEnglish;
        this.bodyDari = bodyDari;
        this.bodyEnglish = bodyEnglish;
        this.youtubeTitle = youtubeTitle;
        this.artistNameEnglish = artistNameEnglish;
        this.artistNameDari = artistNameDari;
    }
}
