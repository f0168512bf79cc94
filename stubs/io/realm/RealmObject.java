// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

import java.util.Collections;

import io.realm.internal.ManageableObject;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Base class of the stored models. A plain instance ("unmanaged") is just a Java object; the copies
 * a Realm stores and its queries return are "managed": they are the stored data itself.
 */
public abstract class RealmObject implements RealmModel, ManageableObject {

    /** The store holding this object, null while unmanaged. Not a model field. */
    transient RealmStore realmStore;
    /** Set once the stored object was deleted (or its creating transaction cancelled). */
    transient boolean realmDeleted;

    protected RealmObject() {
    }

    @Override
    public final boolean isManaged() {
        return realmStore != null;
    }

    /** False once a stored object was deleted; an unmanaged object is always valid. */
    @Override
    public final boolean isValid() {
        return realmStore == null || !realmDeleted;
    }

    /** Queries run at once in the stand-in, so objects are always loaded. */
    public final boolean isLoaded() {
        return true;
    }

    public final boolean load() {
        return true;
    }

    /** Deletes this stored object; needs a write transaction. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (realmDeleted) {
            throw new IllegalStateException("Object malformed: missing object in Realm. It was deleted already.");
        }
        realmStore.checkInTransaction();
        realmStore.deleteObjects(Collections.singletonList(this));
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).isManaged();
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObject)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ((RealmObject) object).deleteFromRealm();
    }

    /** Called after each commit that changed this object's fields (or the objects it links to) or deleted it. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(final RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (realmStore == null) {
            throw new IllegalArgumentException("Cannot add listener from unmanaged RealmObject (created outside Realm)");
        }
        final RealmObject self = this;
        final RealmStore store = realmStore;
        store.register(new RealmStore.Registration(null, this, listener) {
            @Override
            Object fingerprint() {
                return store.fingerprint(self, 1);
            }

            @Override
            void deliver() {
                listener.onChange((E) self);
            }
        });
    }

    public final void removeChangeListener(RealmChangeListener listener) {
        if (realmStore != null) {
            realmStore.unregister(this, listener);
        }
    }

    public final void removeAllChangeListeners() {
        if (realmStore != null) {
            realmStore.unregister(this, null);
        }
    }

    /** Emits this object now and again after each commit that changed it, until unsubscribed. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Observable<E> asObservable() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Cannot create Observables from unmanaged RealmObjects");
        }
        final E self = (E) this;
        return Observable.create(new Observable.OnSubscribe<E>() {
            @Override
            public void call(final Subscriber<? super E> subscriber) {
                final RealmChangeListener<E> listener = new RealmChangeListener<E>() {
                    @Override
                    public void onChange(E object) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(object);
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
