// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm.exceptions;

/**
 * Thrown by copyToRealm when an object with the same primary key is already stored. Not a
 * RealmException: callers catch both in one multi-catch.
 */
public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
