// Small working replacement of Firebase's FirebaseMessagingService (Firebase is not set up here, see
// README): a plain Service; a started intent with the action com.google.firebase.MESSAGING_EVENT is
// handed to onMessageReceived, one with com.google.firebase.messaging.NEW_TOKEN (extra "token") to
// onNewToken. Nothing delivers push messages here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override public final IBinder onBind(Intent intent) { return null; }

    /**
     * The handlers run on the main thread here, like onStartCommand itself, while Firebase calls
     * onMessageReceived and onNewToken on a background thread.
     */
    @Override public final int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if ("com.google.firebase.MESSAGING_EVENT".equals(action))
            onMessageReceived(new RemoteMessage(intent.getExtras() != null ? intent.getExtras() : new Bundle()));
        else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) onNewToken(intent.getStringExtra("token"));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {}

    public void onNewToken(String token) {}
}
