/* Stand-in for Glide-style encode options; only what MultiTagAdapter's merged role uses. */
package encoding;

public class EncodeOptions {
}
