// Stand-in for Firebase: the entry point that Firebase's Kotlin extensions (Firebase.auth) hang from.
package com.google.firebase

object Firebase
