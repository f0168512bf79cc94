// Stand-in for com.twitter.sdk.android.core.TwitterAuthConfig (Twitter Kit), written from the app's caller
// (App.onCreate) because no registry here serves Twitter Kit. It only holds the consumer key and secret.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {

    private final String consumerKey;
    private final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
