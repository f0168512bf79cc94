package pl.fenvitix.whitelabel.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.realm.RealmList;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenvitix.whitelabel.models.mint.ProfileViewModel;
import pl.fenvitix.whitelabel.models.mint.RestoreAccountData;
import pl.fenvitix.whitelabel.models.rest.Avatar;
import pl.fenvitix.whitelabel.models.rest.ExpectedRelation;
import pl.fenvitix.whitelabel.models.rest.ResponseTokenInfo;
import pl.fenvitix.whitelabel.models.rest.UserInfo;

/** The rules of the models the jobs rest on: account states, sign-in errors, profile details, new avatars. */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    @Test
    public void subscriptionStatesTellRegisteredAccountsFromPaidOnes() {
        for (String status : new String[] {"ACTIVE", "HALF_ACTIVE", "SUBSCRIPTION_NOT_REGISTERED", "SUBSCRIPTION_NOT_PAYED", "SUBSCRIPTION_NOT_COMPLETED"}) {
            assertTrue(status, ResponseTokenInfo.Companion.isRegistered(status));
            assertEquals(status, status.contains("ACTIVE"), ResponseTokenInfo.Companion.isSubscriptionOk(status));
        }
        for (String status : new String[] {"NOT_REGISTERED", null}) {
            assertFalse(status, ResponseTokenInfo.Companion.isRegistered(status));
            assertFalse(status, ResponseTokenInfo.Companion.isSubscriptionOk(status));
        }
    }

    @Test
    public void signInFieldErrorsShowOnlyOnceErrorsAreShownAndEachClearsAlone() {
        RestoreAccountData form = new RestoreAccountData();
        form.setNickNameError(true);
        form.setPasswordError(true);
        assertFalse(form.isNickNameError() || form.isPasswordError()); // typing alone marks nothing

        form.setShowErrors(true);
        assertTrue(form.isNickNameError() && form.isPasswordError());
        form.setNickNameError(false);
        assertFalse(form.isNickNameError());
        assertTrue(form.isPasswordError());
    }

    @Test
    public void profileDetailsShowTheLabelsOfTheirKeys() {
        String[] none = {};
        ProfileViewModel profile = new ProfileViewModel(new String[] {"BLUE"}, new String[] {"niebieskie"}, none, none, none, none,
                new String[] {"SINGLE"}, new String[] {"wolny"}, new String[] {"wolna"},
                new String[] {"CHAT", "LOVE"}, new String[] {"rozmowa", "miłość"});
        profile.updateVisibilityExpandIndicator(false);
        assertFalse(profile.showExpandIndicator.get()); // nothing to expand

        profile.setEyes("BLUE");
        profile.setEyes(""); // no key keeps the label
        assertEquals("niebieskie", profile.eye.get());
        profile.woman.set(true);
        profile.setMaritalStatus("SINGLE");
        assertEquals("wolna", profile.maritalStatus.get());
        RealmList<ExpectedRelation> relations = new RealmList<>();
        relations.add(new ExpectedRelation("LOVE"));
        relations.add(new ExpectedRelation("CHAT"));
        profile.setExpectedRelations(relations);
        assertEquals("miłość, rozmowa", profile.expectedRelation);
        profile.updateVisibilityExpandIndicator(false);
        assertTrue(profile.showExpandIndicator.get());
    }

    @Test
    public void aUserHasALocationOnlyWithBothCoordinates() {
        UserInfo user = new UserInfo();
        user.setRealLatitude(52.2);
        assertNull(user.getLocation());
        user.setRealLongitude(21.0);
        assertEquals(21.0, user.getLocation().longitude, 0);
    }

    @Test
    public void aUserListedAgainAfterTheirActivityChangedIsStillOneUser() {
        UserInfo before = new UserInfo("42", "2024-05-01 10:00", 25, "AVAILABLE", new Avatar(), "MOBILE", "ania", "FEMALE");
        UserInfo after = new UserInfo("42", "2024-05-01 10:05", 25, "AVAILABLE", new Avatar(), "MOBILE", "ania", "FEMALE");
        assertEquals(before, after);
        assertEquals(1, new HashSet<>(Arrays.asList(before, after)).size());
    }

    @Test
    public void aNewProfilesAvatarFollowsItsSex() {
        for (int i = 0; i < 30; i++) {
            assertTrue(Avatar.Companion.getRandomAvatar("MALE").matches("m([0-9]|1[0-3])"));
            assertTrue(Avatar.Companion.getRandomAvatar("FEMALE").matches("f([0-9]|1[0-3])"));
        }
    }
}
