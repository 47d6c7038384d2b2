// Small working replacement of Firebase's FirebaseInstanceId (Firebase is not set up here, see
// README): the instance id token is a random id made on this device on first use and kept in
// SharedPreferences, so it stays the same until the app's data is cleared; the task fails when no
// application context can be had. No push token: the server can send nothing to it.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() { return INSTANCE; }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            SharedPreferences prefs = app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
            String token = prefs.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                prefs.edit().putString("token", token).apply();
            }
            String result = token;
            return Tasks.forResult(() -> result);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
