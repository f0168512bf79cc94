/*
 * Drives the bottom pane of a conversation screen: it keeps the shared `items` list behind a
 * reversed RecyclerView and connects Rx subjects and bus events that load, send, upload, mark read
 * and animate. onLoad registers scope-level pipelines for closing archives, resolving the
 * conversation user, gallery and camera results, picture upload and loading older messages.
 * onBindView registers view-bound pipelines for the send, attach, gallery and camera buttons,
 * permissions, read receipts, incoming messages and list updates. The two halves communicate only
 * through the subjects declared here. Every value pushed into textSubject is a conversation key
 * and triggers a full reload of `items` from the cache store. Fields with no assignment in this
 * class, such as ownProfile, userInfoSubject, keySubject, photoFile and sendingStatus, are read
 * directly by these pipelines, so they must be filled before onLoad and onBindView run.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.bottompane;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Scroller;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import pl.fenvitix.animation.AnimationObservable;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.results.ActivityResult;
import pl.fenvitix.whitelabel.activity.results.ActivityResultEvent;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.conversation.base.ConversationItem;
import pl.fenvitix.whitelabel.components.panes.conversation.empty.item.EmptyItem;
import pl.fenvitix.whitelabel.components.panes.conversation.empty.item.ProgressItem;
import pl.fenvitix.whitelabel.components.panes.conversation.events.ConversationFlag;
import pl.fenvitix.whitelabel.components.panes.conversation.events.ConversationStateIdle;
import pl.fenvitix.whitelabel.components.panes.conversation.events.ProgressVisibleEvent;
import pl.fenvitix.whitelabel.components.panes.conversation.image.item.ImageItem;
import pl.fenvitix.whitelabel.components.panes.conversation.message.item.MessageItem;
import pl.fenvitix.whitelabel.components.panes.conversation.poke.item.PokeItem;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.TextEvent;
import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.data.MessageHolder;
import pl.fenvitix.whitelabel.data.MessageTextHolder;
import pl.fenvitix.whitelabel.data.CountedText;
import pl.fenvitix.whitelabel.data.PermissionResultEvent;
import pl.fenvitix.whitelabel.data.SelectionState;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.realm.Conversation;
import pl.fenvitix.whitelabel.models.realm.Message;
import pl.fenvitix.whitelabel.models.rest.Archive;
import pl.fenvitix.whitelabel.models.rest.ErrorMessage;
import pl.fenvitix.whitelabel.models.rest.RequestArchive2;
import pl.fenvitix.whitelabel.models.rest.RequestMessage;
import pl.fenvitix.whitelabel.models.rest.RequestReadMessages;
import pl.fenvitix.whitelabel.models.rest.ResponseMessageStatus;
import pl.fenvitix.whitelabel.models.rest.ResponsePokeMatching;
import pl.fenvitix.whitelabel.models.rest.ResponseReadMessages;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.SnackbarStyler;
import pl.fenvitix.whitelabel.views.TopOverlapItemDecoration;

/**
 * Subscriptions made in onLoad are registered with addScopeSubscription, and those that need the
 * bound view are registered with addLoadSubscription in onBindView.
 */
public class ConversationBottomPresenter extends LifecycleComponent<ConversationBottomView> {

    /**
     * App-wide bus. It carries activity results, permission requests and results, ConversationFlag
     * progress toggles, ButtonItem error prompts and profile Insets.
     */
    EventBus eventBus;
    /**
     * Separate bus for the message box. Incoming MessageHolder and MessageTextHolder events are
     * read from it, and a TextEvent with the current keySubject value is posted to it after
     * reloads and read receipts.
     */
    EventBus messageBoxBus;
    RetrofitService retrofitService;
    ErrorHandler errorHandler;
    /**
     * Used here only to build the partner avatar's full-size URL for the PokeItem.
     */
    AvatarUrls imageUtils;
    /**
     * Local store for messages, conversations, archives and poke matching. Every call on it is
     * subscribed on the io scheduler or chained behind one that is.
     */
    ApiService cacheStore;
    AnalyticsTracker analytics;
    Context context;

    /**
     * Single list shared by every adapter bound here and mutated by several pipelines. Because the
     * layout is reversed, index 0 is the newest message (bottom of screen) and the last index is
     * the oldest (top).
     */
    List<ScreenItem> items;
    /**
     * Placeholder shown alone when a reload finds no messages; addOrReplaceItem replaces it in
     * place with the first new message.
     */
    EmptyItem emptyItem;
    /**
     * Colours for the user's own bubbles. It is also the starting value of partnerProfile in
     * onLoad.
     */
    Insets ownProfile;

    /**
     * Colours for the other side's bubbles. It is replaced by each Insets event in
     * onProfileChanged.
     */
    private Insets partnerProfile;

    /**
     * A fresh adapter is taken on every bind, but each one is handed the same `items` list.
     */
    javax.inject.Provider<ScreenRecyclerAdapter> adapterProvider;
    /**
     * Each get() yields a new pair: first is the full-size JPEG target and second is the thumbnail
     * target, as written by prepareImageFiles.
     */
    javax.inject.Provider<android.support.v4.util.Pair<File, File>> tempFilesProvider;

    /**
     * Partner key used in sendMessage, sendPicture, getArchive and poke requests, and compared
     * with sender ids. Its getValue() returns null until a value has been pushed.
     */
    rx.subjects.BehaviorSubject<String> keySubject;

    /**
     * Each non-null UserInfo is written to the cache store as the conversation partner; the
     * resulting conversation key starts a reload.
     */
    rx.subjects.BehaviorSubject<UserInfo> userInfoSubject;

    /**
     * Status text of a message still in flight. Items whose status equals it, or is empty, do not
     * turn on the neighbouring item's date.
     */
    String sendingStatus;

    /**
     * Fixed target for camera captures. It is deleted before each capture and decoded by Glide
     * after the camera returns.
     */
    File photoFile;

    /**
     * Local conversation key, set from updateConversationUser's result. It scopes saving, status
     * and id updates, and the firstMessageId lookup.
     */
    private String conversationKey;

    ConversationBottomPresenter() {
    }

    /**
     * Seeded with the profile's background colour, so the buttons are tinted on bind even before
     * any Insets event arrives.
     */
    private rx.subjects.BehaviorSubject<Integer> backgroundColorSubject = rx.subjects.BehaviorSubject.create(UserProfile.INSTANCE.getBackgroundColor());
    /**
     * Open (true) or closed (false) state of the attach menu. It has no value until the first
     * toggle or close, which toggleAttachMenu treats as closed.
     */
    private final rx.subjects.BehaviorSubject<Boolean> loadingSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Each emission deletes the previous photo file and then launches the camera.
     */
    private final rx.subjects.PublishSubject<Boolean> permissionSubject = rx.subjects.PublishSubject.create();

    /**
     * Decoded gallery and camera bitmaps enter the upload pipeline here.
     */
    private final rx.subjects.PublishSubject<Bitmap> bitmapSubject = rx.subjects.PublishSubject.create();

    /**
     * Pairs of local message key and status text. They are first stored in the cache, then applied
     * to on-screen items.
     */
    private final rx.subjects.PublishSubject<android.support.v4.util.Pair<String, String>> messageStatusSubject = rx.subjects.PublishSubject.create();
    /**
     * Pairs of local message key and server message id. An id of 0L marks a failed send and is
     * filtered out before storage.
     */
    private final rx.subjects.PublishSubject<android.support.v4.util.Pair<String, Long>> messageIdSubject = rx.subjects.PublishSubject.create();

    /**
     * Current conversation key. Re-emitting the same value, as refreshText does, forces a full
     * reload.
     */
    private final rx.subjects.BehaviorSubject<String> textSubject = rx.subjects.BehaviorSubject.create();

    /**
     * Messages shown at the top of the list at once, without waiting for a reload.
     */
    private final rx.subjects.PublishSubject<Message> newMessageSubject = rx.subjects.PublishSubject.create();
    /**
     * Server ids to mark as read. They are batched in 500 ms windows in onBindView.
     */
    private final rx.subjects.PublishSubject<Long> readKeySubject = rx.subjects.PublishSubject.create();
    /**
     * Items whose views need a redraw after a status or date change.
     */
    private final rx.subjects.PublishSubject<ConversationItem> itemChangedSubject = rx.subjects.PublishSubject.create();
    /**
     * Receives ProgressVisibleEvent keys that pass the per-path distinct filter. Each key is used
     * as the `to` bound of an archive request.
     */
    private final rx.subjects.PublishSubject<String> messageKeySubject = rx.subjects.PublishSubject.create();

    /**
     * Fires when an archive download fails for any reason other than ACCOUNT_NOT_FOUND. It removes
     * the trailing ProgressItem.
     */
    private final rx.subjects.PublishSubject<Boolean> downloadFailedSubject = rx.subjects.PublishSubject.create();
    /**
     * Keys whose archive is closed in the cache store. They are pushed when the server answers
     * ACCOUNT_NOT_FOUND.
     */
    private final rx.subjects.PublishSubject<String> archiveKeySubject = rx.subjects.PublishSubject.create();

    @Override
    protected void onLoad(mortar.MortarScope scope) {
        super.onLoad(scope);
        // Without this seed, createMessageItem would call getPrimaryColor on a null partnerProfile
        // for partner messages loaded before the first Insets event.
        partnerProfile = ownProfile;

        // One Glide RequestManager, bound to the field context, serves both the gallery and camera
        // decodes below.
        final com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);

        // The closed-archive result only reloads the list when it matches the current
        // conversationKey, so a late answer for another conversation cannot replace what is shown.
        addScopeSubscription(archiveKeySubject
                .flatMap(this::downloadArchive)
                .filter(this::isCurrentConversation)
                .subscribe(textSubject::onNext)
        );

        // doOnNext stores the key before textSubject receives it. The reload pipeline reads
        // conversationKey in loadFirstMessageItem, so reversing these steps would query the
        // previous conversation.
        addScopeSubscription(userInfoSubject
                .filter(ConversationBottomPresenter::isValidUserInfo)
                .flatMap(this::updateConversationUser)
                .doOnNext(this::setConversationKey)
                .subscribe(textSubject::onNext)
        );

        // Observes on a new thread because the Glide get() inside decodeGalleryImage blocks.
        // onErrorResumeNext sits inside the flatMap, so one failed decode is reported without
        // ending the outer stream and later picks still work.
        addScopeSubscription(eventBus.observe(ActivityResultEvent.class)
                .observeOn(rx.schedulers.Schedulers.newThread())
                .filter(ConversationBottomPresenter::isGalleryRequest)
                .filter(this::handleGalleryResult)
                .map(ConversationBottomPresenter::getResultUri)
                .filter(ConversationBottomPresenter::isValidUri)
                .doOnNext(this::showGalleryProgress)
                .flatMap(uri -> loadGalleryImage(requestManager, uri)
                        .onErrorResumeNext(this::onGalleryImageError))
                .subscribe()
        );

        // Request code 25 matches launchCamera. The image is read from photoFile rather than from
        // the returned intent, because EXTRA_OUTPUT made the camera write there.
        addScopeSubscription(eventBus.observe(ActivityResultEvent.class)
                .observeOn(rx.schedulers.Schedulers.newThread())
                .filter(ConversationBottomPresenter::isCameraRequest)
                .filter(this::handleCameraResult)
                .doOnNext(this::showCameraProgress)
                .flatMap(result -> loadCameraImage(requestManager, result)
                        .onErrorResumeNext(this::onCameraImageError))
                .subscribe()
        );

        // Each profile Insets event recolours existing items and updates the background tint.
        addScopeSubscription(eventBus.observe(Insets.class)
                .subscribe(this::onProfileChanged)
        );


        // Runs on io: the files are written, a local message is saved and shown, null pairs (no
        // user id) are dropped, and the files are uploaded. Failures in prepareImageFiles end only
        // that bitmap with an empty observable. Upload errors are turned into a status value, so
        // hideDownloadProgress still runs.
        addScopeSubscription(bitmapSubject
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(this::prepareImageFiles)
                .flatMap(this::createMessageWithImage)
                .filter(this::validatePhotoPair)
                .flatMap(this::uploadPicture)
                .subscribe(this::hideDownloadProgress)
        );

        // Keys arrive once per prefix/key path (buildDownloadPath). Each one loads older messages,
        // stores them and reloads the list.
        addScopeSubscription(messageKeySubject
                .doOnNext(this::logMessageByKey)
                .flatMap(this::loadArchive)
                .filter(this::getCurrentText)
                .doOnNext(this::refreshText)
                .subscribe()
        );
    }

    private rx.Observable<String> downloadArchive(String key) {
        // The user id and key identify the archive to close; the resulting key is checked against
        // conversationKey in onLoad.
        return cacheStore.closeArchive(UserProfile.INSTANCE.getUserId(), key)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onCloseArchiveError);
    }

    private rx.Observable onCloseArchiveError(Throwable throwable) {
        MessageTextHolder.log(this, "close archive error");
        // Errors are logged and swallowed so archiveKeySubject keeps delivering later keys.
        return rx.Observable.empty();
    }

    private Boolean isCurrentConversation(String key) {
        // Before any UserInfo has arrived, conversationKey is null and equals(null) returns false,
        // so nothing reloads.
        return key.equals(conversationKey);
    }

    private static Boolean isValidUserInfo(UserInfo userInfo) {
        return userInfo != null;
    }

    private rx.Observable<String> updateConversationUser(UserInfo userInfo) {
        // Emits the local conversation key for this partner, which setConversationKey stores and
        // textSubject then uses to reload.
        return cacheStore.updateConversation(UserProfile.INSTANCE.getUserId(), userInfo.getUserId(), userInfo.getNick()).subscribeOn(rx.schedulers.Schedulers.io());
    }

    private void setConversationKey(String key) {
        this.conversationKey = key;
    }

    private static Boolean isGalleryRequest(ActivityResultEvent activityResultEvent) {
        // 23 is the request code posted by openGalleryPicker.
        return activityResultEvent.getRequestCode() == 23;
    }


    private Boolean handleGalleryResult(ActivityResultEvent activityResultEvent) {
        int resultCode = activityResultEvent.getResultCode();
        // Only RESULT_OK passes and is counted in analytics. A cancelled pick stops here before
        // any progress flag is posted.
        if (resultCode == Activity.RESULT_OK) {
            analytics.trackEvent("Wysłanie Fotka GALERIA", "userprofile:click", UserProfile.INSTANCE.getUserId());
            return true;
        }
        return false;
    }

    private static Uri getResultUri(ActivityResultEvent activityResultEvent) {
        // The picked item's content Uri; isValidUri drops results with no data.
        return activityResultEvent.getIntent().getData();
    }

    private static Boolean isValidUri(Uri uri) {
        return uri != null;
    }

    private void showGalleryProgress(Uri uri) {
        // Turns the progress indicator on. ConversationFlag(false) is posted on the error paths
        // and after the upload finishes.
        eventBus.post(new ConversationFlag(true));
    }

    private rx.Observable<Boolean> loadGalleryImage(com.bumptech.glide.RequestManager requestManager, Uri uri) {
        // SqlBrite wraps the content-resolver query on io and projects only the DATA column, which
        // holds the file path. take(1) uses the first query result and completes.
        return com.squareup.sqlbrite.SqlBrite.create()
                .wrapContentProvider(context.getContentResolver(), rx.schedulers.Schedulers.io())
                .createQuery(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null, false)
                .take(1)
                .distinct()
                .concatMap(cursorResult -> decodeGalleryImage(requestManager, cursorResult));
    }

    private rx.Observable<Boolean> decodeGalleryImage(com.bumptech.glide.RequestManager requestManager, com.squareup.sqlbrite.SqlBrite.Query cursorResult) {
        Cursor cursor = cursorResult.run();
        // Only the first row is used. A null or empty cursor yields false without pushing a
        // bitmap, so no upload starts.
        if (cursor != null && cursor.moveToFirst()) {
            String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            try {
                // Glide loads the path at a requested 1024 by 1024 and blocks on get(), which is
                // why this chain runs off the main thread.
                Bitmap bitmap = requestManager.load(imagePath).asBitmap().into(1024, 1024).get();
                bitmapSubject.onNext(bitmap);
                return rx.Observable.just(true);
            } catch (InterruptedException | ExecutionException e) {
                return rx.Observable.error(e);
            } finally {
                // The finally block closes the cursor on both success and decode failure; the
                // empty-cursor branch closes it separately.
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return rx.Observable.just(false);
    }

    private rx.Observable<Boolean> onGalleryImageError(Throwable throwable) {
        // Logs the error, shows the upload-error prompt and turns progress off, then completes
        // empty.
        MessageTextHolder.log(this, "gallery image error", throwable);
        eventBus.post(new ButtonItem(R.string.error_upload_image));
        eventBus.post(new ConversationFlag(false));
        return rx.Observable.empty();
    }

    private static Boolean isCameraRequest(ActivityResultEvent activityResultEvent) {
        // 25 is the request code posted by launchCamera.
        return activityResultEvent.getRequestCode() == 25;
    }

    private Boolean handleCameraResult(ActivityResultEvent activityResultEvent) {
        int resultCode = activityResultEvent.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            analytics.trackEvent("Wysłanie Fotka APARAT", "userprofile:click", UserProfile.INSTANCE.getUserId());
            return true;
        }
        return false;
    }

    private void showCameraProgress(ActivityResultEvent result) {
        eventBus.post(new ConversationFlag(true));
    }

    private rx.Observable<Boolean> loadCameraImage(com.bumptech.glide.RequestManager requestManager, ActivityResultEvent result) {
        try {
            // Disk and memory caches are skipped because every capture is written to the same
            // photoFile path, so a cached entry for that path could return an earlier photo.
            Bitmap bitmap = requestManager.load(photoFile)
                    .asBitmap()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(1024, 1024)
                    .get();
            bitmapSubject.onNext(bitmap);
            // Completes without emitting: the bitmap has already been handed to bitmapSubject and
            // nothing downstream uses the value.
            return rx.Observable.empty();
        } catch (InterruptedException | ExecutionException e) {
            return rx.Observable.error(e);
        }
    }

    private rx.Observable<Boolean> onCameraImageError(Throwable throwable) {
        // Same handling as the gallery path: log, show the error prompt, clear progress.
        MessageTextHolder.log(this, "gallery image error", throwable);
        eventBus.post(new ButtonItem(R.string.error_upload_image));
        eventBus.post(new ConversationFlag(false));
        return rx.Observable.empty();
    }

    private void onProfileChanged(Insets insets) {
        // The background colour goes through backgroundColorSubject, so the view is retinted only
        // when the value actually changes.
        backgroundColorSubject.onNext(insets.getBackgroundColor());
        partnerProfile = insets;

        // Every element is cast to ConversationItem. Own items keep ownProfile colours while
        // others take the new partner colours. The adapter is not notified here; the 15-second
        // ticker later calls notifyChange on each item.
        for (ScreenItem screenItem : items) {
            ConversationItem item = (ConversationItem) screenItem;
            item.setPrimaryColor((item.isMine() ? ownProfile : partnerProfile).getPrimaryColor());
            item.setSecondaryColor((item.isMine() ? ownProfile : partnerProfile).getSecondaryColor());
            item.setBackgroundColor(insets.getBackgroundColor());
        }
    }

    private rx.Observable<android.support.v4.util.Pair<File, File>> prepareImageFiles(Bitmap bitmap) {
        // The thumbnail is scaled with the 160 by 160 arguments. Both files are written with the
        // same third argument, 90.
        Bitmap thumbnailBitmap = AvatarUrls.scaleBitmap(bitmap, 160, 160);

        // first receives the full-size bitmap and second the thumbnail; uploadPicture reads them
        // in the same order.
        android.support.v4.util.Pair<File, File> files = tempFilesProvider.get();
        try {
            AvatarUrls.saveBitmap(bitmap, files.first, 90);
            AvatarUrls.saveBitmap(thumbnailBitmap, files.second, 90);
        } catch (Exception e) {
            MessageTextHolder.log(this, "send image", e);
            eventBus.post(new ConversationFlag(false));
            return rx.Observable.empty();
        }

        return rx.Observable.just(files);
    }

    private rx.Observable<android.support.v4.util.Pair<Message, android.support.v4.util.Pair<File, File>>> createMessageWithImage(android.support.v4.util.Pair<File, File> files) {
        String senderId = UserProfile.INSTANCE.getUserId();

        if (TextUtils.isEmpty(senderId)) {
            // A null emission, not an error, signals a missing user id; validatePhotoPair filters
            // it and clears progress.
            return rx.Observable.just(null);
        }

        // Built with the sender id, two empty strings, the thumbnail path and the full-size path,
        // so the local item can show the image before upload.
        Message message = new Message(
                senderId,
                "",
                "",
                files.second.getAbsolutePath(),
                files.first.getAbsolutePath()
        );
        // Marked read and given sendingStatus, so it is not queued for read receipts and does not
        // turn on its neighbour's date until the upload result arrives.
        message.setRead(true);
        message.setStatus(sendingStatus);

        // Pushed before saving so the picture appears in the list immediately.
        newMessageSubject.onNext(message);

        // The saved message emitted by the store is discarded; the locally built message, whose
        // key the later status and id updates use, is paired with the files.
        return cacheStore.saveMessage(message, conversationKey).map(m -> pairMessageWithFiles(message, files, m));
    }

    private static android.support.v4.util.Pair<Message, android.support.v4.util.Pair<File, File>> pairMessageWithFiles(Message message, android.support.v4.util.Pair<File, File> files, Message m) {
        return new android.support.v4.util.Pair<Message, android.support.v4.util.Pair<File, File>>(message, files);
    }

    private Boolean validatePhotoPair(android.support.v4.util.Pair<Message, android.support.v4.util.Pair<File, File>> photoPair) {
        // Null pairs come only from the missing-user-id branch in createMessageWithImage.
        boolean valid = photoPair != null;
        if (!valid) {
            MessageTextHolder.logDebug(this, "no user id");
            eventBus.post(new ConversationFlag(false));
        }
        return valid;
    }

    private rx.Observable<String> uploadPicture(android.support.v4.util.Pair<Message, android.support.v4.util.Pair<File, File>> photoPair) {

        File imgFile = photoPair.second.first;
        File thumbFile = photoPair.second.second;

        // Full-size file goes in part "fullSizeFile" with filename "avatar", and the thumbnail in
        // part "file" with filename "thumbnail", both as image/jpeg.
        MultipartBody.Part fullSizeFileRequestPart = MultipartBody.Part.createFormData("fullSizeFile", "avatar", RequestBody.create(MediaType.parse("image/jpeg"), imgFile));

        MultipartBody.Part fileRequestPart = MultipartBody.Part.createFormData("file", "thumbnail", RequestBody.create(MediaType.parse("image/jpeg"), thumbFile));
        // The recipient is the current keySubject value. onErrorResumeNext comes before the
        // doOnNext steps, so the id and status publishers also run after a failed upload.
        return retrofitService.sendPicture(MintSettings.INSTANCE.getSesionToken(), keySubject.getValue(), fullSizeFileRequestPart, fileRequestPart)
                .onErrorResumeNext(this::onUploadPictureError)
                .doOnNext(messageStatus -> publishPhotoId(photoPair, messageStatus))
                .map(this::getUploadStatusText)
                .doOnNext(uploadStatusText -> publishPhotoStatus(photoPair, uploadStatusText));

    }

    private rx.Observable<ResponseMessageStatus> onUploadPictureError(Throwable throwable) {
        MessageTextHolder.log(this, "send image", throwable);
        errorHandler.handle(throwable, true);
        // A failure becomes a status with id 0L: hasNonZeroId drops the id update, while the
        // status text is still derived and applied.
        return rx.Observable.just(new ResponseMessageStatus("some error", 0L));
    }

    private void publishPhotoId(android.support.v4.util.Pair<Message, android.support.v4.util.Pair<File, File>> photoPair, ResponseMessageStatus messageStatus) {
        // Links the local message key to the server id so updateMessageId can store it.
        messageIdSubject.onNext(new android.support.v4.util.Pair<>(photoPair.first.getKey(), messageStatus.getMessageId()));
    }

    private String getUploadStatusText(ResponseMessageStatus messageStatus) {
        // Success gives an empty status text; otherwise the upload-error prompt is shown and the
        // failure text is returned.
        if (messageStatus.isOk()) {
            return context.getString(R.string.empty);
        }

        eventBus.post(new ButtonItem(R.string.error_upload_image));
        return context.getString(R.string.conversations_status_failure);
    }

    private void publishPhotoStatus(android.support.v4.util.Pair<Message, android.support.v4.util.Pair<File, File>> photoPair, String uploadStatus) {
        // The status is stored and then applied to the on-screen item through the
        // messageStatusSubject pipeline.
        messageStatusSubject.onNext(new android.support.v4.util.Pair<>(photoPair.first.getKey(), uploadStatus));
    }

    private void hideDownloadProgress(String key) {
        // Runs for every upload that reaches this point, successful or not, since upload errors
        // were turned into values.
        eventBus.post(new ConversationFlag(false));
    }

    private void logMessageByKey(String tick) {
        MessageTextHolder.log(this, "message by key " + tick);
    }

    private rx.Observable<Boolean> loadArchive(String to) {
        // Requests messages older than the `to` key for the current partner, with the page size
        // passed as the string "10". Null archives are dropped, and each stored archive emits a
        // Boolean that triggers the reload.
        return retrofitService.getArchive(
                MintSettings.INSTANCE.getSesionToken(),
                new RequestArchive2(keySubject.getValue(), to, String.valueOf(10))
        ).subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(throwable -> onArchiveError(to, throwable))
                .filter(ConversationBottomPresenter::isValidArchive)
                .flatMap(this::storeArchive)
                ;

    }

    private rx.Observable<Archive> onArchiveError(String from, Throwable e) {
        MessageTextHolder.log(this, "download messages error. Messages from " + from, e);
        final ErrorMessage errorMessage = errorHandler.handle(e, true);
        // ACCOUNT_NOT_FOUND closes the archive for the current partner key; any other error
        // removes the ProgressItem through downloadFailedSubject. Either way the stream completes
        // empty, so messageKeySubject keeps working.
        if ("ACCOUNT_NOT_FOUND".equals(errorMessage.getMessage())) {
            archiveKeySubject.onNext(keySubject.getValue());
        } else {
            downloadFailedSubject.onNext(true);
        }
        return rx.Observable.empty();
    }

    private static Boolean isValidArchive(Archive archive) {
        return archive != null;
    }

    private rx.Observable<Boolean> storeArchive(Archive archive) {
        // Stores the archive under the user id and partner key on io. Store errors are logged and
        // swallowed in onStoreArchiveError.
        return cacheStore.storeArchive(context, UserProfile.INSTANCE.getUserId(), keySubject.getValue(), archive)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onStoreArchiveError);
    }

    private rx.Observable onStoreArchiveError(Throwable throwable) {
        MessageTextHolder.log(this, "storeArchive error " + throwable.getMessage(), throwable);
        return rx.Observable.empty();
    }


    private Boolean getCurrentText(Boolean ignore) {
        // A reload is only possible once textSubject holds a conversation key; before that, stored
        // archives just wait for the first key.
        return textSubject.hasValue();
    }

    private void refreshText(Boolean ignored) {
        // Re-emits the same key, which textSubject passes on, to rebuild the list including the
        // newly stored older messages.
        textSubject.onNext(textSubject.getValue());
    }

    @Override
    protected void onBindView(Bundle savedState) {
        super.onBindView(savedState);
        final ConversationBottomView view = getView();
        // A new adapter per bind, but it is given the shared `items`, so the list contents survive
        // rebinding.
        final ScreenRecyclerAdapter adapter = adapterProvider.get();
        // This view context shadows the field; it is used for adapter, layout and animations,
        // while the field context serves string lookups elsewhere.
        final Context context = view.getContext();

        adapter.setContext(context);
        adapter.setItems(items);
        // reverseLayout true draws position 0 at the bottom, so inserting at index 0 adds the
        // newest message at the bottom, and scrollToPosition(0) shows it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);
        view.binding.messagesList.setLayoutManager(layoutManager);
        view.binding.messagesList.setAdapter(adapter);
        view.binding.messagesList.addItemDecoration(new TopOverlapItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.bubble_overlay)));

        view.binding.messageInput.requestFocus();
        // The input grows from one to five lines and scrolls vertically beyond that.
        view.binding.messageInput.setScroller(new Scroller(context));
        view.binding.messageInput.setVerticalScrollBarEnabled(true);
        view.binding.messageInput.setMinLines(1);
        view.binding.messageInput.setMaxLines(5);

        // Order per tap: close the attach menu, read trimmed text, drop empty text or a missing
        // user id, show and save the message locally, send it to the server, then record
        // analytics. Local display and clearing happen before the network call.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.sendButton)
                        .doOnNext(this::closeAttachMenuIfOpen)
                        .map(aVoid -> readInputText(view, aVoid))
                        .filter(ConversationBottomPresenter::isNotEmptyText)
                        .filter(ConversationBottomPresenter::hasUserId)
                        .flatMap(text -> sendTextMessage(context, view, text))
                        .flatMap(this::sendMessageToServer)
                        .doOnNext(this::onMessageSent)
                        .subscribe()
        );

        // The loaded conversation only acts as a trigger. The last index (the oldest, top entry)
        // is where the ProgressItem is placed, and an empty list gives -1, which is filtered out.
        addLoadSubscription(downloadFailedSubject
                .flatMap(this::loadRecentMessages)
                .map(this::getLastItemIndex)
                .filter(ConversationBottomPresenter::isNonNegative)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(idx -> removeEmptyItem(adapter, idx))
        );

        // throttleFirst ignores taps within 200 ms of the last one. Below API 23 the picker opens
        // directly and the chain stops. From API 23 the runtime permission is requested with code
        // 24.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.galleryButton)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .doOnNext(this::closeAttachMenu)
                .map(ConversationBottomPresenter::canRequestStorage)
                .filter(this::openGalleryIfNotGranted)
                .subscribe(this::requestStoragePermissionForGallery)
        );

        // Same flow as the gallery button: below API 23 the camera starts through
        // permissionSubject, otherwise the storage permission is requested with code 26.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.cameraButton)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .doOnNext(this::hideAttachMenuForCamera)
                .map(ConversationBottomPresenter::canRequestCamera)
                .filter(this::retryCameraPermission)
                .subscribe(this::requestStoragePermissionForCamera)
        );

        // Permission results arrive either directly or as a SelectionState with at least one
        // selected index, converted into a PermissionResultEvent. Only granted results for codes
        // 24 or 26 reach handlePermissionResult.
        addLoadSubscription(
                rx.Observable.merge(
                        eventBus.observe(PermissionResultEvent.class),
                        eventBus.observe(SelectionState.class)
                                .filter(state -> state.selectedIndices.length != 0)
                                .map(ConversationBottomPresenter::toPermissionResult)
                )
                        .filter(ConversationBottomPresenter::isStoragePermissionRequest)
                        .filter(ConversationBottomPresenter::isPermissionGranted)
                        .subscribe(this::handlePermissionResult)
        );

        // The old photo file must be deleted before launching; if deletion fails, the camera is
        // not started.
        addLoadSubscription(permissionSubject.filter(this::deleteTempPhotoFile).subscribe(this::launchCamera));

        // distinctUntilChanged only drops consecutive repeats of an id. Ids are collected in 500
        // ms windows, and empty windows are skipped. The server is told first; the same ids are
        // then marked read locally.
        addLoadSubscription(readKeySubject
                .distinctUntilChanged()
                .asObservable()
                .doOnNext(this::logReadKey)
                .buffer(500L, 500L, TimeUnit.MILLISECONDS)
                .filter(ConversationBottomPresenter::isNotEmptyList)
                .flatMap(this::setMessagesAsRead)
                .flatMap(ids -> markMessagesRead((List<Long>) ids))
                .subscribe()
        );

        // Items are created on the main thread. Date visibility is set against the current newest
        // item before the new one is inserted at index 0.
        addLoadSubscription(newMessageSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(this::createMessageItem)
                .filter(item -> isNonNullItem(item))
                .doOnNext(message -> updateReloadDateVisibility(message))
                .subscribe(item -> addOrReplaceItem(adapter, view, item))
        );

        // distinctUntilChanged avoids retinting for repeated colours.
        addLoadSubscription(backgroundColorSubject
                .distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(integer -> applyBackgroundColor(view, integer))
        );

        final Animation attachIconGrowFadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.grow_fade_in_center);
        final Animation submitIconGrowFadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.grow_fade_in_center_delayed_25);
        final Animation galleryIconGrowFadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.grow_fade_in_center_delayed_50);
        final Animation cameraIconGrowFadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.grow_fade_in_center_delayed_75);

        final Animation galleryIconShrinkFadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.shrink_fade_out_center);
        final Animation cameraIconShrinkFadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.shrink_fade_out_center_delayed_25);
        final Animation submitIconShrinkFadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.shrink_fade_out_center_delayed_50);
        final Animation attachIconShrinkFadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.shrink_fade_out_center_delayed_75);

        // throttleFirst ignores a second tap within 200 ms, so the menu is not toggled twice while
        // its animations start.
        addLoadSubscription(
                com.jakewharton.rxbinding.view.RxView.clicks(view.binding.attachButton)
                        .throttleFirst(200, TimeUnit.MILLISECONDS)
                        .subscribe(this::toggleAttachMenu)
        );

        // distinctUntilChanged keeps repeated closes from replaying the closing animation. null is
        // filtered because the subject starts empty. Each state change runs four animations and
        // then sets the attach icon: the close icon after opening, the attachment icon after
        // closing.
        addLoadSubscription(loadingSubject.distinctUntilChanged()
                        .cache()
                        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .filter(ConversationBottomPresenter::isNotNull)
                        .flatMap(
                                isOpen -> ConversationBottomPresenter.invokeFirstAnimations(
                                        attachIconGrowFadeInAnimation, // 0
                                        view,// 1
                                        submitIconGrowFadeInAnimation,// 2
                                        galleryIconGrowFadeInAnimation,// 3
                                        cameraIconGrowFadeInAnimation,// 4
                                        galleryIconShrinkFadeOutAnimation,// 5
                                        cameraIconShrinkFadeOutAnimation,// 6
                                        submitIconShrinkFadeOutAnimation,// 7
                                        attachIconShrinkFadeOutAnimation,// 8
                                        isOpen
                                )
                        )
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(iconRes -> setAttachIcon(view, iconRes))

        );

        // distinct uses the partner-key/key path. For example, with keySubject "abc" the key "42"
        // passes once as "abc/42" and later repeats are dropped, but after keySubject changes to
        // "xyz" it passes again as "xyz/42". The seen set lasts for this binding's subscription.
        addLoadSubscription(
                eventBus.observe(ProgressVisibleEvent.class)
                        .map(ProgressVisibleEvent::getKey)
                        .doOnNext(this::logDownloadKeyTest)
                        .distinct(this::buildDownloadPath)
                        .doOnNext(this::logDownloadKey)
                        .subscribe(messageKeySubject::onNext)
        );

        // Empty keys are skipped. Messages are loaded and converted, a PokeItem and then a
        // ProgressItem may be appended at the oldest end (top of screen), and the whole list is
        // replaced on the main thread.
        addLoadSubscription(textSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(ConversationBottomPresenter::isNotEmptyString)
                .flatMap(this::loadMessagesByKey)
                .flatMap(messages -> loadPokeMatching(context, (List<ScreenItem>) messages))
                .flatMap(items -> loadFirstMessageItem((List<ScreenItem>) items))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(messages -> replaceItems(adapter, (List<ConversationItem>) messages))
        );

        // Id 0L comes from failed sends or uploads and is not stored.
        addLoadSubscription(messageIdSubject
                .filter(ConversationBottomPresenter::hasNonZeroId)
                .flatMap(this::updateMessageId)
                .subscribe()
        );

        // Each status is stored, then applied to matching on-screen items on the main thread.
        // concatMap applies updates one at a time in arrival order. An empty list skips the item
        // search.
        addLoadSubscription(messageStatusSubject
                .flatMap(this::updateMessageStatus)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(this::hasItems)
                .concatMap(this::findAndUpdateItem)
                .subscribe()
        );

        // Only items still present in `items` are redrawn, since a reload may have replaced the
        // instance that was queued.
        addLoadSubscription(itemChangedSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(this::containsItem)
                .subscribe(ConversationItem::notifyChange)
        );

        // Incoming messages whose sender id equals the keySubject value are shown immediately.
        // Their server id is then queued as read, and a TextEvent is posted.
        addLoadSubscription(
                messageBoxBus.observe(MessageHolder.class)
                        .map(MessageHolder::getMessage)
                        .filter(ConversationBottomPresenter::isNonNullMessage)
                        .filter(this::isSentByMe)
                        .doOnNext(newMessageSubject::onNext)
                        .doOnNext(ConversationBottomPresenter::onMessageReceived)
                        .subscribe(this::sendReadReceipt)
        );

        // Requires keySubject to hold a value before the sender comparison, which calls
        // getValue().equals.
        addLoadSubscription(
                messageBoxBus.observe(MessageTextHolder.class)
                        .filter(this::isLoggedIn)
                        .filter(this::isFromCurrentUser)
                        .map(MessageTextHolder::getMessage)
                        .doOnNext(newMessageSubject::onNext)
                        .subscribe()
        );


        // Every 15 seconds on the main thread, notifyChange is called on every item in the list.
        addLoadSubscription(

                rx.Observable.interval(15, TimeUnit.SECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(this::logTick)
                        .flatMap(this::notifyItemsChanged)
                        .subscribe(this::logTickerEvent)
        );
    }

    private void closeAttachMenuIfOpen(Void MultipartBody) {
        Boolean value = loadingSubject.getValue();
        // Emits false only when the menu is open. Without this guard, a send while the subject is
        // still empty would pass distinctUntilChanged and run the closing animation.
        if (value != null && value) {
            loadingSubject.onNext(false);
        }
    }

    private static String readInputText(ConversationBottomView view, Void aVoid) {
        // Trimming makes whitespace-only input, for example "   ", empty, so it is dropped by
        // isNotEmptyText.
        return view.binding.messageInput.getText().toString().trim();
    }

    private static Boolean isNotEmptyText(String text) {
        return !TextUtils.isEmpty(text);
    }

    private static Boolean hasUserId(String text) {
        // Ignores the text and passes only when the profile has a user id.
        return !TextUtils.isEmpty(UserProfile.INSTANCE.getUserId());
    }

    private rx.Observable<Message> sendTextMessage(Context context, ConversationBottomView view, String text) {
        // The status is set to the sending text and the message is marked read. It is shown and
        // the input cleared before the save on io, whose result feeds the server call.
        Message message = new Message(UserProfile.INSTANCE.getUserId(), text);
        message.setStatus(context.getString(R.string.conversations_status_sending));
        message.setRead(true);
        newMessageSubject.onNext(message);
        view.binding.messageInput.setText("");
        return cacheStore.saveMessage(message, conversationKey).subscribeOn(rx.schedulers.Schedulers.io());
    }

    private rx.Observable<String> sendMessageToServer(Message message) {
        // Only the text and partner key are sent. On failure, onSendMessageError publishes the
        // status and a 0L id and completes empty, so onMessageSent and analytics are skipped.
        return retrofitService.sendMessage(MintSettings.INSTANCE.getSesionToken(), new RequestMessage(keySubject.getValue(), message.getText()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(throwable -> onSendMessageError(message, throwable))
                .doOnNext(messageStatus -> publishMessageId(message, messageStatus))
                .map(this::getSendStatusText)
                .doOnNext(statusText -> publishMessageStatus(message, statusText));
    }

    private rx.Observable<ResponseMessageStatus> onSendMessageError(Message message, Throwable throwable) {
        // The error status text comes from the handler's resource id; the 0L id is later filtered
        // out by hasNonZeroId.
        ErrorMessage errorMessage = errorHandler.handle(throwable, true);
        messageStatusSubject.onNext(new android.support.v4.util.Pair<>(message.getKey(), context.getString(errorMessage.getMessageResId())));
        messageIdSubject.onNext(new android.support.v4.util.Pair<>(message.getKey(), 0L));
        return rx.Observable.empty();
    }

    private void publishMessageId(Message message, ResponseMessageStatus messageStatus) {
        messageIdSubject.onNext(new android.support.v4.util.Pair<>(message.getKey(), messageStatus.getMessageId()));
    }

    private String getSendStatusText(ResponseMessageStatus messageStatus) {
        // An empty status text means delivered; unlike the picture path, no error prompt is shown
        // here.
        return context.getString(messageStatus.isOk() ? R.string.empty : R.string.conversations_status_failure);
    }

    private void publishMessageStatus(Message message, String statusText) {
        messageStatusSubject.onNext(new android.support.v4.util.Pair<>(message.getKey(), statusText));
    }

    private void onMessageSent(String text) {
        // A successful send resets the pause end time to 0L.
        MintSettings.INSTANCE.setPauseTimeEnd(0L);
        analytics.trackEvent("Wysłanie Wiadomości", "userprofile:click", UserProfile.INSTANCE.getUserId());
    }

    private rx.Observable<Conversation> loadRecentMessages(Boolean ignored) {
        // Only used as a trigger for getLastItemIndex; the second argument, 1, is passed through
        // unchanged.
        return cacheStore.getConversation(conversationKey, 1);
    }

    private Integer getLastItemIndex(Conversation conversation) {
        // For example, six items give index 5, the oldest entry; an empty list gives -1.
        return items.size() - 1;
    }

    private static Boolean isNonNegative(Integer index) {
        return index >= 0;
    }

    private void removeEmptyItem(ScreenRecyclerAdapter adapter, Integer index) {
        ScreenItem item = items.get(index);
        if (item != null && item instanceof ProgressItem) {
            // intValue() selects remove(int) rather than remove(Object), which with an Integer
            // argument would look for an equal element and remove nothing. Only a ProgressItem at
            // that index is removed.
            items.remove(index.intValue());
            adapter.notifyItemRemoved(index);
        }
    }

    private void closeAttachMenu(Void aVoid) {
        // Posting false closes the menu; distinctUntilChanged drops it when the menu is already
        // closed.
        loadingSubject.onNext(false);
    }

    private static Boolean canRequestStorage(Void aVoid) {
        // true means runtime permissions apply (API 23 and above), so a permission request is
        // needed.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private Boolean openGalleryIfNotGranted(Boolean granted) {
        // Below API 23 (false) the picker opens directly and the value is filtered out; true
        // passes on to the permission request.
        if (!granted) {
            openGalleryPicker();
        }
        return granted;
    }

    private void requestStoragePermissionForGallery(Boolean granted) {
        // Code 24 marks this as the gallery request in isStoragePermissionRequest and
        // handlePermissionResult.
        eventBus.post(new CountedText(Manifest.permission.WRITE_EXTERNAL_STORAGE, 24));
    }

    private void hideAttachMenuForCamera(Void aVoid) {
        loadingSubject.onNext(false);
    }

    private static Boolean canRequestCamera(Void aVoid) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private Boolean retryCameraPermission(Boolean granted) {
        // Below API 23 the camera is launched directly through permissionSubject, and false stops
        // the chain.
        if (!granted) {
            permissionSubject.onNext(true);
        }
        return granted;
    }

    private void requestStoragePermissionForCamera(Boolean granted) {
        // Code 26 marks this as the camera request.
        eventBus.post(new CountedText(Manifest.permission.WRITE_EXTERNAL_STORAGE, 26));
    }

    private static PermissionResultEvent toPermissionResult(SelectionState e) {
        // The filter in onBindView guarantees selectedIndices has at least one entry before index
        // 0 is read.
        return new PermissionResultEvent(e.selectedIndices[0], e.options[0], e.selectedIndex);
    }

    private static Boolean isStoragePermissionRequest(PermissionResultEvent permissionResult) {
        // && binds tighter than ||, so a result passes when it names WRITE_EXTERNAL_STORAGE with
        // code 24, or has code 26 whatever permission it names.
        return Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissionResult.permission) &&
                permissionResult.requestCode == 24
                || permissionResult.requestCode == 26;
    }

    private static Boolean isPermissionGranted(PermissionResultEvent permissionResultEvent) {
        // Only PERMISSION_GRANTED passes; denied results end silently.
        return permissionResultEvent.grantResult == PackageManager.PERMISSION_GRANTED;
    }

    // 24 was requested for the gallery, 26 for the camera
    private void handlePermissionResult(PermissionResultEvent permissionResultEvent) {
        final int activityResult = permissionResultEvent.requestCode;

        // Only codes 24 and 26 reach this point, so no other case is needed.
        switch (activityResult) {
            case 24:
                this.openGalleryPicker();
                break;
            case 26:
                permissionSubject.onNext(true);
                break;
        }
    }

    private Boolean deleteTempPhotoFile(Boolean aBoolean) {
        // A missing file passes. An existing file that cannot be deleted shows an error, clears
        // progress and blocks the camera launch.
        if (photoFile.exists()) {
            if (!photoFile.delete()) {
                eventBus.post(new ButtonItem(R.string.error_locked_temporary_file_for_photo));
                eventBus.post(new ConversationFlag(false));

                return false;
            }
        }
        return true;
    }

    private void launchCamera(Boolean ignore) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoURI;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takePictureIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            photoURI = FileProvider.getUriForFile(context, "pl.fenvitix.czater.provider", photoFile);
        } else {
            photoURI = Uri.fromFile(photoFile);
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

        // Posted with request code 25, which isCameraRequest expects when the result returns.
        eventBus.post(new ActivityResult(takePictureIntent, 25));
    }

    private void logReadKey(Long readKey) {
        MessageTextHolder.log(this, "set read key: " + readKey);
    }

    private static Boolean isNotEmptyList(List<Long> longs) {
        return !longs.isEmpty();
    }

    private rx.Observable setMessagesAsRead(List<Long> longs) {
        // On success the same id list is emitted, so markMessagesRead marks exactly those ids. A
        // server error is swallowed and completes empty, so the local mark is skipped for that
        // batch.
        return retrofitService.setAsRead(MintSettings.INSTANCE.getSesionToken(), new RequestReadMessages(longs))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onSetAsReadError)
                .map(resp -> passThroughReadList(longs, resp))
                ;
    }

    private rx.Observable<ResponseReadMessages> onSetAsReadError(Throwable throwable) {
        MessageTextHolder.log(this, "set as read error", throwable);
        return rx.Observable.empty();
    }

    private rx.Observable markMessagesRead(List<Long> keyList) {
        // The list is copied into a Long array for the store call; errors are logged and
        // swallowed.
        return cacheStore.markAsRead(keyList.toArray(new Long[keyList.size()]))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onSetReadError);
    }

    private rx.Observable onSetReadError(Throwable throwable) {
        MessageTextHolder.log(this, "set read error", throwable);
        return rx.Observable.empty();
    }

    private static Boolean isNonNullItem(ConversationItem conversationItem) {
        return conversationItem != null;
    }

    private void updateReloadDateVisibility(ConversationItem item) {
        // The new item is compared with the current newest item (index 0). The flag is true when
        // that item's status is neither sendingStatus nor empty.
        if (items.size() > 0) {
            final ConversationItem object = (ConversationItem) items.get(0);
            item.updateDateVisibility(object, !sendingStatus.equals(object.getStatus()) && !TextUtils.isEmpty(object.getStatus()));
        }
    }

    private void addOrReplaceItem(ScreenRecyclerAdapter adapter, ConversationBottomView view, ConversationItem item) {
        // A list holding only the placeholder gets it replaced in place; otherwise the item is
        // inserted at index 0. For example, [EmptyItem] becomes [item] with notifyItemChanged(0),
        // and [a, b] becomes [item, a, b] with notifyItemInserted(0).
        if (items.size() == 1 && items.get(0) instanceof EmptyItem) {
            items.set(0, item);
            adapter.notifyItemChanged(0);
        } else {
            items.add(0, item);
            adapter.notifyItemInserted(0);
        }
        view.binding.messagesList.scrollToPosition(0);
    }

    private static void applyBackgroundColor(ConversationBottomView view, Integer color) {
        // The send icon is tinted; the attach, gallery, camera and two option buttons get the
        // colour as background.
        DrawableCompat.setTint(view.binding.sendButton.getDrawable(), color);
        view.binding.attachButton.setBackgroundColor(color);
        view.binding.galleryButton.setBackgroundColor(color);
        view.binding.cameraButton.setBackgroundColor(color);
        view.binding.thirdOptionButton.setBackgroundColor(color);
        view.binding.fourthOptionButton.setBackgroundColor(color);

    }

    private void toggleAttachMenu(Void aVoid) {
        // An empty or false state opens the menu; true closes it.
        loadingSubject.onNext(loadingSubject.getValue() == null || !loadingSubject.getValue());
    }

    private static Boolean isNotNull(Boolean isOpen) {
        return isOpen != null;
    }

    // the icon is swapped once all four button animations have finished
    private static rx.Observable<Integer> runFirstAnimations(
            Animation attachIconGrowFadeInAnimation,
            ConversationBottomView view,
            Animation cameraIconGrowFadeInAnimation,
            Animation galleryAnimationIconGrowFadeInAnimation,
            Animation submitAnimationIconGrowFadeInAnimation,
            Animation attachIconShrinkFadeOutAnimation,
            Animation cameraIconShrinkFadeOutAnimation,
            Animation submitIconShrinkFadeOutAnimation,
            Animation galleryIconShrinkFadeOutAnimation,
            Boolean isOpen) {
        // Parameters are matched by position. Traced from onBindView, opening runs the animations
        // loaded as attach, submit, gallery and camera grow-in on the camera, gallery, third and
        // fourth option buttons. Closing runs the shrink animations loaded as gallery, camera,
        // submit and attach on the fourth, third, gallery and camera buttons.
        if (isOpen) {
            return rx.Observable.combineLatest(
                    AnimationObservable.start(attachIconGrowFadeInAnimation, view.binding.cameraButton),
                    AnimationObservable.start(cameraIconGrowFadeInAnimation, view.binding.galleryButton),
                    AnimationObservable.start(galleryAnimationIconGrowFadeInAnimation, view.binding.thirdOptionButton),
                    AnimationObservable.start(submitAnimationIconGrowFadeInAnimation, view.binding.fourthOptionButton),
                    (animation1, animation2, animation3, animation4) -> animation1
            ).map((animation1) -> getCloseIconRes(animation1));
        } else {
            return rx.Observable.combineLatest(
                    AnimationObservable.start(attachIconShrinkFadeOutAnimation, view.binding.fourthOptionButton),
                    AnimationObservable.start(cameraIconShrinkFadeOutAnimation, view.binding.thirdOptionButton),
                    AnimationObservable.start(submitIconShrinkFadeOutAnimation, view.binding.galleryButton),
                    AnimationObservable.start(galleryIconShrinkFadeOutAnimation, view.binding.cameraButton),
                    (animation1, animation2, animation3, animation4) -> animation1
            ).map((animation1) -> getAttachIconRes(animation1));
        }
    }

    private static Integer getCloseIconRes(Animation animation) {
        // The finished animation is ignored; only the icon resource matters.
        return R.drawable.vector_user_profile_button_x;
    }

    private static Integer getAttachIconRes(Animation animation) {
        return R.drawable.vector_chat_button_attachment;
    }

    private static void setAttachIcon(ConversationBottomView view, Integer icon) {
        // Always called on the main thread by the subscription in onBindView.
        view.binding.attachButton.setIcon(icon);
    }

    private void logDownloadKeyTest(String tick) {
        MessageTextHolder.log(this, "download key test: " + tick + " " + keySubject.getValue());
    }

    private String buildDownloadPath(String key) {
        // For example, partner key "abc" and key "42" give "abc/42". A null partner key gives
        // "null/42".
        return keySubject.getValue() + "/" + key;
    }

    private void logDownloadKey(String path) {
        MessageTextHolder.log(this, "download key: pass " + path);
    }

    private static Boolean isNotEmptyString(String key) {
        return !TextUtils.isEmpty(key);
    }

    private rx.Observable loadMessagesByKey(String key) {
        // Loads the messages for the conversation key on io and turns each list into conversation
        // items.
        return cacheStore.getMessages(key)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .flatMap(this::processMessageList);
    }

    private rx.Observable<List<ConversationItem>> processMessageList(List<Message> messages) {
        // A one-element array carries the previously processed item across the stream, so each
        // item's date visibility can be set against its neighbour.
        final ConversationItem[] lastItem = new ConversationItem[1];

        // Invalid Realm objects are skipped, and unread ones are queued for read receipts. An
        // error ends the stream with one null, which is filtered, so items collected before the
        // error are still returned.
        return rx.Observable.from(messages)
                .filter(io.realm.internal.ManageableObject::isValid)
                .doOnNext(this::markMessageRead)
                .map(this::createMessageItem)
                .doOnNext(item -> updateLastReloadItem(lastItem, item))
                .onErrorResumeNext(this::onGenericError)
                .filter(ConversationBottomPresenter::isNotNullItem)
                .toList()
                .doOnNext(messages1 -> markLastItemVisible(lastItem, messages1));
    }

    private void markMessageRead(Message message) {
        // Only unread, valid messages that already have a server id are queued. Local messages
        // with server id 0 are never sent as read.
        if (!message.isRead() && message.isValid() && 0L != message.getServerId()) {
            long serverId = message.getServerId();

            readKeySubject.onNext(serverId);
            MessageTextHolder.log(this, "set as read " + serverId + " " + message.getText());
            // Posts ConversationStateIdle for each message queued here.
            eventBus.post(new ConversationStateIdle());
        }
    }

    private void updateLastReloadItem(ConversationItem[] lastItem, ConversationItem item) {
        if (lastItem[0] != null) {
            // The previous item's date is shown unless the current item is still sending or has no
            // status.
            boolean visible = !(sendingStatus.equals(item.getStatus()) || TextUtils.isEmpty(item.getStatus()));
            lastItem[0].updateDateVisibility(item, visible);

            MessageTextHolder.log(this, "update item reload date visible " + lastItem[0].isDateVisible() + " " + visible);
        }
        lastItem[0] = item;
    }

    private rx.Observable<ConversationItem> onGenericError(Throwable throwable) {
        MessageTextHolder.log(this, "error!!!", throwable);
        return rx.Observable.just(null);
    }

    private static Boolean isNotNullItem(ConversationItem item) {
        return item != null;
    }

    private static void markLastItemVisible(ConversationItem[] lastItem, List<ConversationItem> l) {
        // The last processed item has no following neighbour, so its date is always shown.
        if (lastItem[0] != null) {
            lastItem[0].setDateVisible(true);
        }
    }

    private static void onMessageReceived(Message m) {
    }

    private rx.Observable loadPokeMatching(Context context, List<ScreenItem> conversationItems) {

        // Looks up poke matching for the partner and user on io. A null response leaves the list
        // unchanged, and any error returns the list as it was, so the reload continues.
        return cacheStore.getPokeMatching(context, keySubject.getValue(), UserProfile.INSTANCE.getUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(resp -> addPokeMatchingItem(conversationItems, context, resp))
                .map(resp -> passThroughPokeList(conversationItems, resp))
                .onErrorResumeNext(throwable -> onPokeMatchingError(conversationItems, throwable)
                );
    }

    private void addPokeMatchingItem(List<ScreenItem> conversationItems, Context context, ResponsePokeMatching resp) {
        if (resp != null) {
            // The PokeItem takes the response image, the partner avatar from userInfoSubject's
            // current value, the score as text and the poke message.
            conversationItems.add(
                    new PokeItem(
                            resp.getImageUrl(context),
                            imageUtils.fullSizeUrl(userInfoSubject.getValue().getAvatar()),
                            String.valueOf(resp.getPokeMatchingScore()),
                            resp.getPokeMessageText())
            );
        }
    }

    private rx.Observable onPokeMatchingError(List<ScreenItem> conversationItems, Throwable throwable) {
        MessageTextHolder.log(this, "get matching error", throwable);
        return rx.Observable.just((Object) conversationItems);
    }

    private rx.Observable loadFirstMessageItem(List<ScreenItem> conversationItems) {
        // Runs after the poke step, so the ProgressItem lands after any PokeItem at the oldest end
        // of the list.
        return cacheStore.findConversation(conversationKey)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(conversation -> addFirstMessageItem(conversationItems, conversation))
                .map(conversation -> passThroughList(conversationItems, conversation));
    }

    private static List passThroughList(List<ScreenItem> conversationItems, Conversation conversation) {
        // Drops the conversation and passes on the list it modified in place.
        return conversationItems;
    }

    private static List passThroughPokeList(List<ScreenItem> conversationItems, ResponsePokeMatching resp) {
        return conversationItems;
    }

    private static List passThroughReadList(List<Long> longs, ResponseReadMessages responsePokeMatching) {
        return longs;
    }

    private void addFirstMessageItem(List<ScreenItem> conversationItems, Conversation conversation) {
        final long firstMessageId = conversation.getFirstMessageId();
        // -1 means there is no first message id, so no ProgressItem (and therefore no
        // older-message download) is added.
        if (firstMessageId != -1) {
            conversationItems.add(new ProgressItem(
                    String.valueOf(firstMessageId),
                    ownProfile.getPrimaryColor(),
                    partnerProfile.getBackgroundColor())
            );
        }
    }

    private ConversationItem createMessageItem(Message message) {
        // A message counts as the user's own when its sender id is empty or equals the profile
        // user id; this decides its colours and side.
        boolean isMine = TextUtils.isEmpty(message.getSenderId()) || SnackbarStyler.areEqual(UserProfile.INSTANCE.getUserId(), message.getSenderId());
        String status = message.getStatus();
        // Only the type "image" produces an ImageItem with thumbnail and full-size paths; every
        // other type becomes a text MessageItem.
        ConversationItem item = "image".equals(message.getType()) ?
                new ImageItem(
                        message.getThumbnail(),
                        message.getImage(),
                        (isMine ? ownProfile : partnerProfile).getPrimaryColor(),
                        (isMine ? ownProfile : partnerProfile).getSecondaryColor(),
                        isMine,
                        message.getCreatedAt(),
                        true,
                        status,
                        message.getKey()
                ) : new MessageItem(
                message.getText(),
                (isMine ? ownProfile : partnerProfile).getPrimaryColor(),
                (isMine ? ownProfile : partnerProfile).getSecondaryColor(),
                isMine,
                message.getCreatedAt(),
                true,
                status,
                message.getKey()
        );
        return item;
    }

    private void replaceItems(ScreenRecyclerAdapter adapter, List<ConversationItem> messages) {
        // The same list instance the adapter holds is cleared and refilled, so
        // notifyDataSetChanged reflects it. An empty result shows emptyItem alone.
        items.clear();
        items.addAll(messages);

        if (messages.isEmpty()) {
            items.add(emptyItem);
        }

        adapter.notifyDataSetChanged();
        // Tells the message box which partner's list is now shown.
        messageBoxBus.post(new TextEvent(keySubject.getValue()));
    }

    private static Boolean hasNonZeroId(android.support.v4.util.Pair<String, Long> tuple) {
        // The Long is unboxed and compared with 0, so failed sends (0L) are skipped.
        return tuple.second != 0;
    }

    private rx.Observable updateMessageId(android.support.v4.util.Pair<String, Long> message) {
        // Stores the server id under the local message key within the current conversation; errors
        // are logged and swallowed.
        return cacheStore.updateMessageId(conversationKey, message.first, message.second)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onUpdateMessageIdError);
    }

    private rx.Observable onUpdateMessageIdError(Throwable throwable) {
        MessageTextHolder.log(this, "update message id error", throwable);
        return rx.Observable.empty();
    }

    private rx.Observable<Message> updateMessageStatus(android.support.v4.util.Pair<String, String> tuple) {
        // Emits the updated stored message, which findAndUpdateItem matches to on-screen items by
        // key. Errors complete empty.
        return cacheStore.updateMessageStatus(conversationKey, tuple.first, tuple.second)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onUpdateMessageStatusError)
                ;
    }

    private rx.Observable<Message> onUpdateMessageStatusError(Throwable throwable) {
        MessageTextHolder.log(this, "update message status error", throwable);
        return rx.Observable.empty();
    }

    private Boolean hasItems(Message m) {
        return !items.isEmpty();
    }

    private rx.Observable findAndUpdateItem(Message message) {
        // itemToSkip holds the last non-matching item seen before the match, which is its newer
        // neighbour in list order.
        final ConversationItem[] itemToSkip = new ConversationItem[1];

        // For example, with items [c, b, a] and an update for b: c does not match, so itemToSkip =
        // c. b matches and takes the status; if that status is final, c's date is shown and both
        // are redrawn.
        return rx.Observable.from(items)
                .filter(ConversationBottomPresenter::isMessageItem)
                .map(ConversationBottomPresenter::asMessageItem)
                .filter(item -> matchMessageKey(message, itemToSkip, item))
                .doOnNext(item -> applyMessageStatus(message, itemToSkip, item));
    }

    private static Boolean isMessageItem(ScreenItem screenItem) {
        return screenItem instanceof ConversationItem;
    }

    private static ConversationItem asMessageItem(ScreenItem screenItem) {
        return (ConversationItem) screenItem;
    }

    private static Boolean matchMessageKey(Message message, ConversationItem[] itemToSkip, ConversationItem item) {
        // Keys are compared with equals; a non-matching item becomes the candidate neighbour.
        boolean mathes = message.getKey().equals(item.getKey());
        if (!mathes) {
            itemToSkip[0] = item;
        }
        return mathes;
    }

    private void applyMessageStatus(Message message, ConversationItem[] itemToSkip, ConversationItem item) {
        item.setStatus(message.getStatus());
        // The neighbour's date turns on only when the updated status is neither sendingStatus nor
        // empty.
        if (itemToSkip[0] != null && !sendingStatus.equals(item.getStatus()) && !TextUtils.isEmpty(item.getStatus())) {
            itemToSkip[0].setDateVisible(true);
            itemChangedSubject.onNext(itemToSkip[0]);

        }
        // The neighbour is reset after a match so it cannot be reused for a later match in the
        // same pass.
        itemToSkip[0] = null;

        itemChangedSubject.onNext(item);
    }

    private Boolean containsItem(ConversationItem item) {
        // indexOf uses equals, so an equal item from a reloaded list also counts.
        return items.indexOf(item) >= 0;
    }
    private static Boolean isNonNullMessage(Message m) {
        return m != null;
    }

    private Boolean isSentByMe(Message m) {
        // Compares against the current keySubject value, so only messages whose sender id equals
        // that key pass.
        return keySubject.getValue().equals(m.getSenderId());
    }

    private void sendReadReceipt(Message m) {
        // Queues the server id for the batched read request, then tells the message box which
        // partner is shown.
        readKeySubject.onNext(m.getServerId());
        messageBoxBus.post(new TextEvent(keySubject.getValue()));
    }

    private Boolean isLoggedIn(MessageTextHolder m) {
        // The message is ignored; only whether keySubject has a value matters.
        return keySubject.hasValue();
    }

    private Boolean isFromCurrentUser(MessageTextHolder m) {
        return keySubject.getValue().equals(m.getSenderId());
    }

    private void logTick(Long tick) {
        MessageTextHolder.log(this, "tick " + tick);
    }

    private rx.Observable<List<ConversationItem>> notifyItemsChanged(Long t) {
        // Casts every element to ConversationItem and calls notifyChange on each; the list result
        // is only used for logging.
        return rx.Observable.from(items)
                .map(ConversationBottomPresenter::castToMessageItem)
                .doOnNext(ConversationItem::notifyChange)
                .toList()
                ;
    }

    private static ConversationItem castToMessageItem(ScreenItem screenItem) {
        return (ConversationItem) screenItem;
    }
    
    private void logTickerEvent(List<ConversationItem> t) {
        MessageTextHolder.log(this, "ticke ");
    }

    private void openGalleryPicker() {
        // Picks from external image media; request code 23 is what isGalleryRequest expects.
        final Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        eventBus.post(new ActivityResult(pickPhotoIntent, 23));
    }

    /**
     * Used as the flatMap function in onBindView; it forwards its arguments in the same order to
     * runFirstAnimations.
     */
    public static rx.Observable<Integer> invokeFirstAnimations(
            Animation animation1,
            ConversationBottomView view,
            Animation animation2,
            Animation animation3,
            Animation animation4,
            Animation animation5,
            Animation animation6,
            Animation animation7,
            Animation animation8,
            Boolean open) {
        return runFirstAnimations(animation1, view, animation2, animation3, animation4, animation5, animation6, animation7, animation8, open);
    }

    /**
     * Same as invokeFirstAnimations; PassAnimationsFunction calls it under this name.
     */
    public static rx.Observable<Integer> passAnimations(
            Animation animation1,
            ConversationBottomView view,
            Animation animation2,
            Animation animation3,
            Animation animation4,
            Animation animation5,
            Animation animation6,
            Animation animation7,
            Animation animation8,
            Boolean open) {
        return invokeFirstAnimations(animation1, view, animation2, animation3, animation4, animation5, animation6, animation7, animation8, open);
    }
}
