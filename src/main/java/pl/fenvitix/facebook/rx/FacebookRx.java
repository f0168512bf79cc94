package pl.fenvitix.facebook.rx;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.fenvitix.facebook.model.Album;
import pl.fenvitix.facebook.model.Photo;

/**
 * Observables over the Facebook SDK. Graph requests run asynchronously with the current access
 * token when the observable is subscribed to; a request error is delivered as onError.
 */
public final class FacebookRx {

    private static final Gson GSON = new Gson();

    /**
     * Emits the access token of the next successful login through LoginManager and completes. A
     * cancelled login completes with no item, a failed one ends with onError. The login itself is
     * started elsewhere; its activity result must be passed to callbackManager.
     */
    public static rx.Observable<AccessToken> login(final CallbackManager callbackManager) {
        return rx.Observable.create((rx.Observable.OnSubscribe<AccessToken>) subscriber -> {
            subscriber.add(rx.subscriptions.Subscriptions.create(
                    () -> LoginManager.getInstance().unregisterCallback(callbackManager)));
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(result.getAccessToken());
                        subscriber.onCompleted();
                    }
                }

                @Override
                public void onCancel() {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                }

                @Override
                public void onError(FacebookException error) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(error);
                    }
                }
            });
        });
    }

    /**
     * Same as login; the name the sign-in and register screens use.
     */
    public static rx.Observable<AccessToken> getMyAlbums(final CallbackManager callbackManager) {
        return login(callbackManager);
    }

    /**
     * All albums of the logged-in user, all pages joined, with the given fields.
     */
    public static rx.Observable<Album[]> getMyAlbums(FieldsBuilder fields) {
        return requestList("me/albums", fields)
                .map(data -> GSON.fromJson(data.toString(), Album[].class));
    }

    /**
     * All photos of an album, all pages joined, with the given fields.
     */
    public static rx.Observable<Photo[]> getPhotos(String albumId, FieldsBuilder fields) {
        return requestList(albumId + "/photos", fields)
                .map(data -> GSON.fromJson(data.toString(), Photo[].class));
    }

    /**
     * One photo with the given fields.
     */
    public static rx.Observable<Photo> getPhoto(String photoId, FieldsBuilder fields) {
        return request(photoId, fields)
                .map(object -> GSON.fromJson(object.toString(), Photo.class));
    }

    private static rx.Observable<JSONObject> request(final String graphPath, final FieldsBuilder fields) {
        return rx.Observable.create((rx.Observable.OnSubscribe<JSONObject>) subscriber ->
                newRequest(graphPath, fields, response -> {
                    if (subscriber.isUnsubscribed()) {
                        return;
                    }
                    if (response.getError() != null) {
                        subscriber.onError(response.getError().getException());
                    } else {
                        subscriber.onNext(response.getJSONObject());
                        subscriber.onCompleted();
                    }
                }).executeAsync());
    }

    /**
     * Requests the "data" list of an edge and follows the next-page links, emitting one array
     * with the items of every page.
     */
    private static rx.Observable<JSONArray> requestList(final String graphPath, final FieldsBuilder fields) {
        return rx.Observable.create((rx.Observable.OnSubscribe<JSONArray>) subscriber -> {
            final JSONArray items = new JSONArray();
            newRequest(graphPath, fields, new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse response) {
                    if (subscriber.isUnsubscribed()) {
                        return;
                    }
                    if (response.getError() != null) {
                        subscriber.onError(response.getError().getException());
                        return;
                    }
                    JSONArray data = response.getJSONObject().optJSONArray("data");
                    for (int i = 0; data != null && i < data.length(); i++) {
                        items.put(data.opt(i));
                    }
                    GraphRequest next = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
                    if (next != null) {
                        next.setCallback(this);
                        next.executeAsync();
                    } else {
                        subscriber.onNext(items);
                        subscriber.onCompleted();
                    }
                }
            }).executeAsync();
        });
    }

    private static GraphRequest newRequest(String graphPath, FieldsBuilder fields, GraphRequest.Callback callback) {
        Bundle parameters = new Bundle();
        parameters.putString("fields", fields.build());
        return new GraphRequest(AccessToken.getCurrentAccessToken(), graphPath, parameters, HttpMethod.GET, callback);
    }

    private FacebookRx() {
        throw new AssertionError("No instances.");
    }
}
