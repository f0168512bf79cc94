// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging), written
// from the app's caller (services/CloudMessagingService) because no registry here serves firebase-messaging.
// A plain android Service: an Intent with action com.google.firebase.MESSAGING_EVENT (from the system or a
// test) is turned into a RemoteMessage built from the intent's extras and handed to onMessageReceived on a
// worker thread, one message at a time, as the library does (the app blocks in it, e.g. on Glide's get()).
// Nothing here talks to a server.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {

    private static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null || !ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            stopSelfResult(startId);
            return START_NOT_STICKY;
        }
        final RemoteMessage message = new RemoteMessage(intent.getExtras());
        worker.execute(() -> {
            try {
                onMessageReceived(message);
            } finally {
                stopSelfResult(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }
}
