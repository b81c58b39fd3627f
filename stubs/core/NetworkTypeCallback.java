/* Stand-in for an ExoPlayer-style telephony callback; only what ConnectivityReceiver's merged role uses. */
package core;

import android.telephony.TelephonyCallback;

public class NetworkTypeCallback extends TelephonyCallback {
    public final NetworkTypeMonitor monitor;

    public NetworkTypeCallback(NetworkTypeMonitor monitor) {
        this.monitor = monitor;
    }
}
