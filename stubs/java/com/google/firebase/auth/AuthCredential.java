package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's AuthCredential (firebase-auth is not in the Maven registry): the
 * provider token handed to FirebaseAuth.signInWithCredential, which here always fails.
 */
public class AuthCredential {
    AuthCredential() {
    }
}
