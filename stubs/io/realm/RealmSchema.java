// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The class list a migration edits. The store is in memory and its columns are the model classes'
 * own fields, so the schema only records what a migration declares (and checks it for clashes);
 * the stored data does not change shape.
 */
public class RealmSchema {

    private final DynamicRealm realm;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(DynamicRealm realm) {
        this.realm = realm;
    }

    /**
     * The schema of a class by its simple name. Model classes are not listed anywhere without
     * Realm's annotation processor, so any class name is taken as existing.
     */
    public RealmObjectSchema get(String className) {
        checkName(className);
        RealmObjectSchema schema = classes.get(className);
        if (schema == null) {
            schema = new RealmObjectSchema(realm, className);
            classes.put(className, schema);
        }
        return schema;
    }

    /** Declares a new class; refused if this schema already has it or objects of it are stored. */
    public RealmObjectSchema create(String className) {
        checkName(className);
        realm.checkInTransaction();
        if (classes.containsKey(className) || realm.store.hasClassNamed(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(realm, className);
        classes.put(className, schema);
        return schema;
    }

    private static void checkName(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Null or empty class names are not allowed");
        }
    }
}
