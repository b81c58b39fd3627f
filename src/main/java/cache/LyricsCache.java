package cache;

import com.privavan.privavan.app.model.PaginatedLyric;

/**
 * The first page of latest lyrics, kept for the life of the process.
 */
public final class LyricsCache {

    public static final LyricsCache instance = new LyricsCache();

    /**
     * Null until the first page has been fetched and stored.
     */
    public PaginatedLyric lyrics;
}
