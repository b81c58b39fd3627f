/* Stand-in for a Glide-style pool of digests; only what MultiTagAdapter's merged role uses. */
package digest;

import com.privavan.privavan.ui.artists.DigestFactory;

public class DigestPool {
    public final DigestFactory factory;

    public DigestPool(DigestFactory factory) {
        this.factory = factory;
    }
}
