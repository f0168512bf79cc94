/*
 * Describes the app's REST backend as a Retrofit interface. Retrofit builds an implementation at
 * runtime that turns each call into one HTTP request and parses the response body into the
 * declared model type. Every method returns an RxJava 1 rx.Observable, so the Retrofit instance
 * needs a call adapter for that type and a converter for the request and response models. Only
 * getSessionToken, checkToken and tokenRemind send no Authorization-Token header, and every other
 * method takes that header value from its caller. Path placeholders and header values come from
 * the arguments at call time, and the interface keeps no state between calls.
 */
package pl.fenvitix.whitelabel.network;

import okhttp3.MultipartBody;

import rx.Observable;

import pl.fenvitix.whitelabel.models.rest.AccountSecurity;
import pl.fenvitix.whitelabel.models.rest.Archive;
import pl.fenvitix.whitelabel.models.rest.Avatar;
import pl.fenvitix.whitelabel.models.rest.BlockedUsers;
import pl.fenvitix.whitelabel.models.rest.Connections;
import pl.fenvitix.whitelabel.models.rest.Favourites;
import pl.fenvitix.whitelabel.models.rest.MobileLoginAndPasswordRequest;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.RatingInfo;
import pl.fenvitix.whitelabel.models.rest.RecoverAccountSecurity;
import pl.fenvitix.whitelabel.models.rest.RequestAddPictureFromUrl;
import pl.fenvitix.whitelabel.models.rest.RequestArchive;
import pl.fenvitix.whitelabel.models.rest.RequestArchive2;
import pl.fenvitix.whitelabel.models.rest.RequestCreateProfile;
import pl.fenvitix.whitelabel.models.rest.RequestFacebookProfile;
import pl.fenvitix.whitelabel.models.rest.RequestGcmToken;
import pl.fenvitix.whitelabel.models.rest.RequestGoogleProfile;
import pl.fenvitix.whitelabel.models.rest.RequestInstagramProfile;
import pl.fenvitix.whitelabel.models.rest.RequestMessage;
import pl.fenvitix.whitelabel.models.rest.RequestPositionUpdate;
import pl.fenvitix.whitelabel.models.rest.RequestReadMessages;
import pl.fenvitix.whitelabel.models.rest.RequestSearch;
import pl.fenvitix.whitelabel.models.rest.RequestSessionToken;
import pl.fenvitix.whitelabel.models.rest.RequestTokenRemind;
import pl.fenvitix.whitelabel.models.rest.RequestUpdateProfile;
import pl.fenvitix.whitelabel.models.rest.ResetAccountSecurity;
import pl.fenvitix.whitelabel.models.rest.ResponseDisconnect;
import pl.fenvitix.whitelabel.models.rest.ResponseMessageStatus;
import pl.fenvitix.whitelabel.models.rest.ResponsePokeMatching;
import pl.fenvitix.whitelabel.models.rest.ResponsePokes;
import pl.fenvitix.whitelabel.models.rest.ResponseProfile;
import pl.fenvitix.whitelabel.models.rest.ResponseReadMessages;
import pl.fenvitix.whitelabel.models.rest.ResponseStatus;
import pl.fenvitix.whitelabel.models.rest.ResponseTokenInfo;
import pl.fenvitix.whitelabel.models.rest.ResponseVip;
import pl.fenvitix.whitelabel.models.rest.SearchResult;
import pl.fenvitix.whitelabel.models.rest.TokenOrder;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.models.rest.VipContents;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Endpoint paths below have no leading slash, so Retrofit resolves them against the base URL,
 * keeping any path segments it has. A leading slash would resolve from the host root and drop
 * those segments. Each returned Observable makes the request again on every subscription.
 */
public interface RetrofitService {
    /**
     * The registered converter serializes the request body, and Retrofit makes the call fail with
     * an IllegalArgumentException if the request argument is null.
     */
    @POST("v2/sessiontokens")
    Observable<ResponseTokenInfo> getSessionToken(@Body RequestSessionToken request);

    /**
     * Retrofit URL-encodes the token before putting it into the path, so a token "a/b" is sent as
     * "v2/tokens/a%2Fb" and does not add a path segment.
     */
    @GET("v2/tokens/{token}")
    Observable<ResponseTokenInfo> checkToken(@Path(value = "token") String token);

    /**
     * The header parameter here is named token but fills the same Authorization-Token header as
     * elsewhere, and Retrofit leaves a header out when its argument is null.
     */
    @PUT("accountRecovery/recover")
    Observable<ResponseStatus> recoverAccount(@Header(value = "Authorization-Token") String token, @Body RecoverAccountSecurity recoverAccountSecurity);

    @GET("v2/users/me")
    Observable<MyProfile> getMyProfile(@Header(value = "Authorization-Token") String authorizationToken);

    @PUT("v2/users/me/registerWithoutMsisdn")
    Observable<MyProfile> register(@Header(value = "Authorization-Token") String authorizationToken, @Body RequestCreateProfile requestCreateProfile);

    @PUT("v2/users/me/registerWithoutMsisdnFB")
    Observable<MyProfile> registerByFacebook(@Header(value = "Authorization-Token") String authorizationToken, @Body RequestFacebookProfile requestFacebookProfile);

    /**
     * Unlike the Facebook variant, this path has no v2 segment, so it resolves to a different
     * location under the base URL.
     */
    @PUT("users/me/registerWithoutMsisdnGoogle")
    Observable<MyProfile> registerByGoogle(@Header(value = "Authorization-Token") String authorizationToken, @Body RequestGoogleProfile requestGoogleProfile);

    @PUT("users/me/registerWithoutMsisdnInstagram")
    Observable<MyProfile> registerByInstagram(@Header(value = "Authorization-Token") String authorizationToken, @Body RequestInstagramProfile requestInstagramProfile);

    /**
     * The login call returns the same MyProfile type as the register calls, so one handler can
     * process both kinds of result.
     */
    @PUT("users/me/loginWithUserPassword")
    Observable<MyProfile> loginWithNickAndPassword(@Header(value = "Authorization-Token") String authorizationToken, @Body MobileLoginAndPasswordRequest mobileLoginAndPasswordRequest);

    /**
     * Profile updates are parsed into ResponseProfile, not MyProfile, so the result has a
     * different shape from getMyProfile.
     */
    @POST("v2/users/me/profile")
    Observable<ResponseProfile> updateProfile(@Header(value = "Authorization-Token") String authorizationToken, @Body RequestUpdateProfile requestUpdateProfile);

    @POST("v2/users/me/messages")
    Observable<ResponseMessageStatus> sendMessage(@Header(value = "Authorization-Token") String authorizationToken, @Body RequestMessage requestMessage);

    /**
     * pictureId is a boxed Long, and a null value makes the call fail because Retrofit requires a
     * non-null value for each path placeholder.
     */
    @PUT("avatars/galleryToAvatar/{pictureId}")
    Observable<ResponseStatus> updateAvatar(@Header(value = "Authorization-Token") String authorizationToken, @Path("pictureId") Long pictureId);

    /**
     * Both parts are raw MultipartBody.Part values, so their names and content types come from how
     * the caller builds them. Retrofit adds the parts in parameter order and skips a part passed
     * as null.
     */
    @Multipart
    @POST("v2/users/me/avatar")
    Observable<Avatar> uploadAvatar(@Header(value = "Authorization-Token") String authorizationToken, @Part MultipartBody.Part avatar, @Part MultipartBody.Part description);

    /**
     * Uses the same multipart form as uploadAvatar but posts to the gallery path, and the response
     * is also parsed as Avatar.
     */
    @Multipart
    @POST("v2/users/me/galleryPicture")
    Observable<Avatar> uploadGalleryPicture(@Header(value = "Authorization-Token") String authorizationToken, @Part MultipartBody.Part avatar, @Part MultipartBody.Part description);

    /**
     * Sends the image URL in a request body rather than as multipart, yet parses the response as
     * Avatar like the upload calls.
     */
    @POST("v2/avatars/addFromUrl")
    Observable<Avatar> addGalleryImageFromUrl(@Header(value = "Authorization-Token") String authorizationToken, @Body RequestAddPictureFromUrl image);

    /**
     * pictureId is a primitive int converted to its string form, so 17 gives
     * "v2/avatars/removePhoto/17", and there is no null case as there is with updateAvatar's Long.
     */
    @GET("v2/avatars/removePhoto/{pictureId}")
    Observable<ResponseStatus> removeGalleryImage(@Header(value = "Authorization-Token") String authorizationToken, @Path("pictureId") int pictureId);

    /**
     * Combines a path placeholder with multipart parts: userId "42" targets
     * "v2/users/me/imageMessages/42", and the file and description parts follow in parameter
     * order.
     */
    @Multipart
    @POST("v2/users/me/imageMessages/{userId}")
    Observable<ResponseMessageStatus> sendPicture(@Header(value = "Authorization-Token") String authorizationToken, @Path("userId") String userId, @Part MultipartBody.Part file, @Part MultipartBody.Part description);

    @PUT("v2/users/me/position ")
    Observable<ResponseStatus> updateLocation(@Header(value = "Authorization-Token") String authorizationToken, @Body RequestPositionUpdate request);

    /**
     * disconnect parses into ResponseDisconnect while connect parses into ResponseStatus, so the
     * two results need different handling.
     */
    @PUT("v2/users/me/disconnect")
    Observable<ResponseDisconnect> disconnect(@Header(value = "Authorization-Token") String authorizationToken);

    @PUT("v2/users/me/connect ")
    Observable<ResponseStatus> connect(@Header(value = "Authorization-Token") String authorizationToken);

    @PUT("v2/updateToken")
    Observable<ResponseStatus> updateGcmToken(@Header(value = "Authorization-Token") String authorizationToken, @Body RequestGcmToken requestGcmToken);

    /**
     * The header annotation is written without value=, which Retrofit treats the same way. For
     * example, userId "42" resolves to "v2/users/42".
     */
    @GET("v2/users/{userId}")
    Observable<UserInfo> getUser(@Header("Authorization-Token") String authorizationToken, @Path("userId") String userId);

    /**
     * Callers get a compiler deprecation warning, but Retrofit still builds and sends the request
     * like any other method.
     */
    @Deprecated
    @PUT("v2/users/me/chatInvitation/{userId}")
    Observable<ResponseMessageStatus> chatInvitation(@Header(value = "Authorization-Token") String authorizationToken, @Path("userId") String userId);

    @GET("v2/users/me/favourites")
    Observable<Favourites> favourites(@Header(value = "Authorization-Token") String authorizationToken);

    /**
     * PUT on this path adds the user to favourites and DELETE on the same path removes it, so only
     * the HTTP method distinguishes the two calls.
     */
    @PUT("v2/users/me/favourite/{userId}")
    Observable<ResponseStatus> addToFavourites(@Header(value = "Authorization-Token") String authorizationToken, @Path("userId") String userId);

    /**
     * No body is sent, so the path segment is the only thing that identifies the user.
     */
    @DELETE("v2/users/me/favourite/{userId}")
    Observable<ResponseStatus> removeFromFavourites(@Header(value = "Authorization-Token") String authorizationToken, @Path("userId") String userId);

    /**
     * This overload and the next differ in their second parameter type: a RequestSearch sends a
     * POST with a body, and a String sends a GET.
     */
    @POST("v2/users/me/search")
    Observable<SearchResult> searchUsers(@Header(value = "Authorization-Token") String authorizationToken, @Body RequestSearch searchBody);

    /**
     * The nick is URL-encoded into the path, so "a b" is sent as "v2/users/me/search/a%20b".
     */
    @GET("v2/users/me/search/{nick}")
    Observable<SearchResult> searchUsers(@Header(value = "Authorization-Token") String authorizationToken, @Path("nick") String nick);

    @GET("v2/users/me/blocked")
    Observable<BlockedUsers> blocked(@Header(value = "Authorization-Token") String authorizationToken);

    /**
     * block and unblock share this path and differ only in using PUT or DELETE.
     */
    @PUT("v2/users/me/blocked/{userId}")
    Observable<ResponseStatus> block(@Header(value = "Authorization-Token") String authorizationToken, @Path("userId") String userId);

    @DELETE("v2/users/me/blocked/{userId}")
    Observable<ResponseStatus> unblock(@Header(value = "Authorization-Token") String authorizationToken, @Path("userId") String userId);

    /**
     * The logout path has no v2 segment, so it resolves directly under the base URL.
     */
    @PUT("logout")
    Observable<ResponseStatus> logout(@Header(value = "Authorization-Token") String authorizationToken);

    /**
     * Both connection calls parse into Connections but use different paths, and neither sends a
     * body.
     */
    @GET("users/connections/last")
    Observable<Connections> getLastConnections(@Header(value = "Authorization-Token") String authorizationToken);

    @GET("users/me/getAllConnections")
    Observable<Connections> getAllConnections(@Header(value = "Authorization-Token") String authorizationToken);

    /**
     * Both archive calls return Archive but post different body types to different paths,
     * RequestArchive2 here and RequestArchive in the next method.
     */
    @POST("users/me/mobileArchive")
    Observable<Archive> getArchive(@Header(value = "Authorization-Token") String authorizationToken, @Body RequestArchive2 requestArchive2);

    @POST("users/me/archive")
    Observable<Archive> getArchiveByTimePeriod(@Header(value = "Authorization-Token") String authorizationToken, @Body RequestArchive requestArchive);

    /**
     * Declared as Observable<String>, so the Retrofit instance needs a registered converter that can
     * produce a String from the body. Otherwise creating this call fails.
     */
    @GET("users/me/mobileCountArchive/{recipientId}")
    Observable<String> getArchiveCount(@Header(value = "Authorization-Token") String authorizationToken, @Path("recipientId") String receiverUserId);

    /**
     * The read-state update posts RequestReadMessages and parses the reply into
     * ResponseReadMessages, not ResponseStatus.
     */
    @POST("users/me/readMessages")
    Observable<ResponseReadMessages> setAsRead(@Header(value = "Authorization-Token") String authorizationToken, @Body RequestReadMessages requestReadMessage);

    /**
     * Only userId is substituted, and the hyphens in "from-archive" are part of the fixed path
     * text.
     */
    @DELETE("users/connections/remove/from-archive/{userId}")
    Observable<ResponseStatus> removeConversation(@Header(value = "Authorization-Token") String authorizationToken, @Path("userId") String userId);

    @GET("layout/getVipContents")
    Observable<VipContents> getVipContent(@Header(value = "Authorization-Token") String authorizationToken);

    /**
     * The payment layout is parsed into ResponseVip, a different type from the VipContents that
     * getVipContent returns.
     */
    @GET("paymentLayout")
    Observable<ResponseVip> getPaymentLayoutContent(@Header(value = "Authorization-Token") String authorizationToken);

    /**
     * Sent as a GET with no body, so the Authorization-Token header is the only input.
     */
    @GET("v2/users/me/subscription/init")
    Observable<ResponseStatus> reportSubscription(@Header(value = "Authorization-Token") String authorizationToken);

    @GET("poke/getPokes")
    Observable<ResponsePokes> getPokes(@Header(value = "Authorization-Token") String authorizationToken);

    /**
     * sendPoke and viewPoke send a POST with no body, with pokeMatchingId substituted into the
     * path.
     */
    @POST("poke/sendPoke/{pokeMatchingId}")
    Observable<ResponseStatus> sendPoke(@Header(value = "Authorization-Token") String authorizationToken, @Path("pokeMatchingId") String pokeMatchingId);

    @POST("poke/viewPoke/{pokeMatchingId}")
    Observable<ResponseStatus> viewPoke(@Header(value = "Authorization-Token") String authorizationToken, @Path("pokeMatchingId") String pokeMatchingId);

    /**
     * This is the only poke call that takes a userId rather than a pokeMatchingId, and its reply
     * is parsed into ResponsePokeMatching.
     */
    @GET("poke/generatePoke/{userId}")
    Observable<ResponsePokeMatching> generatePoke(@Header(value = "Authorization-Token") String authorizationToken, @Path("userId") String userId);

    @PUT("accountRecovery/resetPassword")
    Observable<ResponseStatus> resetPassword(@Header(value = "Authorization-Token") String authorizationToken, @Body ResetAccountSecurity resetAccountSecurityData);

    /**
     * secureAccount and resendConfirmationLink post to the same "accountRecovery/saveRecoveryInfo"
     * path. Their requests differ only in the body, AccountSecurity here and
     * RecoverAccountSecurity below.
     */
    @POST("accountRecovery/saveRecoveryInfo")
    Observable<ResponseStatus> secureAccount(@Header(value = "Authorization-Token") String authorizationToken, @Body AccountSecurity recoverySecurityData);

    @POST("accountRecovery/saveRecoveryInfo")
    Observable<ResponseStatus> resendConfirmationLink(@Header(value = "Authorization-Token") String authorizationToken, @Body RecoverAccountSecurity recoverAccountSecurity);

    /**
     * Like getSessionToken and checkToken, this call sends no Authorization-Token header, and its
     * body is its only input.
     */
    @POST("v2/tokens/remind")
    Observable<ResponseStatus> tokenRemind(@Body RequestTokenRemind requestTokenRemind);

    /**
     * Sent as a GET with no body, so the account being removed is identified only by the header
     * value.
     */
    @GET("v2/users/me/removeAccount")
    Observable<ResponseStatus> removeAccount(@Header(value = "Authorization-Token") String authorizationToken);

    @POST("v2/tokens/orderTokenForMsisdnAuthorization")
    Observable<ResponseStatus> orderTokenForMsisdnAuthorization(@Header(value = "Authorization-Token") String authorizationToken, @Body TokenOrder token);

    /**
     * Unlike most write calls here, the rating call parses its reply into ResponseMessageStatus,
     * not ResponseStatus.
     */
    @POST("profile/rate")
    Observable<ResponseMessageStatus> increaseRating(@Header(value = "Authorization-Token") String authorizationToken, @Body RatingInfo ratingInfo);
}
