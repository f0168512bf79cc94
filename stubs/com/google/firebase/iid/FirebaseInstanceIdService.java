// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (Firebase Instance ID), written from the
// app's caller (services/CloudMessagingTokenRefreshService) because no registry here serves firebase-iid.
// A plain android Service: an Intent with action com.google.firebase.INSTANCE_ID_EVENT (from the system or
// a test) runs onTokenRefresh on a worker thread, since the app fetches the token there with a blocking call.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseInstanceIdService extends Service {

    private static final String ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null || !ACTION_INSTANCE_ID_EVENT.equals(intent.getAction())) {
            stopSelfResult(startId);
            return START_NOT_STICKY;
        }
        worker.execute(() -> {
            try {
                onTokenRefresh();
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
