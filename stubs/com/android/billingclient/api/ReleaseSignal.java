/* Stand-in for a condition variable of the player library, under the billing package; only what library-internal files use. */
package com.android.billingclient.api;

/** Opens once; waiters are woken. */
public class ReleaseSignal {
    public boolean isOpen;

    public synchronized void open() {
        isOpen = true;
        notifyAll();
    }
}
