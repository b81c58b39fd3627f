package cache;

import com.privavan.privavan.app.model.Artist;

import java.util.List;

/**
 * The artists list fetched by the splash or a screen, kept for the life of the process.
 */
public final class ArtistCache {

    public static final ArtistCache instance = new ArtistCache();

    /**
     * Null until a fetch stores a list; screens treat null as "fetch now".
     */
    public List<Artist> artists;
}
