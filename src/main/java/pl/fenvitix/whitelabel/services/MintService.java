/*
 * Runs background jobs one at a time on the IntentService worker thread. The jobs are hiding and
 * deleting a gallery image, loading newer messages for stored conversations from the server
 * archive, fetching another user's profile, and refreshing the signed-in user's own profile.
 * Static starters build an Intent with an action and extras, and onHandleIntent dispatches on the
 * action to a handler that drives an Rx chain with toBlocking. Each job therefore finishes before
 * the next intent is handled. Most steps log their errors and turn them into an empty stream or a
 * placeholder value instead of throwing.
 */
package pl.fenvitix.whitelabel.services;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import rx.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.chat.RealmChatRepository;
import pl.fenvitix.whitelabel.data.RefreshSignal;
import pl.fenvitix.whitelabel.data.UserInfoHolder;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.realm.Conversation;
import pl.fenvitix.whitelabel.models.rest.Archive;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.RequestArchive;
import pl.fenvitix.whitelabel.models.rest.ResponseStatus;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class MintService extends IntentService {

    /**
     * Prefix shared by every action and extra key below.
     */
    public static final String PACKAGE_NAME = "pl.fenvitix.whitelabel.services.MintService";
    /**
     * The only public action string; the others are used only through the static starters.
     */
    public static final String DELETE_GALLERY_IMAGE_ACTION = PACKAGE_NAME + ".action.deletegalleryimage";
    private static final String GET_USER_PROFILE_ACTION = PACKAGE_NAME + ".action.getuserprofile";
    private static final String UPDATE_CONVERSATIONS_ACTION = PACKAGE_NAME + ".action.updateconversations";
    private static final String UPDATE_PROFILE_ACTION = PACKAGE_NAME + ".action.updateprofile";

    private static final String EXTRA_USER_ID = PACKAGE_NAME + ".extra.user_id";
    private static final String EXTRA_IMAGE_ID = PACKAGE_NAME + ".extra.image_id";
    private static final String EXTRA_LOCAL = PACKAGE_NAME + ".extra.local";
    private static final String EXTRA_UPDATE_PROFILE = PACKAGE_NAME + ".extra.updateprofile";

    /**
     * Package-visible so MintInjector can set them; component.inject fills them in onCreate before
     * any intent is handled.
     */
    RetrofitService retrofitService;
    EventBus eventBus;
    TaggedLogger logger;
    ApiService repository;

    public MintService() {
        super("MintService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before injection because getUserProfile starts this service with
        // startForegroundService on Android O and later, which requires startForeground soon after
        // creation; the other starters use startService.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundChannel();
        }
        App.AppComponent component = (App.AppComponent) ServiceLocator.getService(getApplicationContext());
        component.inject(this);
    }

    @TargetApi(26)
    public void startForegroundChannel() {
        NotificationChannel channel = CloudMessagingService.createNotificationChannel(getApplicationContext());
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
        Notification notification = new NotificationCompat.Builder(this, getApplicationContext().getString(R.string.notification_channel_id))
                .setContentTitle("")
                .setContentText("")
                .build();
        // Uses notification id 1 on the channel from CloudMessagingService, as
        // CloudMessagingTokenUpdateService does.
        startForeground(1, notification);
    }

    /**
     * Starts this service to delete a gallery image. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void deleteGalleryImage(Context context, int imageId, boolean local, boolean updateProfile) {
        Intent intent = new Intent(context, MintService.class);
        intent.setAction(DELETE_GALLERY_IMAGE_ACTION);
        intent.putExtra(EXTRA_IMAGE_ID, imageId);
        intent.putExtra(EXTRA_LOCAL, local);
        intent.putExtra(EXTRA_UPDATE_PROFILE, updateProfile);
        // Plain startService, unlike getUserProfile.
        context.startService(intent);
    }

    public static void updateConversations(Context context, String userId) {
        Intent intent = new Intent(context, MintService.class);
        intent.setAction(UPDATE_CONVERSATIONS_ACTION);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startService(intent);
    }

    public static void updateProfile(Context context) {
        Intent intent = new Intent(context, MintService.class);
        intent.setAction(UPDATE_PROFILE_ACTION);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or an unknown action does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (GET_USER_PROFILE_ACTION.equals(action)) {
                fetchUser(intent.getStringExtra(EXTRA_USER_ID));
            } else if (DELETE_GALLERY_IMAGE_ACTION.equals(action)) {
                // A missing image id becomes 0.
                handleDeleteGalleryImage(
                        intent.getIntExtra(EXTRA_IMAGE_ID, 0),
                        intent.getBooleanExtra(EXTRA_LOCAL, false),
                        intent.getBooleanExtra(EXTRA_UPDATE_PROFILE, false)
                );
            } else if (UPDATE_CONVERSATIONS_ACTION.equals(action)) {
                intent.getStringExtra(EXTRA_USER_ID);
                fetchLatestConversations(intent.getStringExtra(EXTRA_USER_ID));
            } else if (UPDATE_PROFILE_ACTION.equals(action)) {
                handleGetUserProfile();
            }
        }
    }

    /**
     * Same as updateConversations; the name the loading screen and the overlay pane use.
     */
    public static void start(Context context, String userId) {
        updateConversations(context, userId);
    }

    /**
     * Same as getUserProfile; the name the message box uses to fetch a user's missing activity.
     */
    public static void requestUserActivity(Context context, String userId) {
        getUserProfile(context, userId);
    }

    /**
     * Same as getUserProfile; the name CloudMessagingService uses.
     */
    public static void fetchUserProfile(Context context, String userId) {
        getUserProfile(context, userId);
    }

    /**
     * Also reached through fetchUserProfile and requestUserActivity.
     */
    public static void getUserProfile(Context context, String userId) {
        Intent intent = new Intent(context, MintService.class);
        intent.setAction(GET_USER_PROFILE_ACTION);
        intent.putExtra(EXTRA_USER_ID, userId);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private void handleDeleteGalleryImage(final int imageId, final boolean local, final boolean updateProfile) {
        // Hides the image locally, then stops if local is true. Otherwise it deletes the image on
        // the server, stops if updateProfile is false, then fetches and saves the user's own
        // profile. Example: local false and updateProfile true runs all four steps; local false
        // and updateProfile false stops after the server delete. Each later failure ends the chain
        // empty, and forEach blocks until it completes.
        repository.hideMessage(String.valueOf(imageId))
                .onErrorResumeNext(this::onRemoveImageError)
                .filter(r -> !local)
                .flatMap(r -> deleteImageOnServer(imageId, (Boolean) r))
                .filter(r -> passThroughFlag(updateProfile, (ResponseStatus) r))
                .flatMap(r -> fetchProfileAfterDelete(imageId, (ResponseStatus) r))
                .flatMap(r -> storeProfile(imageId, (MyProfile) r))
                .toBlocking()
                .forEach(r -> onImageRemoved((MyProfile) r))
        ;
    }

    /**
     * Emits null instead of an error, so a failed local hide still lets the server delete run when
     * local is false.
     */
    private Observable onRemoveImageError(Throwable t) {
        logger.error(this, "remove image in service error", t);
        return Observable.just((Object) null);
    }

    /**
     * The hide result is ignored; the session token is read when this runs.
     */
    private Observable deleteImageOnServer(int imageId, Boolean r) {
        return retrofitService.removeGalleryImage(MintSettings.INSTANCE.getSesionToken(), imageId)
                .onErrorResumeNext(t -> onRemoveImageFailed(imageId, t));
    }

    private Observable onRemoveImageFailed(int imageId, Throwable t) {
        logger.error(this, "remove image in service error " + imageId, t);
        return Observable.empty();
    }

    /**
     * Ignores the server response and passes updateProfile through, so the filter keeps or drops
     * the item on the flag alone.
     */
    private static Boolean passThroughFlag(boolean flag, ResponseStatus r) {
        return flag;
    }

    private Observable fetchProfileAfterDelete(int imageId, ResponseStatus r) {
        return retrofitService.getMyProfile(MintSettings.INSTANCE.getSesionToken())
                .onErrorResumeNext(t -> onProfileFetchError(imageId, t));
    }

    private Observable onProfileFetchError(int imageId, Throwable t) {
        logger.error(this, "remove image in service [get profile] error " + imageId, t);
        return Observable.empty();
    }

    /**
     * Saves the fetched profile through the repository; forEach then logs once per saved item.
     */
    private Observable storeProfile(int imageId, MyProfile r) {
        return repository.saveProfile(r)
                .onErrorResumeNext(t -> onStoreProfileError(imageId, t));
    }

    private Observable onStoreProfileError(int imageId, Throwable t) {
        logger.error(this, "remove image in service [store profile] error " + imageId, t);
        return Observable.empty();
    }

    private void onImageRemoved(MyProfile r) {
        logger.info(this, "remove image in service ok");
    }

    /**
     * now is taken once, before any request, and is the end of every archive window. The pattern
     * has no zone, so the default time zone is used for both ends.
     */
    private void fetchLatestConversations(final String userId) {
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        final String now = df.format(new Date());
        logger.info(this, "get latest now:" + now);
        // Errors resume with an empty stream, so forEach returns without calling
        // onConversationsUpdated when the conversation list cannot be loaded.
        repository.getConversations(userId)
                .onErrorResumeNext(this::onConversationsError)
                .flatMap(conversations -> fetchArchivesSince(df, now, userId, (List) conversations))
                .toBlocking()
                .forEach(conversations -> onConversationsUpdated((List) conversations));
    }

    private Observable onConversationsError(Throwable t) {
        logger.error(this, "remove image in service error", t);
        return Observable.empty();
    }

    private Observable fetchArchivesSince(SimpleDateFormat df, String now, String userId, List r) {
        // Skips conversations without items or in state 2, reloads the rest with
        // getConversation(key, 1) and drops nulls. For each one it builds an (other user id, start
        // time), fetches the archive from that time to now, and stores it. toList gathers all
        // store results into one list, so the caller's forEach runs once per conversation list.
        return Observable.from(r)
                .filter((rx.functions.Func1<Conversation, Boolean>) MintService::hasActiveItems)
                .flatMap((rx.functions.Func1<Conversation, Observable>) this::storeConversation)
                .filter((rx.functions.Func1<Conversation, Boolean>) MintService::isValidConversation)
                .map(conversation -> toLatestMessageMarker(df, (Conversation) conversation))
                .doOnNext((rx.functions.Action1<Pair>) pair -> {
                    logLatestMessages(pair);
                })
                .flatMap(pair -> fetchArchive(now, userId, (Pair) pair))
                .toList();
    }

    private static Boolean hasActiveItems(Conversation conversation) {
        return conversation.getItems().size() > 0 && conversation.getState() != 2;
    }

    private Observable storeConversation(Conversation c) {
        return repository.getConversation(c.getKey(), 1);
    }

    private static Boolean isValidConversation(Conversation c) {
        return c != null;
    }

    /**
     * The start time is one second after the newest item's updateAt; for example, a newest
     * updateAt of 5000 ms gives a start of 6000 ms, formatted with df.
     */
    private static Pair toLatestMessageMarker(SimpleDateFormat df, Conversation c) {
        return new Pair(c.getUser().getUserId(), df.format(c.getItems().where().max("updateAt").longValue() + 1000L));
    }

    private void logLatestMessages(Pair pair) {
        logger.info(this, "get latest messages " + pair);
    }

    /**
     * An archive error resumes empty, so that conversation is skipped while the others still run.
     */
    private Observable fetchArchive(String now, String userId, Pair pair) {
        return retrofitService.getArchiveByTimePeriod(MintSettings.INSTANCE.getSesionToken(),
                new RequestArchive((String) pair.first, (String) pair.second, now))
                .onErrorResumeNext(this::onArchiveError)
                .doOnNext((rx.functions.Action1<Archive>) r -> {
                    logArchiveItems(r);
                })
                .flatMap(r -> storeArchive(userId, pair, (Archive) r));
    }

    private Observable onArchiveError(Throwable t) {
        logger.error(this, "get latest messages ", t);
        return Observable.empty();
    }

    private void logArchiveItems(Archive r) {
        logger.info(this, "get last archive items " + r.getMessages().size());
    }

    private Observable storeArchive(String userId, Pair pair, Archive r) {
        // Stores under the userId from the intent and the other user's id from the pair.
        return repository.uploadArchive(getApplicationContext(), userId, (String) pair.first, r)
                .onErrorResumeNext(this::onArchiveStoreError);
    }

    private Observable onArchiveStoreError(Throwable t) {
        logger.error(this, "get last archivr items error", t);
        // Putting false in place of an error lets toList complete with the other results.
        return Observable.just(false);
    }

    private void onConversationsUpdated(List r) {
        logger.info(this, "remove image in service ok");
    }

    private void fetchUser(final String userId) {
        final String tokenSession = MintSettings.INSTANCE.getSesionToken();
        logger.info(this, "getuser start " + userId);
        // Skips the request when the locally stored profile for this user already passes
        // isProfileValid.
        if (RealmChatRepository.isProfileValid(userId)) {
            logger.info(this, "getuser already got " + userId);
        } else {
            // Drops a null response, saves the user, then emits a UserInfoHolder with the item
            // that saveUserInfo emits. firstOrDefault(null) blocks for the first item and returns
            // null instead of throwing when the stream is empty.
            retrofitService.getUser(tokenSession, userId)
                    .filter(MintService::hasUserInfo)
                    .flatMap(this::storeUser)
                    .doOnNext((rx.functions.Action1<UserInfo>) r -> {
                        storeUserInfo(userId, r);
                    })
                    .onErrorResumeNext((rx.functions.Func1<Throwable, Observable>) this::onUserFetchError)
                    .toBlocking()
                    .firstOrDefault(null);
        }
        logger.info(this, "getuser end " + userId);
    }

    private static Boolean hasUserInfo(UserInfo r) {
        return r != null;
    }

    private Observable storeUser(UserInfo r) {
        return repository.saveUserInfo(r);
    }

    private void storeUserInfo(String userId, UserInfo r) {
        eventBus.emit(new UserInfoHolder(r));
        logger.info(this, "getuser store ok " + userId + " " + r.getNick());
    }

    private Observable onUserFetchError(Throwable t) {
        logger.error(this, "sevice getUserProfile", t);
        // Emitting null lets firstOrDefault return normally after an error.
        return Observable.just((Object) null);
    }

    /**
     * Fetches the signed-in user's own profile and stores it when it belongs
     * to that user.
     */
    private void handleGetUserProfile() {
        logger.info(this, "handleActionGetUserProfile");
        final String tokenSession = MintSettings.INSTANCE.getSesionToken();
        final String currentUserId = UserProfile.INSTANCE.getUserId();
        // Does nothing unless both the user id and the session token are non-empty.
        if (!TextUtils.isEmpty(currentUserId) && !TextUtils.isEmpty(tokenSession)) {
            retrofitService.getMyProfile(tokenSession)
                    .filter(MintService::hasProfile)
                    .filter(p -> isSameUser(currentUserId, p))
                    .flatMap(this::storeMyProfile)
                    .doOnNext((rx.functions.Action1<MyProfile>) this::onMyProfileUpdated)
                    .onErrorResumeNext((rx.functions.Func1<Throwable, Observable>) this::onMyProfileError)
                    .toBlocking()
                    .firstOrDefault(null);
        }
    }

    private static Boolean hasProfile(MyProfile rr) {
        return rr != null;
    }

    private static Boolean isSameUser(String currentUserId, MyProfile rr) {
        // A profile for any other user id is dropped, so it is neither saved nor announced.
        return currentUserId.equals(rr.getUserId());
    }

    private Observable storeMyProfile(MyProfile rr) {
        return repository.saveProfile(rr);
    }

    private void onMyProfileUpdated(MyProfile r) {
        // Emitted only after the profile was saved.
        eventBus.emit(new RefreshSignal());
        logger.info(this, "my profile updated");
    }

    private Observable onMyProfileError(Throwable t) {
        logger.error(this, "service getMyProfile", t);
        return Observable.just((Object) null);
    }
}
