// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

/**
 * The Realm handed to a {@link RealmMigration}: it works on the same store, by class name.
 */
public class DynamicRealm extends BaseRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
        this.schema = new RealmSchema(this);
    }

    public RealmSchema getSchema() {
        checkIfValid();
        return schema;
    }
}
