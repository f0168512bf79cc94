// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.IdentityHashMap;

/**
 * A stored object seen by field name, as {@link RealmObjectSchema#transform} hands it out.
 */
public class DynamicRealmObject {

    private final DynamicRealm realm;
    private final RealmObject object;

    DynamicRealmObject(DynamicRealm realm, RealmObject object) {
        this.realm = realm;
        this.object = object;
    }

    public String getType() {
        return object.getClass().getSimpleName();
    }

    /** Sets a stored field; an object or list value is stored first, as a link. */
    public void set(String fieldName, Object value) {
        realm.checkInTransaction();
        RealmStore.ModelInfo info = RealmStore.ModelInfo.of(object.getClass());
        Field field = info.field(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
        Object stored = value;
        if (value instanceof RealmObject) {
            stored = realm.store.copyOrUpdate(value, realm.store.hasPrimaryKey(value), new IdentityHashMap<Object, Object>());
        }
        if (stored != null && !wrap(field.getType()).isInstance(stored)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of " + getType() + " cannot hold a "
                    + stored.getClass().getName());
        }
        synchronized (realm.store) {
            info.set(field, object, stored);
            realm.store.version++;
        }
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }
}
