// Stand-in for Firebase Auth: signs in the Google account that an ID token names and keeps the signed-in user in the app's SharedPreferences.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Google ID token is read as what it is, a JWT: its payload's "sub" is the Google account
 * (required), "email", "name" and "picture" its details; the signature is not checked. The same
 * account always gets the same uid. The application is the running one (Firebase finds it through
 * its own content provider).
 */
public class FirebaseAuth {
    private static final String PREFS = "com.google.firebase.auth.api.Store";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {}

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences store() {
        return ActivityThread.currentApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        final FirebaseUser user;
        try {
            String[] parts = credential.idToken == null ? new String[0] : credential.idToken.split("\\.");
            if (parts.length != 3) throw new IllegalArgumentException("not a JWT");
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8));
            String account = claims.getString("sub");
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((credential.provider + ":" + account).getBytes(StandardCharsets.UTF_8));
            String uid = Base64.encodeToString(digest, Base64.NO_WRAP).replaceAll("[^A-Za-z0-9]", "").substring(0, 28);
            user = new FirebaseUser(uid, claims.optString("email", null), claims.optString("name", null),
                    claims.optString("picture", null));
        } catch (IllegalArgumentException | JSONException | NoSuchAlgorithmException e) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed or has expired."));
        }
        store().edit()
                .putString("uid", user.getUid())
                .putString("email", user.getEmail())
                .putString("displayName", user.getDisplayName())
                .putString("photoUrl", user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null)
                .apply();
        return Tasks.forResult(() -> user);
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        SharedPreferences store = store();
        String uid = store.getString("uid", null);
        if (uid == null) return null;
        return new FirebaseUser(uid, store.getString("email", null), store.getString("displayName", null),
                store.getString("photoUrl", null));
    }

    public void signOut() {
        store().edit().clear().apply();
    }
}
