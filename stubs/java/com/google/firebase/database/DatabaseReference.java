// Stand-in for the realtime database client's DatabaseReference: a path into the served JSON tree.
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path);
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }

    /** The tree is read from the file at each attach, so there is no cache to keep in sync. */
    public void keepSynced(boolean keepSynced) {
    }
}
