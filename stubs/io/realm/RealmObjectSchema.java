// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * One class of a migration's {@link RealmSchema}. Field declarations are recorded and checked
 * (no duplicates, changes only to declared fields); {@link #transform} runs on the stored objects.
 */
public class RealmObjectSchema {

    /** Applied by {@link #transform} to each stored object of the class. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final DynamicRealm realm;
    private final String className;
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private final Set<String> nullable = new HashSet<>();
    private String primaryKey;

    RealmObjectSchema(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        declare(fieldName, fieldType);
        boolean required = fieldType.isPrimitive();
        if (attributes != null) {
            for (FieldAttribute attribute : attributes) {
                if (attribute == FieldAttribute.REQUIRED) {
                    required = true;
                } else if (attribute == FieldAttribute.PRIMARY_KEY) {
                    addPrimaryKey(fieldName);
                }
            }
        }
        if (!required) {
            nullable.add(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        declare(fieldName, objectSchema);
        nullable.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        declare(fieldName, objectSchema);
        return this;
    }

    /**
     * Only the recorded flag changes, and stored values are neither converted nor checked, whereas
     * Realm changes the column itself.
     */
    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        checkDeclared(fieldName);
        if (nullable) {
            this.nullable.add(fieldName);
        } else {
            this.nullable.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkDeclared(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException("A primary key is already defined");
        }
        primaryKey = fieldName;
        return this;
    }

    /** Calls the function for every stored object of this class. */
    public RealmObjectSchema transform(Function function) {
        if (function != null) {
            for (RealmObject object : realm.store.objectsOfClassNamed(className)) {
                function.apply(new DynamicRealmObject(realm, object));
            }
        }
        return this;
    }

    private void declare(String fieldName, Object type) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (type == null) {
            throw new IllegalArgumentException("Non-null type required");
        }
        realm.checkInTransaction();
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        // Only the declaration is recorded, and the stored objects keep the model classes' own
        // fields, whereas Realm's addField adds the column to every object of the class.
        fields.put(fieldName, type);
    }

    private void checkDeclared(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }
}
