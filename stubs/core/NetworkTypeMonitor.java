/* Stand-in for an ExoPlayer-style network type monitor; only what ConnectivityReceiver's merged role uses. */
package core;

public class NetworkTypeMonitor {
    public int networkType;

    public static void updateNetworkType(int networkType, NetworkTypeMonitor monitor) {
        // Only stores the value; ExoPlayer's observer also notifies its listeners.
        monitor.networkType = networkType;
    }
}
