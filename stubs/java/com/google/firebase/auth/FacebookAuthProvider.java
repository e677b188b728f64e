package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's FacebookAuthProvider (firebase-auth is not in the Maven registry):
 * wraps a Facebook access token as a credential.
 */
public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        // The access token is ignored here, unlike Firebase, whose credential carries it.
        return new AuthCredential();
    }
}
