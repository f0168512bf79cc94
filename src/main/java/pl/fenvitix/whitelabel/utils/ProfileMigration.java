package pl.fenvitix.whitelabel.utils;

import io.realm.an;
import io.realm.au;

import pl.fenvitix.whitelabel.models.realm.PokeMatching;

/**
 * Upgrades the stored schema one version at a time. Each step raises oldVersion, so a store
 * several versions behind runs every later step in order.
 */
public class ProfileMigration implements an {

    @Override
    public void a(io.realm.m realm, long oldVersion, long newVersion) {
        au schema = realm.l();

        if (oldVersion == 0) {
            schema.a("MyProfile")
                    .a("email", String.class, io.realm.s.REQUIRED)
                    .a("emailToConfirm", String.class, io.realm.s.REQUIRED)
                    .a("msisdnToConfirm", String.class, io.realm.s.REQUIRED)
                    .a("hasPassword", Boolean.class, io.realm.s.REQUIRED)
                    .b("email", true)
                    .b("emailToConfirm", true)
                    .b("msisdnToConfirm", true);
            oldVersion++;
        }

        // Version 1 needs no schema change but must still advance, or every later step would be
        // skipped.
        if (oldVersion == 1) {
            oldVersion++;
        }

        if (oldVersion == 2) {
            // ExpectedRelation is set up first because the expectedRelations field added to
            // AdditionalInfo refers to it.
            schema.b("ExpectedRelation")
                    .a("relation", String.class, io.realm.s.REQUIRED)
                    .b("relation", true);

            schema.a("AdditionalInfo")
                    .a("zodiacSign", String.class, io.realm.s.REQUIRED)
                    .b("expectedRelations", schema.a("ExpectedRelation"))
                    .a("maritalStatus", String.class, io.realm.s.REQUIRED)
                    .a("eyeColor", String.class, io.realm.s.REQUIRED)
                    .a("hairColor", String.class, io.realm.s.REQUIRED)
                    .b("zodiacSign", true)
                    .b("maritalStatus", true)
                    .b("eyeColor", true)
                    .b("hairColor", true);
            oldVersion++;

        }

        if (oldVersion == 3) {
            schema.a("RequestSearch")
                    .a("zodiacSign", String.class, io.realm.s.REQUIRED)
                    .a("expectedRelation", String.class, io.realm.s.REQUIRED)
                    .a("relationshipStatus", String.class, io.realm.s.REQUIRED)
                    .a("eyeColor", String.class, io.realm.s.REQUIRED)
                    .a("hairColor", String.class, io.realm.s.REQUIRED)
                    .a("onlyWithPicture", Boolean.class, io.realm.s.REQUIRED)
                    .a("onlyNewUsers", Boolean.class, io.realm.s.REQUIRED)
                    .a("useFilterEyesColor", Boolean.class, io.realm.s.REQUIRED)
                    .a("useFilterHairColor", Boolean.class, io.realm.s.REQUIRED)
                    .a("useFilterRelationship", Boolean.class, io.realm.s.REQUIRED)
                    .a("useFilterExpectedRelation", Boolean.class, io.realm.s.REQUIRED)
                    .a("useFilterZodiac", Boolean.class, io.realm.s.REQUIRED)
                    .a("showExtendedForm", Boolean.class, io.realm.s.REQUIRED)
                    .b("zodiacSign", true)
                    .b("expectedRelation", true)
                    .b("relationshipStatus", true)
                    .b("eyeColor", true)
                    .b("hairColor", true);
            oldVersion++;

        }

        if (oldVersion == 4) {
            schema.a("Conversation")
                    .a("state", int.class, io.realm.s.REQUIRED)
                    .a("firstMessageId", long.class, io.realm.s.REQUIRED);

            schema.a("Message")
                    .a("serverId", long.class, io.realm.s.REQUIRED);

            oldVersion++;
        }

        if (oldVersion == 5){
            schema.a("UserInfo")
                    .a("matchingPercent", int.class, io.realm.s.REQUIRED);

            // PokeMatching is set up before Poke because Poke's matching field refers to it.
            schema.b("PokeMatching")
                    .a("matchingPercent", int.class, io.realm.s.REQUIRED)
                    .a("matchingText", String.class, io.realm.s.REQUIRED)
                    .a("matchingImageResId", int.class, io.realm.s.REQUIRED)
                    .a("matchingButtonColor", int.class, io.realm.s.REQUIRED)
                    .a("matchingButtonText", String.class, io.realm.s.REQUIRED)
                    .b("matchingText", true)
                    .b("matchingButtonText", true);

            schema.a("Poke")
                    .a("id", String.class, io.realm.s.REQUIRED)
                    .b("id", true)
                    .a("matching",
                            schema.a("PokeMatching")
                                    .a(ProfileMigration::addPokeMatching));

            oldVersion++;
        }

        // This is the last step and it does not raise oldVersion. A step added after it needs an
        // increment here first.
        if (oldVersion == 6){
            schema.b("ResponsePokeMatching")
                    .a("id", long.class, io.realm.s.REQUIRED)
                    .a("colour", String.class, io.realm.s.REQUIRED)
                    .a("pokeButtonText", String.class, io.realm.s.REQUIRED)
                    .a("pokeImageUid", String.class, io.realm.s.REQUIRED)
                    .a("pokeMatchingScore", int.class, io.realm.s.REQUIRED)
                    .a("pokeMessageText", String.class, io.realm.s.REQUIRED)
                    .a("recipientId", String.class, io.realm.s.REQUIRED)
                    .a("senderId", String.class, io.realm.s.REQUIRED)
                    .a("viewed", boolean.class, io.realm.s.REQUIRED)
                    .b("id")
                    .b("colour", true)
                    .b("pokeButtonText", true)
                    .b("pokeImageUid", true)
                    .b("pokeMessageText", true)
                    .b("recipientId", true)
                    .b("senderId", true);
        }
    }

    /**
     * Passed as a callback. It stores a fresh PokeMatching under "matching" on each builder it
     * receives.
     */
    private static void addPokeMatching(io.realm.n builder) {
        builder.a("matching", new PokeMatching());
    }
}
