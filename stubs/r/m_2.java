/* Stand-in for an obfuscated Glide class (decode options); only what ResponseHandler's merged role uses. */
package r;

public class m_2 {
}
