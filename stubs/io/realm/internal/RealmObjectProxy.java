// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm.internal;

/**
 * Implemented by Realm's generated proxy subclasses. The stand-in generates none, so model
 * constructors that check for it (MyProfile) never take that branch.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
