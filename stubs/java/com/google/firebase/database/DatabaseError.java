// Stand-in for the realtime database client's DatabaseError.
package com.google.firebase.database;

/**
 * Only toException exists in this stub; the Firebase client's DatabaseError also offers getCode,
 * getMessage and getDetails.
 */
public class DatabaseError {
    private final Exception cause;

    DatabaseError(Exception cause) {
        this.cause = cause;
    }

    public DatabaseException toException() {
        return new DatabaseException("Can't read the database file: " + cause.getMessage(), cause);
    }
}
