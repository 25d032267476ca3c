// Stand-in for Firebase's messaging service: counts the intents it is handling and stops itself when the last one is finished.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public int running;
    public int lastStartId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        running++;
        return START_NOT_STICKY;
    }

    public synchronized void finishTask(Intent intent) {
        if (--running == 0) {
            stopSelfResult(lastStartId);
        }
    }
}
