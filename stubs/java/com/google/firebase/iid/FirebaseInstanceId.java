// Stand-in for Firebase (com.google.firebase): only the members the app calls. Nothing is sent to or fetched from a server.
package com.google.firebase.iid;

/** The old instance id: no messaging token can be had here, so the token is null. */
public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return null;
    }
}
