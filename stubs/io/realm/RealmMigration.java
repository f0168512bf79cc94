// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

/**
 * Run when a store opened with a higher {@link RealmConfiguration#getSchemaVersion()} than the one it
 * was last opened with. A store lives only as long as the process, so this runs only when one process
 * opens the same store name with two schema versions.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
