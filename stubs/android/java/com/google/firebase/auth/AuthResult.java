// Stand-in for Firebase Auth: the outcome of a sign-in, the user signed in.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    @Nullable
    FirebaseUser getUser();
}
