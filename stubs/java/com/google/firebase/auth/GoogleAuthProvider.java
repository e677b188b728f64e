package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's GoogleAuthProvider (firebase-auth is not in the Maven registry):
 * wraps a Google ID token (and optional access token) as a credential.
 */
public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        // Both tokens are ignored here, unlike Firebase, whose credential carries them.
        return new AuthCredential();
    }
}
