// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

/**
 * Attributes a migration can give a field it adds (see {@link RealmObjectSchema#addField}).
 */
public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
