package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not in the Maven registry). No
 * instance exists here, since FirebaseAuth.getCurrentUser() is always null.
 */
public abstract class FirebaseUser {
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);

    public abstract String getEmail();
}
