/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package cache;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** A key for cached data; it adds its bytes to a digest. */
public interface CacheKey {
    Charset STRING_CHARSET_NAME = StandardCharsets.UTF_8;

    void updateDigest(MessageDigest messageDigest);
}
