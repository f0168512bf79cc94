// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging), written from the
// app's callers (services/CloudMessagingService) because no registry here serves firebase-messaging.
// It wraps the extras Bundle of a delivered message. getData() holds the string extras that are message
// payload: keys starting with "google." or "gcm." and the "from", "message_type", "collapse_key" keys
// are message metadata and are left out, as the library documents.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? new Bundle(bundle) : new Bundle();
    }

    /** Sender of the message: the "from" extra, or null. */
    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !isMetadataKey(key)) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    private static boolean isMetadataKey(String key) {
        return key.startsWith("google.") || key.startsWith("gcm.")
                || key.equals("from") || key.equals("message_type") || key.equals("collapse_key");
    }
}
