/* Stand-in for a Glide-style pooled digest; only what MultiTagAdapter's merged role uses. */
package digest;

import java.security.MessageDigest;

public class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
