// Stand-in for Firebase Messaging: the app's push token, made once per install and kept in its SharedPreferences; a new token is told to the app's messaging service.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;
import java.util.List;

/** The application is the running one (Firebase finds it through its own content provider). */
public class FirebaseMessaging {
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    private static final String PREFS = "com.google.android.gms.appid";
    private static final String KEY_TOKEN = "token";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {}

    @NonNull
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<String> getToken() {
        Context context = ActivityThread.currentApplication();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = newToken();
            prefs.edit().putString(KEY_TOKEN, token).apply();
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                    new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName()), 0);
            if (!services.isEmpty()) {
                context.startService(new Intent(ACTION_NEW_TOKEN)
                        .setComponent(new ComponentName(context, services.get(0).serviceInfo.name))
                        .putExtra(KEY_TOKEN, token));
            }
        }
        return Tasks.forResult(token);
    }

    /** An installation id, a colon, and the registration part, in the form the service gives. */
    private static String newToken() {
        SecureRandom random = new SecureRandom();
        byte[] fid = new byte[17];
        random.nextBytes(fid);
        fid[0] = (byte) (0x70 | (fid[0] & 0x0f));
        byte[] registration = new byte[100];
        random.nextBytes(registration);
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(fid, flags).substring(0, 22) + ":APA91b" + Base64.encodeToString(registration, flags);
    }
}
