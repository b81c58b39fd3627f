/* Stand-in for an ExoPlayer-style listener; only what MultiTagAdapter's merged role uses. */
package media;

public interface MediaListener {
}
