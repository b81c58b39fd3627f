/* Stand-in for a library object that owns a Handler; only what ConnectivityReceiver's merged role uses. */
package handlers;

import android.os.Handler;

public class HandlerHost {
    public Handler handler;
}
