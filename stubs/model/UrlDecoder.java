/* Stand-in for a Glide-style data URL decoder interface that MultiTagAdapter's merged role implements. */
package model;

public interface UrlDecoder {
}
