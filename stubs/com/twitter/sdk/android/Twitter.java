// Stand-in for com.twitter.sdk.android.Twitter (Twitter Kit for Fabric), written from the app's caller
// (App.onCreate passes it to Fabric.with) because no registry here serves Twitter Kit. The app signs no one
// in through Twitter; this kit only holds its auth config.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.TwitterAuthConfig;

import io.fabric.sdk.android.Kit;

public class Twitter extends Kit {

    private final TwitterAuthConfig authConfig;

    public Twitter(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
    }

    @Override
    public String getIdentifier() {
        return "com.twitter.sdk.android:twitter";
    }
}
