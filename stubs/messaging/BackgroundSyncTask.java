/* Stand-in for Firebase Messaging's background sync task; only what ConnectivityReceiver's merged role uses. */
package messaging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.messaging.FirebaseMessaging;

public abstract class BackgroundSyncTask implements Runnable {
    public FirebaseMessaging firebaseMessaging;

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) firebaseMessaging.b.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
