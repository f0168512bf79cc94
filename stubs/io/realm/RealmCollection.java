// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

import java.util.Collection;

import io.realm.internal.ManageableObject;

public interface RealmCollection<E> extends Collection<E>, ManageableObject {

    RealmQuery<E> where();

    Number max(String fieldName);

    boolean deleteAllFromRealm();

    boolean isLoaded();

    boolean load();
}
