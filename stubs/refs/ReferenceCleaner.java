/* Stand-in for a Glide-style class that cleans up collected references; only what ActionRunnable's merged role uses. */
package refs;

import java.lang.ref.ReferenceQueue;

public class ReferenceCleaner {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();

    public void cleanup(TrackedReference reference) {
        reference.clear();
    }
}
