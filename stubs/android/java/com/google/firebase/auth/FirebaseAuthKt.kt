// Stand-in for Firebase Auth: Firebase.auth, the app's sign-in service.
package com.google.firebase.auth

import com.google.firebase.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
