/* Stand-in for an ExoPlayer-style extractor; only what ActionRunnable's merged role uses. */
package extraction;

public interface Extractor {
    void release();
}
