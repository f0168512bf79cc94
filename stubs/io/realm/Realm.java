// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * An open handle on the in-memory store of one {@link RealmConfiguration}. Every call of
 * {@link #getDefaultInstance()} returns a new handle; all handles of one configuration see the
 * same data, which lasts for the life of the process.
 */
public class Realm extends BaseRealm {

    private static RealmConfiguration defaultConfiguration;

    /** The body of {@link #executeTransaction(Transaction)}. */
    public interface Transaction {
        void execute(Realm realm);
    }

    Realm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    /** Must run before any configuration is built; sets "default.realm" as the default. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context application = context.getApplicationContext();
            applicationContext = application != null ? application : context;
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** The configuration getDefaultInstance() opens, or null before init. */
    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /** Opens the store of this configuration, running its migration if the schema version went up. */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration, RealmStore.open(configuration));
    }

    /** Drops the store of this configuration and all its data. True if there was one. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.drop(configuration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** Deletes every stored object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkInTransaction();
        store.deleteObjects(store.table(clazz));
    }

    /**
     * Stores a copy of the object and the objects it links to, and returns the stored copy; the
     * argument stays unmanaged. A second object with the same primary key is refused.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        checkInTransaction();
        return store.copyOrUpdate(object, false, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkIfValid();
        checkInTransaction();
        List<E> out = new ArrayList<>();
        if (objects == null) {
            return out;
        }
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E object : objects) {
            out.add(store.copyOrUpdate(object, false, cache));
        }
        return out;
    }

    /** Like copyToRealm, but replaces the stored object with the same primary key. Needs a primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (!store.hasPrimaryKey(object)) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return store.copyOrUpdate(object, true, new IdentityHashMap<Object, Object>());
    }

    /** Stores the object, replacing one with the same primary key; without a primary key it adds one. */
    public void insertOrUpdate(RealmModel object) {
        checkIfValid();
        checkInTransaction();
        store.copyOrUpdate(object, true, new IdentityHashMap<Object, Object>());
    }

    /** A detached deep copy of a stored object, usable after close and outside transactions. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        return store.detach(realmObject, new IdentityHashMap<Object, Object>());
    }

    /** Runs the body in a write transaction: committed if it returns, cancelled if it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof Error) {
                throw (Error) e;
            }
            throw new io.realm.exceptions.RealmException("Transaction failed", e);
        }
    }

    /** Called after every commit to this store, until removed or this instance is closed. */
    public void addChangeListener(final RealmChangeListener<Realm> listener) {
        checkIfValid();
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        final Realm realm = this;
        store.register(new RealmStore.Registration(this, this, listener) {
            @Override
            Object fingerprint() {
                return store.version;
            }

            @Override
            void deliver() {
                listener.onChange(realm);
            }
        });
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        store.unregister(this, listener);
    }
}
