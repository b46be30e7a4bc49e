// Stand-in for the realtime database client's Query: at each listener's attach it reads the JSON tree
// from the file that the system property "firebase.database" names and posts the callbacks to the
// main looper, children ordered by key. A file that can't be read or parsed ends in onCancelled.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class Query {
    private static final Set<Object> attached = Collections.newSetFromMap(new IdentityHashMap<>());
    final String path;

    Query(String path) {
        this.path = path;
    }

    public Query orderByKey() {
        return this;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        attached.add(listener);
        try {
            String previousKey = null;
            for (DataSnapshot child : read().getChildren()) {
                String previous = previousKey;
                post(listener, () -> listener.onChildAdded(child, previous));
                previousKey = child.getKey();
            }
        } catch (Exception e) {
            post(listener, () -> listener.onCancelled(new DatabaseError(e)));
        }
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        attached.add(listener);
        try {
            DataSnapshot node = read();
            post(listener, () -> listener.onDataChange(node));
        } catch (Exception e) {
            post(listener, () -> listener.onCancelled(new DatabaseError(e)));
        }
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        attached.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        attached.remove(listener);
    }

    /** The snapshot at this query's path in the file as it is now. */
    private DataSnapshot read() throws Exception {
        String file = System.getProperty("firebase.database");
        JSONObject root = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        DataSnapshot node = new DataSnapshot(null, root, new DatabaseReference(""));
        for (String name : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node.child(name);
        }
        return node;
    }

    private static void post(Object listener, Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (attached.contains(listener)) {
                callback.run();
            }
        });
    }
}
