/* Stand-in for a Play-services-style counted wake lock; only what ActionRunnable's merged role uses. */
package power;

/**
 * Only counts holds here; no PowerManager wake lock is taken or released.
 */
public class ManagedWakeLock {
    public final Object lock = new Object();
    public String tag;
    public int holdCount;

    public boolean isHeld() {
        return holdCount > 0;
    }

    public void releaseAll() {
        holdCount = 0;
    }

    public void releaseOnce() {
        if (holdCount > 0) {
            holdCount--;
        }
    }
}
