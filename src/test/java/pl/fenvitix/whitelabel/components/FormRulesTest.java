/*
 * Exercises form view models directly, with no views: registration, a chosen place, change
 * tracking in the own-profile edit form, and the title of the account-securing screen. Each test
 * builds a fresh model, changes one input through setters, and reads back submit results or state
 * flags. The register helper returns a form that passes, so each case breaks exactly one rule.
 */
package pl.fenvitix.whitelabel.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenvitix.whitelabel.components.panes.location.viewmodel.LocationViewModel;
import pl.fenvitix.whitelabel.components.screens.restoreaccount.viewmodel.RestoreAccountViewModel;
import pl.fenvitix.whitelabel.components.screens.signin.register.viewmodel.RegisterViewModel;
import pl.fenvitix.whitelabel.components.screens.userprofile.edit.form.ProfileEditViewModel;
import pl.fenvitix.whitelabel.models.mint.SpinnerItem;
import pl.fenvitix.whitelabel.models.rest.AdditionalInfo;
import pl.fenvitix.whitelabel.models.rest.MyProfile;

/** The form rules of register, location, own profile edit and securing the account. */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    /**
     * The given sex value is paired with age 25 and the nick "Ania".
     */
    private static RegisterViewModel register(String sex) {
        RegisterViewModel form = new RegisterViewModel(new SpinnerItem(sex, "Płeć"), new SpinnerItem("25", "25"));
        form.getNickname().set("Ania");
        form.setButtonEnabled(true); // terms accepted
        return form;
    }

    @Test
    public void registerNeedsANickWithoutErrorTermsSexAndAge() {
        // The untouched helper form is the passing baseline.
        assertTrue(register("FEMALE").submit());

        RegisterViewModel noTerms = register("FEMALE");
        noTerms.setButtonEnabled(false);
        assertFalse(noTerms.submit());
        // A refused submit also raises the terms error flag.
        assertTrue(noTerms.isTermsError());
        RegisterViewModel badNick = register("FEMALE");
        badNick.setValidationPassed(true); // what the nick check sets for "ab!"
        // The nick text itself is fine, yet the flag alone makes submit refuse and raise the
        // nickname error.
        assertFalse(badNick.submit());
        assertTrue(badNick.isNicknameError());
        RegisterViewModel noNick = register("FEMALE");
        // An empty nick is refused.
        noNick.getNickname().set("");
        assertFalse(noNick.submit());
        assertFalse(register(null).submit()); // no sex chosen
    }

    @Test
    public void registerWithoutLocationConsentNeedsACity() {
        RegisterViewModel form = register("MALE");
        // Without location consent, the form passes only while a city name and coordinates are
        // set, and clearLocation makes it fail again.
        form.setPrivacyAccepted(false);
        assertFalse(form.submit());
        form.setLocation("Gdynia", new LatLng(54.5, 18.5));
        assertTrue(form.submit());
        form.clearLocation();
        assertFalse(form.submit());
    }

    @Test
    public void aChosenPlaceAppliesOnlyWithNameAndCoordinates() {
        LocationViewModel location = new LocationViewModel();
        // A name without coordinates is not applied.
        location.setPendingLocation("Gdynia", null, null);
        assertFalse(location.applyPendingLocation());
        location.setPendingLocation("Gdynia", 54.5, 18.5);
        assertTrue(location.applyPendingLocation());
        assertEquals("Gdynia", location.getLocationName());
        // The longitude comes from the third argument, 18.5, and a delta of 0 demands an exact
        // match.
        assertEquals(18.5, location.getLatLng().longitude, 0);
        location.setPendingLocation("", 54.5, 18.5);
        assertFalse(location.applyPendingLocation()); // no name
    }

    @Test
    public void profileEditSeesChangesAgainstTheLoadedProfile() {
        // Codes and labels line up by index: CHAT goes with rozmowa, LOVE with miłość.
        ProfileEditViewModel form = new ProfileEditViewModel(new String[] {"CHAT", "LOVE"}, new String[] {"rozmowa", "miłość"});
        assertFalse(form.hasChanges()); // nothing loaded yet
        MyProfile me = new MyProfile("Ola");
        me.setRealLatitude(52.2);
        me.setRealLongitude(21.0);
        me.setAdditionalInfo(new AdditionalInfo("opis", "LEO", Arrays.asList("LOVE", "FRIENDS"), "SINGLE", "BLUE", "DARK"));
        // Loading sets the baseline that later changes are compared against, so nothing counts as
        // changed right after it.
        form.loadProfile(me);
        assertFalse(form.hasChanges());
        assertEquals(Collections.singleton("LOVE"), new HashSet<>(form.getLookingFor())); // unknown relations are dropped

        form.setNick("Oleńka");
        assertFalse(form.isNickUnchanged());
        assertTrue(form.hasChanges());
        // Putting the loaded nick back clears the change, which shows the form compares values and
        // keeps no dirty flag.
        form.setNick("Ola");
        assertFalse(form.hasChanges());
        // The array is indexed like the codes, so index 0 is CHAT, and setting it marks the
        // looking-for set as changed. It is reset before the location check.
        form.getRelationSelected()[0] = true;
        assertFalse(form.isLookingForUnchanged());
        form.getRelationSelected()[0] = false;
        // A new name even without coordinates counts as a location change.
        form.setLocation("Gdynia", null);
        assertFalse(form.isLocationUnchanged());
        assertTrue(form.isSexUnchanged() && form.isAgeUnchanged() && form.isDescriptionUnchanged());
    }

    @Test
    public void securingTheAccountTitleFollowsItsMode() {
        RestoreAccountViewModel model = new RestoreAccountViewModel();
        // The default mode ends in USTAW. showPassword switches it to EDYCJA, and authorizeMode
        // wins while both are set, giving AUTORYZUJ.
        assertTrue(model.getTitle().endsWith("USTAW"));
        model.showPassword.set(true); // the account has a password
        assertTrue(model.getTitle().endsWith("EDYCJA"));
        model.authorizeMode.set(true);
        assertTrue(model.getTitle().endsWith("AUTORYZUJ"));
    }
}
