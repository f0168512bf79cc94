// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

import android.content.Context;

import java.io.Closeable;

/**
 * What Realm and DynamicRealm share: write transactions and the instance life cycle.
 * Every instance opened for one configuration name works on the same in-memory store.
 */
abstract class BaseRealm implements Closeable {

    static volatile Context applicationContext;

    final RealmConfiguration configuration;
    final RealmStore store;
    private volatile boolean closed;
    private RealmStore.Snapshot snapshot;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Starts a write; waits while another thread holds one. Nested writes are refused. */
    public void beginTransaction() {
        checkIfValid();
        if (snapshot != null || store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in this thread.");
        }
        store.writeLock.lock();
        try {
            snapshot = store.takeSnapshot();
        } catch (RuntimeException e) {
            store.writeLock.unlock();
            throw e;
        }
    }

    /** Makes the write visible and then tells the listeners whose data changed. */
    public void commitTransaction() {
        checkIfValid();
        checkInTransaction();
        try {
            store.commit();
        } catch (RuntimeException e) {
            store.restore(snapshot);
            throw e;
        } finally {
            snapshot = null;
            store.writeLock.unlock();
        }
        store.notifyListeners();
    }

    /** Undoes everything since beginTransaction, including setters called on stored objects. */
    public void cancelTransaction() {
        checkIfValid();
        checkInTransaction();
        try {
            store.restore(snapshot);
        } finally {
            snapshot = null;
            store.writeLock.unlock();
        }
    }

    public boolean isInTransaction() {
        return !closed && snapshot != null;
    }

    /** Removes every stored object of every class. Needs a write transaction. */
    public void deleteAll() {
        checkIfValid();
        checkInTransaction();
        store.deleteAll();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isClosed() {
        return closed;
    }

    /** An open write is cancelled; listeners added through this instance stop. Closing twice is harmless. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (snapshot != null) {
            cancelTransaction();
        }
        closed = true;
        store.unregisterOwner(this);
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        if (snapshot == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
