// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * The live result of a query: a read-only List of stored objects that runs its query again
 * whenever the store changed since it last looked. Iterators walk a snapshot, so deleting or
 * changing objects while iterating is safe.
 */
public class RealmResults<E> extends java.util.AbstractList<E> implements OrderedRealmCollection<E> {

    interface Loader<E> {
        List<E> load();
    }

    final BaseRealm realm;
    final RealmStore store;
    private final Loader<E> loader;
    private List<E> data = Collections.emptyList();
    private long loadedVersion = -1;

    RealmResults(BaseRealm realm, RealmStore store, Loader<E> loader) {
        this.realm = realm;
        this.store = store;
        this.loader = loader;
    }

    List<E> fresh() {
        synchronized (store) {
            if (loadedVersion != store.version) {
                data = loader.load();
                loadedVersion = store.version;
            }
            return data;
        }
    }

    /** Runs the query again even if the store version did not move (setters do not move it). */
    List<E> reload() {
        synchronized (store) {
            data = loader.load();
            loadedVersion = store.version;
            return data;
        }
    }

    @Override
    public E get(int location) {
        return fresh().get(location);
    }

    @Override
    public int size() {
        return fresh().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(fresh())).iterator();
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public boolean load() {
        return true;
    }

    /** False once the Realm that ran the query was closed. */
    @Override
    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }

    @Override
    public E first() {
        List<E> current = fresh();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(0);
    }

    @Override
    public E last() {
        List<E> current = fresh();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(current.size() - 1);
    }

    @Override
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @Override
    public RealmResults<E> sort(final String fieldName, final Sort sortOrder) {
        final RealmResults<E> base = this;
        return new RealmResults<>(realm, store, new Loader<E>() {
            @Override
            public List<E> load() {
                List<E> sorted = new ArrayList<>(base.reload());
                RealmQuery.sort(sorted, fieldName, sortOrder);
                return sorted;
            }
        });
    }

    @Override
    public Number max(String fieldName) {
        return RealmQuery.maxOf(fresh(), fieldName);
    }

    /** Deletes every object in the results; true if there was any. Needs a write transaction. */
    @Override
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        List<E> current = reload();
        if (current.isEmpty()) {
            return false;
        }
        store.deleteObjects(new ArrayList<>(current));
        return true;
    }

    /** Called after each commit that changed which objects match, their order or their fields. */
    public void addChangeListener(final RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        final RealmResults<E> self = this;
        store.register(new RealmStore.Registration(realm, this, listener) {
            @Override
            Object fingerprint() {
                List<E> current = reload();
                Object[] out = new Object[current.size()];
                for (int i = 0; i < out.length; i++) {
                    out[i] = store.fingerprint(current.get(i), 1);
                }
                return out;
            }

            @Override
            void deliver() {
                listener.onChange(self);
            }
        });
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        store.unregister(this, listener);
    }

    public void removeAllChangeListeners() {
        store.unregister(this, null);
    }

    /** Emits these results now and again after each commit that changed them, until unsubscribed. */
    public Observable<RealmResults<E>> asObservable() {
        final RealmResults<E> self = this;
        return Observable.create(new Observable.OnSubscribe<RealmResults<E>>() {
            @Override
            public void call(final Subscriber<? super RealmResults<E>> subscriber) {
                final RealmChangeListener<RealmResults<E>> listener = new RealmChangeListener<RealmResults<E>>() {
                    @Override
                    public void onChange(RealmResults<E> results) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(results);
                        }
                    }
                };
                addChangeListener(listener);
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        removeChangeListener(listener);
                    }
                }));
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(self);
                }
            }
        });
    }
}
