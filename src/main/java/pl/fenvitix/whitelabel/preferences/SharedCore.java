/*
 * Opens the app-private "shared_core" preferences file and, on construction, logs all of its
 * stored entries at warning level through TaggedLogger.
 */
package pl.fenvitix.whitelabel.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

public class SharedCore {
    private String lastActivityKey = "last_activity";
    private String sexChangedKey = "sexChanged";
    private String usersAvailabilityChangedKey = "UsersAvailabilityChanged";
    private String availableUsersKey = "AvailableUsers";
    private String awayUsersKey = "AwayUsers";
    private String gcmRegisteredKey = "isGCMRegistered";
    private final SharedPreferences prefs;

    public SharedCore(final Context context, final TaggedLogger logger) {
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = context.getSharedPreferences("shared_core", Context.MODE_PRIVATE);
        logger.warning(this, "Czater SharedCore " + prefs.getAll());
    }
}
