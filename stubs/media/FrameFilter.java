/* Stand-in for an ExoPlayer-style ID3 frame filter; only what MultiTagAdapter's merged role uses. */
package media;

public interface FrameFilter {
}
