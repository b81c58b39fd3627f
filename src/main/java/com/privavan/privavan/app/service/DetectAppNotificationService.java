package com.privavan.privavan.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started when the main screen is destroyed, so the process keeps running for push messages
 * after the UI is gone. It does no work of its own.
 */
public class DetectAppNotificationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to restart the service after killing it. On such a restart
        // the intent may be null.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
