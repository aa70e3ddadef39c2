// Stand-in for Cloud Firestore's FieldValue: the server-timestamp marker, replaced by the time of the write when stored.
package com.google.firebase.firestore;

public class FieldValue {
    static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
