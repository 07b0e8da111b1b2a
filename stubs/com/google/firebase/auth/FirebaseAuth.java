// Stand-in for Firebase Auth (a sign-in service, not rebuilt): its app and its reCAPTCHA Enterprise client.
package com.google.firebase.auth;

import faceresult.FaceResultBitmap;

import firebase.FirebaseApp;

public class FirebaseAuth {
    public final FirebaseApp a;
    public FaceResultBitmap j;

    public FirebaseAuth(FirebaseApp app) {
        this.a = app;
    }

    /** The reCAPTCHA Enterprise client, once one is made. */
    public synchronized FaceResultBitmap f() {
        return j;
    }
}
