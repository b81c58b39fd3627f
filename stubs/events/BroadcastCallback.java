/* Stand-in for a library broadcast callback; only what ConnectivityReceiver's merged role uses. */
package events;

public interface BroadcastCallback {
    void onBroadcast();
}
