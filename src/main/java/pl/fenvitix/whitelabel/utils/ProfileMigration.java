/*
 * Upgrades the app's Realm schema one version at a time. Each if block handles exactly one stored
 * version and then raises oldVersion, so a single call falls through every later block. Opening
 * version 2 data, for example, runs the steps for 2, 3, 4, 5 and 6 in that order. newVersion is
 * never read, so the last block sets the resulting schema. Blocks must stay in ascending order,
 * and a step that links to a class must come after the step that creates it.
 */
package pl.fenvitix.whitelabel.utils;

import io.realm.RealmMigration;
import io.realm.RealmSchema;

import pl.fenvitix.whitelabel.models.realm.PokeMatching;

public class ProfileMigration implements RealmMigration {

    @Override
    public void migrate(io.realm.DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // Version 0 adds the email and confirmation fields to MyProfile. The three strings are
        // added as required and then made nullable, while hasPassword stays a required Boolean.
        if (oldVersion == 0) {
            schema.get("MyProfile")
                    .addField("email", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("emailToConfirm", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("msisdnToConfirm", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("hasPassword", Boolean.class, io.realm.FieldAttribute.REQUIRED)
                    .setNullable("email", true)
                    .setNullable("emailToConfirm", true)
                    .setNullable("msisdnToConfirm", true);
            oldVersion++;
        }

        // Version 1 has no schema change; the increment only lets the chain reach the next step.
        if (oldVersion == 1) {
            oldVersion++;
        }

        if (oldVersion == 2) {
            // ExpectedRelation has to exist before the AdditionalInfo list below looks it up with
            // schema.get.
            schema.create("ExpectedRelation")
                    .addField("relation", String.class, io.realm.FieldAttribute.REQUIRED)
                    .setNullable("relation", true);

            schema.get("AdditionalInfo")
                    .addField("zodiacSign", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addRealmListField("expectedRelations", schema.get("ExpectedRelation"))
                    .addField("maritalStatus", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("eyeColor", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("hairColor", String.class, io.realm.FieldAttribute.REQUIRED)
                    .setNullable("zodiacSign", true)
                    .setNullable("maritalStatus", true)
                    .setNullable("eyeColor", true)
                    .setNullable("hairColor", true);
            oldVersion++;

        }

        if (oldVersion == 3) {
            // Adds the search filter fields; the five text fields become nullable, while the eight
            // Boolean flags stay required.
            schema.get("RequestSearch")
                    .addField("zodiacSign", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("expectedRelation", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("relationshipStatus", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("eyeColor", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("hairColor", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("onlyWithPicture", Boolean.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("onlyNewUsers", Boolean.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("useFilterEyesColor", Boolean.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("useFilterHairColor", Boolean.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("useFilterRelationship", Boolean.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("useFilterExpectedRelation", Boolean.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("useFilterZodiac", Boolean.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("showExtendedForm", Boolean.class, io.realm.FieldAttribute.REQUIRED)
                    .setNullable("zodiacSign", true)
                    .setNullable("expectedRelation", true)
                    .setNullable("relationshipStatus", true)
                    .setNullable("eyeColor", true)
                    .setNullable("hairColor", true);
            oldVersion++;

        }

        if (oldVersion == 4) {
            // Adds conversation state and the message ids to Conversation and Message as
            // primitive, non-nullable fields.
            schema.get("Conversation")
                    .addField("state", int.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("firstMessageId", long.class, io.realm.FieldAttribute.REQUIRED);

            schema.get("Message")
                    .addField("serverId", long.class, io.realm.FieldAttribute.REQUIRED);

            oldVersion++;
        }

        if (oldVersion == 5){
            schema.get("UserInfo")
                    .addField("matchingPercent", int.class, io.realm.FieldAttribute.REQUIRED);

            // PokeMatching is created before Poke's matching link below refers to it.
            schema.create("PokeMatching")
                    .addField("matchingPercent", int.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("matchingText", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("matchingImageResId", int.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("matchingButtonColor", int.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("matchingButtonText", String.class, io.realm.FieldAttribute.REQUIRED)
                    .setNullable("matchingText", true)
                    .setNullable("matchingButtonText", true);

            // Poke gains a nullable id and a matching link. transform then runs addPokeMatching on
            // every existing Poke row, so old rows also get a matching object.
            schema.get("Poke")
                    .addField("id", String.class, io.realm.FieldAttribute.REQUIRED)
                    .setNullable("id", true)
                    .addRealmObjectField("matching", schema.get("PokeMatching"))
                    .transform(ProfileMigration::addPokeMatching);

            oldVersion++;
        }

        // This is the last step and it does not raise oldVersion. A step added after it needs RealmMigration
        // increment here first.
        if (oldVersion == 6){
            // ResponsePokeMatching is keyed on its long id; addPrimaryKey needs that field to
            // exist, which is why it follows the addField calls.
            schema.create("ResponsePokeMatching")
                    .addField("id", long.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("colour", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("pokeButtonText", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("pokeImageUid", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("pokeMatchingScore", int.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("pokeMessageText", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("recipientId", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("senderId", String.class, io.realm.FieldAttribute.REQUIRED)
                    .addField("viewed", boolean.class, io.realm.FieldAttribute.REQUIRED)
                    .addPrimaryKey("id")
                    .setNullable("colour", true)
                    .setNullable("pokeButtonText", true)
                    .setNullable("pokeImageUid", true)
                    .setNullable("pokeMessageText", true)
                    .setNullable("recipientId", true)
                    .setNullable("senderId", true);
        }
    }

    /**
     * Called by transform once per Poke row; it assigns a newly made PokeMatching to that row's
     * matching link.
     */
    private static void addPokeMatching(io.realm.DynamicRealmObject builder) {
        builder.set("matching", new PokeMatching());
    }
}
