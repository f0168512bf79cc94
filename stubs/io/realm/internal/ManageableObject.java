// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm.internal;

/**
 * Something that can belong to a Realm: a RealmObject, RealmList or RealmResults.
 */
public interface ManageableObject {

    /** True when stored in a Realm, false for a plain object built in code. */
    boolean isManaged();

    /** False once a stored object was deleted or its Realm closed; always true when unmanaged. */
    boolean isValid();
}
