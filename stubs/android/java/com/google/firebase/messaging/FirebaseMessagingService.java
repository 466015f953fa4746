// Stand-in for Firebase Messaging: the service that a pushed message or a new token is delivered to, as an intent, and handled off the main thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A message arrives as an intent with action com.google.firebase.MESSAGING_EVENT and the
 * message's extras; a token as com.google.firebase.messaging.NEW_TOKEN with extra "token". The
 * service stops itself once every intent it was given has been handled.
 */
public class FirebaseMessagingService extends Service {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int running;
    private int lastStartId;

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        running++;
        lastStartId = startId;
        executor.execute(() -> {
            try {
                if (intent != null) handleIntent(intent);
            } finally {
                mainHandler.post(() -> {
                    if (--running == 0) stopSelfResult(lastStartId);
                });
            }
        });
        return START_NOT_STICKY;
    }

    public void handleIntent(Intent intent) {
        if (FirebaseMessaging.ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else if (FirebaseMessaging.ACTION_MESSAGING_EVENT.equals(intent.getAction()) && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
    }

    public void onMessageReceived(@NonNull RemoteMessage message) {}

    public void onNewToken(@NonNull String token) {}

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
