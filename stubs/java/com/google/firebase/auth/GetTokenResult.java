package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's GetTokenResult (firebase-auth is not in the Maven registry): the
 * Firebase ID token of a signed-in user (never produced here).
 */
public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
