// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
