// Stand-in for the realtime database client (com.google.firebase.database) and its server: it serves
// the JSON tree (the database's export format) read from the file that the system property
// "firebase.database" names. Only the members that the app and FirebaseUI call.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
