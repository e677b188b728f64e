package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's AuthResult (firebase-auth is not in the Maven registry): the result
 * type of signInWithCredential, which here never succeeds.
 */
public interface AuthResult {
}
