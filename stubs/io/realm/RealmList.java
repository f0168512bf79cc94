// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * A list field of a model. Built in code it is a plain list ("unmanaged"). The list of a stored
 * object is managed: changing it needs a write transaction, and objects added to it are stored
 * first (replacing the stored one with the same primary key), as in Realm.
 */
public class RealmList<E> extends java.util.AbstractList<E> implements OrderedRealmCollection<E> {

    final ArrayList<E> items = new ArrayList<>();
    /** The store that owns this list, null while unmanaged. */
    transient RealmStore store;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        Collections.addAll(items, objects);
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E object) {
        E value = adopt(object);
        items.add(location, value);
        modCount++;
        touched();
    }

    @Override
    public E set(int location, E object) {
        E previous = items.set(location, adopt(object));
        touched();
        return previous;
    }

    /** Removes the link only; the object itself stays stored. */
    @Override
    public E remove(int location) {
        checkWritable();
        E removed = items.remove(location);
        modCount++;
        touched();
        return removed;
    }

    @Override
    public void clear() {
        checkWritable();
        items.clear();
        modCount++;
        touched();
    }

    /** A change to a managed list is a change to the store: live results must look again. */
    private void touched() {
        if (store != null) {
            synchronized (store) {
                store.version++;
            }
        }
    }

    private void checkWritable() {
        if (store != null) {
            store.checkInTransaction();
        }
    }

    private E adopt(E object) {
        if (store == null) {
            return object;
        }
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values");
        }
        if (object instanceof RealmObject) {
            return store.copyOrUpdate(object, store.hasPrimaryKey(object), new IdentityHashMap<Object, Object>());
        }
        return object;
    }

    /** Used by the store when it copies, rolls back or deletes: no checks, no copying. */
    void replaceItems(Collection<? extends E> values) {
        items.clear();
        items.addAll(values);
        modCount++;
    }

    void dropItems(Set<Object> dead) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (dead.contains(items.get(i))) {
                items.remove(i);
                modCount++;
            }
        }
    }

    @Override
    public boolean isManaged() {
        return store != null;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public boolean load() {
        return true;
    }

    private void checkManaged() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode");
        }
    }

    /** A query over the objects of this list, in list order. Managed lists only. */
    @Override
    public RealmQuery<E> where() {
        checkManaged();
        return new RealmQuery<>(this);
    }

    @Override
    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(0);
    }

    @Override
    public E last() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(items.size() - 1);
    }

    @Override
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** Live results holding this list's objects sorted on the field. Managed lists only. */
    @Override
    public RealmResults<E> sort(final String fieldName, final Sort sortOrder) {
        checkManaged();
        final RealmList<E> self = this;
        return new RealmResults<>(null, store, new RealmResults.Loader<E>() {
            @Override
            public List<E> load() {
                List<E> sorted = new ArrayList<>(self.items);
                RealmQuery.sort(sorted, fieldName, sortOrder);
                return sorted;
            }
        });
    }

    @Override
    public Number max(String fieldName) {
        checkManaged();
        return RealmQuery.maxOf(new ArrayList<>(items), fieldName);
    }

    /** Deletes every object of the list from the Realm (which also empties the list). */
    @Override
    public boolean deleteAllFromRealm() {
        checkManaged();
        store.checkInTransaction();
        if (items.isEmpty()) {
            return false;
        }
        store.deleteObjects(new ArrayList<Object>(items));
        items.clear();
        modCount++;
        return true;
    }
}
