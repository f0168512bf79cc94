/*
 * Checks the one-time copy of an old install's session from the "shared_preferences" store into
 * MintSettings and UserProfile, which runs when a SharedUser is constructed. setUp saves the
 * application id and clears both singletons. tearDown clears them again and restores the id, so
 * the id the import writes does not leak into other tests. Each test writes legacy keys, imports,
 * then changes the keys and imports again to see whether a second copy happens.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.preferences.SharedUser;

/** Legacy import (preferences/SharedUser): an old install's session is copied once; only a paid subscription makes the account active. */
@RunWith(RobolectricTestRunner.class)
public class SharedUserTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the preferences file the import reads; commit writes the keys synchronously, so they
     * are in place before importLegacy runs.
     */
    private final SharedPreferences legacy = app.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
    private String applicationId;

    @Before
    public void setUp() {
        // Saved because the first test's import replaces the application id with the legacy
        // localPhoneId.
        applicationId = MintSettings.INSTANCE.getApplicationId();
        MintSettings.INSTANCE.clear();
        UserProfile.INSTANCE.clear();
    }

    @After
    public void tearDown() {
        MintSettings.INSTANCE.clear();
        UserProfile.INSTANCE.clear();
        MintSettings.INSTANCE.setApplicationId(applicationId);
    }

    private void importLegacy() {
        // Constructing SharedUser is what runs the import, and the instance is not kept.
        new SharedUser(app, ((App.AppComponent) ServiceLocator.getService(app)).getLogger());
    }

    @Test
    public void anOldSessionIsCopiedOnlyOnceAndAHalfActiveSubscriptionCountsAsActive() {
        // Set beforehand so the test can see that the empty legacy operatorCode below does not
        // overwrite it.
        MintSettings.INSTANCE.setOperatorCode("26001");
        legacy.edit().putString("token", "old-token").putString("userId", "u-old").putString("subscriptionStatus", "HALF_ACTIVE")
                .putString("localPhoneId", "phone-1").putString("operatorCode", "").commit();

        importLegacy();
        assertEquals("old-token", MintSettings.INSTANCE.getSesionToken());
        assertEquals("u-old", UserProfile.INSTANCE.getUserId());
        // A HALF_ACTIVE legacy status makes the account active.
        assertTrue(MintSettings.INSTANCE.getAccountActive());
        assertEquals("phone-1", MintSettings.INSTANCE.getApplicationId());
        assertEquals("26001", MintSettings.INSTANCE.getOperatorCode()); // an empty old value keeps the current one

        // later starts do not copy again
        legacy.edit().putString("token", "newer-token").putString("subscriptionStatus", "SUBSCRIPTION_NOT_PAYED").commit();
        // The second import sees a newer token and an unpaid status but copies neither, so the
        // first import's values stay.
        importLegacy();
        assertEquals("old-token", MintSettings.INSTANCE.getSesionToken());
        assertTrue(MintSettings.INSTANCE.getAccountActive());
    }

    @Test
    public void withoutATokenNothingIsCopiedAndAnUnpaidSubscriptionIsNotActive() {
        legacy.edit().putString("userId", "u-old").putString("subscriptionStatus", "ACTIVE").commit();
        // With no token the import copies nothing, not even the userId that is present.
        importLegacy();
        assertNull(UserProfile.INSTANCE.getUserId());
        assertFalse(MintSettings.INSTANCE.getAccountActive());

        // once a token is there, the copy happens; a registered but unpaid subscription is not active
        MintSettings.INSTANCE.setAccountActive(true);
        legacy.edit().putString("token", "old-token").putString("subscriptionStatus", "SUBSCRIPTION_NOT_PAYED").commit();
        importLegacy();
        assertEquals("u-old", UserProfile.INSTANCE.getUserId());
        assertFalse(MintSettings.INSTANCE.getAccountActive());
    }
}
