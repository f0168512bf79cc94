// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID), written from the app's
// callers (services/CloudMessagingToken*Service) because no registry here serves firebase-iid.
// getToken(authorizedEntity, scope) makes a token locally from a random instance id and random bytes, and
// keeps it for the process: the same entity and scope get the same token again. No server is contacted.
package com.google.firebase.iid;

import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> tokens = new HashMap<>();
    private String id;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken(String authorizedEntity, String scope) throws IOException {
        String key = authorizedEntity + "|" + scope;
        String token = tokens.get(key);
        if (token == null) {
            if (id == null) {
                id = randomString(8);
            }
            token = id + ":" + randomString(105);
            tokens.put(key, token);
        }
        return token;
    }

    private String randomString(int byteCount) {
        byte[] bytes = new byte[byteCount];
        random.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
