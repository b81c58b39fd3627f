/* Stand-in for an AndroidX WorkManager class; only what library-internal files use. */
package androidx.work.impl.utils.futures;

public final class SettableFuture<V> {
    public V value;
    public boolean done;

    public boolean set(V value) {
        if (done) {
            return false;
        }
        this.value = value;
        done = true;
        return true;
    }
}
