/* Stand-in for Firebase Messaging's FirebaseMessaging; only what ConnectivityReceiver's merged role uses. */
package com.google.firebase.messaging;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FirebaseMessaging {
    private static ScheduledExecutorService syncExecutor;

    /** The application context. */
    public Context b;

    /** Runs task after delaySeconds. */
    public static synchronized void b(long delaySeconds, Runnable task) {
        if (syncExecutor == null) {
            syncExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        syncExecutor.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
