// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

/**
 * The in-memory storage behind every Realm instance of one configuration name. Stored ("managed")
 * objects are kept per class in insertion order; the instances a query returns are the stored ones,
 * so a setter called on them inside a transaction changes the store. One write transaction at a
 * time (a lock held from beginTransaction to commit or cancel); cancel puts back every table, field
 * value and list as they were at begin. Data lasts until the process ends or {@link Realm#deleteRealm}.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    final String name;
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, ArrayList<RealmObject>> tables = new LinkedHashMap<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private long schemaVersion;
    /** Raised by every change and every commit; RealmResults reload when it moved. */
    long version;

    private RealmStore(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    // ----- opening and dropping stores -----

    static RealmStore open(RealmConfiguration configuration) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                // A store made here starts empty at the requested schema version and runs no
                // migration. Nothing is kept on disk, so every new process comes here, whereas
                // Realm would open the saved file and migrate it if the version rose.
                store = new RealmStore(configuration.getRealmFileName(), configuration.getSchemaVersion());
                STORES.put(store.name, store);
                return store;
            }
        }
        store.migrateIfNeeded(configuration);
        return store;
    }

    static boolean drop(RealmConfiguration configuration) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.remove(configuration.getRealmFileName());
        }
        if (store == null) {
            return false;
        }
        synchronized (store) {
            for (List<RealmObject> table : store.tables.values()) {
                for (RealmObject object : table) {
                    object.realmDeleted = true;
                }
            }
            store.tables.clear();
            store.version++;
        }
        return true;
    }

    private void migrateIfNeeded(RealmConfiguration configuration) {
        long requested = configuration.getSchemaVersion();
        synchronized (this) {
            if (requested == schemaVersion) {
                return;
            }
            if (requested < schemaVersion) {
                throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.",
                        requested, schemaVersion));
            }
            if (configuration.getMigration() == null) {
                throw new RealmMigrationNeededException(name, "Migration is required due to schema version change from "
                        + schemaVersion + " to " + requested + ", and no migration is set.");
            }
        }
        DynamicRealm dynamicRealm = new DynamicRealm(configuration, this);
        try {
            dynamicRealm.beginTransaction();
            long oldVersion;
            synchronized (this) {
                oldVersion = schemaVersion;
            }
            if (oldVersion < requested) {
                configuration.getMigration().migrate(dynamicRealm, oldVersion, requested);
                synchronized (this) {
                    schemaVersion = requested;
                }
            }
            dynamicRealm.commitTransaction();
        } finally {
            dynamicRealm.close();
        }
    }

    // ----- transactions -----

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Everything a cancel needs to put back. */
    static final class Snapshot {
        final Map<Class<?>, ArrayList<RealmObject>> tables = new LinkedHashMap<>();
        final IdentityHashMap<RealmObject, Object[]> values = new IdentityHashMap<>();
        final IdentityHashMap<RealmList<?>, ArrayList<Object>> lists = new IdentityHashMap<>();
    }

    synchronized Snapshot takeSnapshot() {
        Snapshot snapshot = new Snapshot();
        for (Map.Entry<Class<?>, ArrayList<RealmObject>> entry : tables.entrySet()) {
            snapshot.tables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            ModelInfo info = ModelInfo.of(entry.getKey());
            for (RealmObject object : entry.getValue()) {
                Object[] values = new Object[info.fields.length];
                for (int i = 0; i < values.length; i++) {
                    values[i] = info.get(info.fields[i], object);
                    if (values[i] instanceof RealmList && ((RealmList<?>) values[i]).store == this) {
                        snapshot.lists.put((RealmList<?>) values[i], new ArrayList<Object>(((RealmList<?>) values[i]).items));
                    }
                }
                snapshot.values.put(object, values);
            }
        }
        return snapshot;
    }

    @SuppressWarnings("unchecked")
    synchronized void restore(Snapshot snapshot) {
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                if (!snapshot.values.containsKey(object)) {
                    object.realmDeleted = true;
                }
            }
        }
        tables.clear();
        for (Map.Entry<Class<?>, ArrayList<RealmObject>> entry : snapshot.tables.entrySet()) {
            tables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        for (Map.Entry<RealmObject, Object[]> entry : snapshot.values.entrySet()) {
            RealmObject object = entry.getKey();
            ModelInfo info = ModelInfo.of(object.getClass());
            for (int i = 0; i < info.fields.length; i++) {
                info.set(info.fields[i], object, entry.getValue()[i]);
            }
            object.realmStore = this;
            object.realmDeleted = false;
        }
        for (Map.Entry<RealmList<?>, ArrayList<Object>> entry : snapshot.lists.entrySet()) {
            ((RealmList<Object>) entry.getKey()).replaceItems(entry.getValue());
        }
        version++;
    }

    /**
     * Ends a write: objects or lists that setters placed into stored objects are stored too (as
     * Realm's setters would have done at once), then readers see a new version.
     */
    synchronized void commit() {
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (RealmObject object : allObjects()) {
            ModelInfo info = ModelInfo.of(object.getClass());
            for (Field field : info.fields) {
                Object value = info.get(field, object);
                if (value instanceof RealmObject && ((RealmObject) value).realmStore != this) {
                    info.set(field, object, copyOrUpdate(value, hasPrimaryKey(value), cache));
                } else if (value instanceof RealmList && ((RealmList<?>) value).store != this) {
                    info.set(field, object, copyValueIn(value, null, true, cache));
                }
            }
        }
        version++;
    }

    // ----- reading -----

    synchronized List<RealmObject> allObjects() {
        List<RealmObject> all = new ArrayList<>();
        for (List<RealmObject> table : tables.values()) {
            all.addAll(table);
        }
        return all;
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> table(Class<E> clazz) {
        List<RealmObject> table = tables.get(clazz);
        return table == null ? new ArrayList<E>() : new ArrayList<E>((List<E>) (List<?>) table);
    }

    synchronized boolean hasClassNamed(String simpleName) {
        for (Map.Entry<Class<?>, ArrayList<RealmObject>> entry : tables.entrySet()) {
            if (entry.getKey().getSimpleName().equals(simpleName) && !entry.getValue().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    synchronized List<RealmObject> objectsOfClassNamed(String simpleName) {
        List<RealmObject> out = new ArrayList<>();
        for (Map.Entry<Class<?>, ArrayList<RealmObject>> entry : tables.entrySet()) {
            if (entry.getKey().getSimpleName().equals(simpleName)) {
                out.addAll(entry.getValue());
            }
        }
        return out;
    }

    boolean hasPrimaryKey(Object object) {
        return object instanceof RealmObject && ModelInfo.of(object.getClass()).primaryKey != null;
    }

    private RealmObject findByPrimaryKey(ModelInfo info, Object key) {
        List<RealmObject> table = tables.get(info.type);
        if (table != null) {
            for (RealmObject candidate : table) {
                if (sameValue(info.get(info.primaryKey, candidate), key)) {
                    return candidate;
                }
            }
        }
        return null;
    }

    // ----- writing -----

    /**
     * Stores a copy of an unmanaged object (and of the objects and lists it links to) and returns
     * the stored copy. With a primary key, an existing object is replaced when update is true and
     * rejected otherwise. An object already stored here is returned as it is.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> E copyOrUpdate(E object, boolean update, Map<Object, Object> cache) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (!(object instanceof RealmObject)) {
            throw new IllegalArgumentException("Only RealmObject subclasses can be stored: " + object.getClass().getName());
        }
        RealmObject source = (RealmObject) object;
        if (source.realmStore == this) {
            if (source.realmDeleted) {
                throw new IllegalArgumentException("Only valid managed objects can be copied: this one was deleted.");
            }
            return object;
        }
        Object done = cache.get(object);
        if (done != null) {
            return (E) done;
        }
        ModelInfo info = ModelInfo.of(object.getClass());
        for (Field field : info.required) {
            if (info.get(field, source) == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + field.getName() + "' to null.");
            }
        }
        RealmObject target = null;
        if (info.primaryKey != null) {
            Object key = info.get(info.primaryKey, source);
            target = findByPrimaryKey(info, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Value already exists: " + key);
            }
        }
        boolean created = target == null;
        if (created) {
            target = (RealmObject) info.newInstance();
        }
        cache.put(object, target);
        for (Field field : info.fields) {
            info.set(field, target, copyValueIn(info.get(field, source), info.get(field, target), update, cache));
        }
        if (created) {
            target.realmStore = this;
            target.realmDeleted = false;
            ArrayList<RealmObject> table = tables.get(info.type);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(info.type, table);
            }
            table.add(target);
        }
        version++;
        return (E) target;
    }

    @SuppressWarnings("unchecked")
    private Object copyValueIn(Object value, Object current, boolean update, Map<Object, Object> cache) {
        if (value instanceof RealmObject) {
            return copyOrUpdate(value, update, cache);
        }
        if (value instanceof RealmList) {
            List<Object> copied = new ArrayList<>();
            for (Object item : ((RealmList<Object>) value).items) {
                copied.add(item instanceof RealmObject ? copyOrUpdate(item, update, cache) : item);
            }
            RealmList<Object> list;
            if (current instanceof RealmList && ((RealmList<?>) current).store == this) {
                list = (RealmList<Object>) current;
            } else {
                list = new RealmList<>();
                list.store = this;
            }
            list.replaceItems(copied);
            return list;
        }
        return copyPlainValue(value);
    }

    /** A detached deep copy of a stored object: later changes to either side do not reach the other. */
    @SuppressWarnings("unchecked")
    synchronized <E> E detach(E object, Map<Object, Object> cache) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).realmStore != this
                || ((RealmObject) object).realmDeleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        Object done = cache.get(object);
        if (done != null) {
            return (E) done;
        }
        ModelInfo info = ModelInfo.of(object.getClass());
        Object copy = info.newInstance();
        cache.put(object, copy);
        for (Field field : info.fields) {
            info.set(field, copy, detachValue(info.get(field, object), cache));
        }
        return (E) copy;
    }

    private Object detachValue(Object value, Map<Object, Object> cache) {
        if (value instanceof RealmObject && ((RealmObject) value).realmStore == this && !((RealmObject) value).realmDeleted) {
            return detach(value, cache);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : ((RealmList<?>) value).items) {
                list.items.add(detachValue(item, cache));
            }
            return list;
        }
        return copyPlainValue(value);
    }

    private static Object copyPlainValue(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /**
     * Removes stored objects. Links to them become null and lists drop them, as in Realm; the Java
     * instances stay readable but report isValid() false.
     */
    synchronized void deleteObjects(Collection<?> objects) {
        Set<Object> dead = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        for (Object object : objects) {
            if (object instanceof RealmObject && ((RealmObject) object).realmStore == this && !((RealmObject) object).realmDeleted) {
                dead.add(object);
            }
        }
        if (dead.isEmpty()) {
            return;
        }
        for (List<RealmObject> table : tables.values()) {
            for (int i = table.size() - 1; i >= 0; i--) {
                if (dead.contains(table.get(i))) {
                    table.remove(i);
                }
            }
        }
        for (Object object : dead) {
            ((RealmObject) object).realmDeleted = true;
        }
        for (RealmObject object : allObjects()) {
            ModelInfo info = ModelInfo.of(object.getClass());
            for (Field field : info.fields) {
                Object value = info.get(field, object);
                if (value != null && dead.contains(value)) {
                    info.set(field, object, null);
                } else if (value instanceof RealmList && ((RealmList<?>) value).store == this) {
                    ((RealmList<?>) value).dropItems(dead);
                }
            }
        }
        version++;
    }

    synchronized void deleteAll() {
        deleteObjects(allObjects());
    }

    // ----- change listeners -----

    /** One listener on a Realm, RealmResults or RealmObject. */
    abstract static class Registration {
        final BaseRealm owner;
        final Object target;
        final Object key;
        /** The listener's thread, if it runs a Looper: notifications are posted there, as in Realm. */
        final Looper looper = Looper.myLooper();
        volatile boolean active = true;
        Object last;

        Registration(BaseRealm owner, Object target, Object listener) {
            this.owner = owner;
            this.target = target;
            this.key = listener;
        }

        /** A value that differs whenever the listener should hear about a commit. */
        abstract Object fingerprint();

        abstract void deliver();
    }

    void register(Registration registration) {
        synchronized (this) {
            registration.last = registration.fingerprint();
        }
        registrations.add(registration);
    }

    void unregister(Object target, Object listener) {
        for (Registration registration : registrations) {
            if (registration.target == target && (listener == null || registration.key == listener)) {
                registration.active = false;
                registrations.remove(registration);
            }
        }
    }

    void unregisterOwner(BaseRealm owner) {
        for (Registration registration : registrations) {
            if (registration.owner == owner) {
                registration.active = false;
                registrations.remove(registration);
            }
        }
    }

    /**
     * Called after a commit, outside the lock: every listener whose Realm, results or object changed
     * is called, on its Looper thread when it has one (posted, as Realm does), else right here.
     */
    void notifyListeners() {
        for (final Registration registration : registrations) {
            if (!registration.active) {
                continue;
            }
            Object now;
            synchronized (this) {
                now = registration.fingerprint();
            }
            if (Arrays.deepEquals(new Object[]{now}, new Object[]{registration.last})) {
                continue;
            }
            registration.last = now;
            if (registration.looper != null) {
                new Handler(registration.looper).post(new Runnable() {
                    @Override
                    public void run() {
                        if (registration.active) {
                            registration.deliver();
                        }
                    }
                });
            } else {
                // A listener registered on a thread without a Looper is called right here, on the
                // committing thread, whereas Realm refuses to add listeners on such threads.
                registration.deliver();
            }
        }
    }

    /** Field values of a stored object (and of the objects it links to, depth levels down). */
    synchronized Object[] fingerprint(Object object, int depth) {
        if (!(object instanceof RealmObject)) {
            return new Object[]{object};
        }
        RealmObject realmObject = (RealmObject) object;
        ModelInfo info = ModelInfo.of(object.getClass());
        Object[] out = new Object[info.fields.length + 2];
        out[0] = new Ref(object);
        out[1] = realmObject.realmDeleted;
        for (int i = 0; i < info.fields.length; i++) {
            out[i + 2] = fingerprintValue(info.get(info.fields[i], object), depth);
        }
        return out;
    }

    private Object fingerprintValue(Object value, int depth) {
        if (value instanceof RealmObject) {
            return depth > 0 ? fingerprint(value, depth - 1) : new Ref(value);
        }
        if (value instanceof RealmList) {
            List<?> items = ((RealmList<?>) value).items;
            Object[] out = new Object[items.size()];
            for (int i = 0; i < out.length; i++) {
                out[i] = fingerprintValue(items.get(i), depth > 0 ? depth - 1 : 0);
            }
            return out;
        }
        return value;
    }

    /** Compares by identity, for fingerprints. */
    static final class Ref {
        final Object object;

        Ref(Object object) {
            this.object = object;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Ref && ((Ref) other).object == object;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(object);
        }
    }

    // ----- values -----

    /** Equality used by queries and primary keys: numbers compare by value whatever their box type. */
    static boolean sameValue(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareNumbers((Number) a, (Number) b) == 0;
        }
        return a.equals(b);
    }

    static int compareNumbers(Number a, Number b) {
        if (isIntegral(a) && isIntegral(b)) {
            return Long.compare(a.longValue(), b.longValue());
        }
        return Double.compare(a.doubleValue(), b.doubleValue());
    }

    static boolean isIntegral(Number n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    /** Reads a field for a query; "a.b" follows the link a. */
    static Object read(Object object, String path) {
        Object current = object;
        for (String part : path.split("\\.")) {
            if (current == null) {
                return null;
            }
            current = ModelInfo.of(current.getClass()).accessor(part).read(current);
        }
        return current;
    }

    // ----- model classes -----

    interface Accessor {
        Object read(Object target);
    }

    /**
     * The stored fields of a model class, found by reflection: every non-static, non-transient field
     * of the class and its superclasses below RealmObject, except @Ignore ones.
     */
    static final class ModelInfo {
        private static final Map<Class<?>, ModelInfo> CACHE = new ConcurrentHashMap<>();

        final Class<?> type;
        final Field[] fields;
        final Field primaryKey;
        final List<Field> required = new ArrayList<>();
        private final Map<String, Accessor> accessors = new ConcurrentHashMap<>();

        static ModelInfo of(Class<?> type) {
            ModelInfo info = CACHE.get(type);
            if (info == null) {
                info = new ModelInfo(type);
                CACHE.put(type, info);
            }
            return info;
        }

        private ModelInfo(Class<?> type) {
            this.type = type;
            List<Field> found = new ArrayList<>();
            Field key = null;
            Set<String> names = new HashSet<>();
            // Fields of model superclasses are stored too, whereas Realm model classes cannot
            // extend another model class.
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class) || !names.add(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    found.add(field);
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        key = field;
                    }
                    if (field.isAnnotationPresent(Required.class)) {
                        required.add(field);
                    }
                }
            }
            this.fields = found.toArray(new Field[0]);
            this.primaryKey = key;
        }

        Object newInstance() {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not create an instance of " + type.getName()
                        + ": a stored class needs a no-argument constructor.", e);
            }
        }

        Object get(Field field, Object target) {
            try {
                return field.get(target);
            } catch (IllegalAccessException e) {
                throw new RealmException("Cannot read " + field, e);
            }
        }

        void set(Field field, Object target, Object value) {
            try {
                field.set(target, value);
            } catch (IllegalAccessException e) {
                throw new RealmException("Cannot write " + field, e);
            }
        }

        Field field(String name) {
            for (Field field : fields) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            return null;
        }

        /**
         * How a query reads the named field: the stored field of that name, else the backing field
         * "_name" (Kotlin models that keep values in _name), else a getter getName()/isName().
         */
        Accessor accessor(final String name) {
            Accessor accessor = accessors.get(name);
            if (accessor != null) {
                return accessor;
            }
            Field field = field(name);
            // The "_name" field and the getter fallback below let a query name something that is
            // not a stored field, whereas Realm queries resolve only the model's own field names
            // and reject any other name.
            if (field == null) {
                field = field("_" + name);
            }
            if (field != null) {
                final Field found = field;
                accessor = new Accessor() {
                    @Override
                    public Object read(Object target) {
                        return get(found, target);
                    }
                };
            } else {
                final Method getter = getter(name);
                if (getter == null) {
                    throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                            + type.getSimpleName() + "'.");
                }
                accessor = new Accessor() {
                    @Override
                    public Object read(Object target) {
                        try {
                            return getter.invoke(target);
                        } catch (ReflectiveOperationException e) {
                            throw new RealmException("Cannot read " + name + " of " + type.getName(), e);
                        }
                    }
                };
            }
            accessors.put(name, accessor);
            return accessor;
        }

        private Method getter(String name) {
            String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            for (String candidate : new String[]{"get" + capitalized, "is" + capitalized, name}) {
                try {
                    Method method = type.getMethod(candidate);
                    if (method.getReturnType() != void.class) {
                        return method;
                    }
                } catch (NoSuchMethodException ignored) {
                    // try the next form
                }
            }
            return null;
        }
    }
}
