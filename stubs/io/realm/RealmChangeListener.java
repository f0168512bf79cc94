// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

/**
 * Called after a commit that changed the observed Realm, results or object.
 */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
