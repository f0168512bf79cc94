/*
 * Reads saved session and settings values from the "shared_preferences" file. On construction,
 * when a token is stored and the "imported" flag is unset, it copies those values into the
 * MintSettings and UserProfile singletons. The import then sets that flag, so later constructions
 * skip the copy. Private read helpers pair each value with its key and its default when the key is
 * missing.
 */
package pl.fenvitix.whitelabel.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.crashlytics.android.core.CrashlyticsCore;

import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.ResponseTokenInfo;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public class SharedUser {
    private SharedPreferences prefs;

    public SharedUser(Context context, TaggedLogger logger) {
        prefs = context.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
        // Only the key names are logged, not their values.
        logger.warning(this, "Czater SharedUser " + prefs.getAll().keySet());
        // Copies the stored session settings into the runtime settings once
        if (!TextUtils.isEmpty(readToken()) && !isImported()) {
            // Any exception thrown during the copy is sent to Crashlytics and the logger, and the
            // import is still marked done below.
            try {
                MintSettings.INSTANCE.setSesionToken(readToken());
                UserProfile.INSTANCE.setUserId(readUserId());
                UserProfile.INSTANCE.setRegistrationParameter(readRegistrationParameter());
                MintSettings.INSTANCE.setGcmToken(readGcmToken());
                MintSettings.INSTANCE.setNotifications(readNotifications());
                MintSettings.INSTANCE.setMusic(readMusic());
                // The stored end time is turned into the time left, never negative.
                MintSettings.INSTANCE.setPauseTimeEnd(readPauseTimeLeft());
                MintSettings.INSTANCE.setProfileCompleted(readProfileCompleted());
                // The stored status string is turned into a boolean by ResponseTokenInfo's
                // isSubscriptionOk.
                MintSettings.INSTANCE.setAccountActive(ResponseTokenInfo.Companion.isSubscriptionOk(readSubscriptionStatus()));
                String operatorCode = readOperatorCode();
                String localPhoneId = readLocalPhoneId();

                // Operator code and application id are set only when stored and non-empty, so
                // otherwise the existing settings values stay.
                if (!TextUtils.isEmpty(operatorCode)) {
                    MintSettings.INSTANCE.setOperatorCode(operatorCode);
                }
                if (!TextUtils.isEmpty(localPhoneId)) {
                    MintSettings.INSTANCE.setApplicationId(localPhoneId);
                }
            } catch (Exception e) {
                CrashlyticsCore.getInstance().logException(e);
                logger.error(this, "import error", e);
            }
            // Runs whether the copy succeeded or failed, so a partial import is not retried.
            // apply() writes asynchronously.
            saveImported(true);
        }
    }

    private String readString(final String key) {
        return prefs.getString(key, null);
    }

    private String readGcmToken() {
        return readString("mobileRegistrationId");
    }

    private String readOperatorCode() {
        return readString("operatorCode");
    }

    private Boolean readProfileCompleted() {
        // A missing key counts as a completed profile.
        return prefs.getBoolean("profileCompleted", true);
    }

    private String readSubscriptionStatus() {
        return readString("subscriptionStatus");
    }

    private String readToken() {
        return readString("token");
    }

    private String readLocalPhoneId() {
        return readString("localPhoneId");
    }

    private String readUserId() {
        return readString("userId");
    }

    private Boolean readMusic() {
        return prefs.getBoolean("true", false);
    }

    private boolean readNotifications() {
        // Notifications default to on when the key is absent.
        return prefs.getBoolean("notificationOn", true);
    }

    private long readPauseTimeLeft() {
        // Example: pauseOffTime 1,000,000 ms and now 999,400 ms leave 600 ms. A past or missing
        // value (0) gives a negative difference, which is clamped to 0.
        final long pauseTime = prefs.getLong("pauseOffTime", 0L) - System.currentTimeMillis();
        return Math.max(0, pauseTime);
    }

    private String readRegistrationParameter() {
        return prefs.getString("registrationParameter", null);
    }

    private boolean isImported() {
        // Defaults to false, so the first construction with a stored token performs the import.
        return prefs.getBoolean("imported", false);
    }

    private void saveImported(final boolean value) {
        prefs.edit().putBoolean("imported", value).apply();
    }
}
