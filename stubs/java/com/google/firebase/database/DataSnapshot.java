// Stand-in for the realtime database client's DataSnapshot: one node of the served JSON tree.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class DataSnapshot {
    private final String key;
    private final Object value;
    private final DatabaseReference ref;

    DataSnapshot(String key, Object value, DatabaseReference ref) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
        this.ref = ref;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public DataSnapshot child(String name) {
        Object child = value instanceof JSONObject ? ((JSONObject) value).opt(name) : null;
        return new DataSnapshot(name, child, ref.child(name));
    }

    /** The children, ordered by key. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            // Keys sort as plain strings here, so "10" precedes "9"; the Firebase client puts
            // integer keys first, in numeric order.
            TreeSet<String> sorted = new TreeSet<>();
            ((JSONObject) value).keys().forEachRemaining(sorted::add);
            for (String name : sorted) {
                children.add(child(name));
            }
        }
        return children;
    }

    /** A String, or a bean with a no-arg constructor whose fields are set from the node's children. */
    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type == String.class) {
            // Any value, even a number or map, is stringified here; the Firebase client throws a
            // DatabaseException instead.
            return type.cast(value.toString());
        }
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                Object child = child(field.getName()).value;
                if (child != null) {
                    field.setAccessible(true);
                    field.set(bean, field.getType() == String.class ? child.toString() : child);
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't convert " + ref.path + " to " + type.getName(), e);
        }
    }
}
