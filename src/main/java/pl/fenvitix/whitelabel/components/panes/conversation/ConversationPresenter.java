/*
 * Drives one chat conversation screen. It loads the stored messages for a conversation key into a
 * reversed list, sends text and image messages, uploads photos picked from the gallery or taken
 * with the camera, sends read receipts, and shows or hides the option and VIP buttons. attach
 * wires the longer-lived streams: key lookup, gallery and camera results, image upload, the
 * own-profile VIP flag and archive download. initialize wires the view streams: buttons, list
 * updates, status updates and a 15 second refresh. The streams talk through the Rx subjects held
 * in fields; an emission on searchSubject reloads the whole list.
 */
package pl.fenvitix.whitelabel.components.panes.conversation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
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

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.results.ActivityResult;
import pl.fenvitix.whitelabel.activity.results.ActivityResultEvent;
import pl.fenvitix.whitelabel.activity.vip.VipActivity;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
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
import pl.fenvitix.whitelabel.components.panes.conversation.vip.model.ConversationVipItem;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.TextEvent;
import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.observables.ObservableFactory;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.data.CountedText;
import pl.fenvitix.whitelabel.data.MessageHolder;
import pl.fenvitix.whitelabel.data.MessageTextHolder;
import pl.fenvitix.whitelabel.data.PermissionResultEvent;
import pl.fenvitix.whitelabel.data.SelectionState;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.realm.Conversation;
import pl.fenvitix.whitelabel.models.realm.Message;
import pl.fenvitix.whitelabel.models.rest.Archive;
import pl.fenvitix.whitelabel.models.rest.ErrorMessage;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.RequestArchive2;
import pl.fenvitix.whitelabel.models.rest.RequestMessage;
import pl.fenvitix.whitelabel.models.rest.RequestReadMessages;
import pl.fenvitix.whitelabel.models.rest.ResponseMessageStatus;
import pl.fenvitix.whitelabel.models.rest.ResponsePokeMatching;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.SnackbarStyler;
import pl.fenvitix.whitelabel.views.TopOverlapItemDecoration;
import pl.fenvitix.animation.AnimationObservable;

public class ConversationPresenter extends LifecycleComponent<ConversationView> {

    /**
     * Supplies a fresh pair of files for each outgoing image. resizeAndSave writes the full bitmap
     * into first and the 160 by 160 copy into second.
     */
    javax.inject.Provider<android.support.v4.util.Pair<File, File>> imageFilesProvider;
    javax.inject.Provider<ScreenRecyclerAdapter> adapterProvider;
    ApiService conversationRepository;
    ErrorHandler errorHandler;
    RetrofitService retrofitService;
    EventBus messageBus;
    AvatarUrls imageUtils;
    /**
     * Status text of a message that is still being sent. An item with this status or with an empty
     * one does not count as settled when date visibility is decided.
     */
    String statusSending;
    /**
     * Profile values used for the local user's own items, and for the other side too until an
     * Insets event replaces currentProfile.
     */
    Insets defaultProfile;
    Context context;
    ActivityHolder vipActivityHost;
    /**
     * Backing list of the message list. Index 0 is the newest entry and is drawn at the bottom,
     * because the layout manager is reversed. Each change here is followed by a matching adapter
     * notify call.
     */
    List<ScreenItem> items;
    /**
     * Shown alone when a loaded conversation has no items. insertItem replaces it in place when
     * the first message arrives.
     */
    EmptyItem emptyItem;
    /**
     * The other participant's info. Each non-null value starts a conversation key lookup.
     * addPokeMatch reads its current value, so it must hold one by the time a poke match comes
     * back.
     */
    rx.subjects.BehaviorSubject<UserInfo> userInfoSubject;
    /**
     * Nick of the other participant. It is sent with server requests, used to match incoming
     * messages and notifications, and used to build download keys.
     */
    rx.subjects.BehaviorSubject<String> nickSubject;
    EventBus eventBus;
    /**
     * The other side's avatar, nick, color and texts, used for their items, the VIP pane and the
     * progress item.
     */
    Insets currentProfile;
    /**
     * The single file the camera app writes into. It is reused for every photo, and
     * checkCameraFile deletes it before each capture.
     */
    File cameraPhotoFile;
    AnalyticsTracker analytics;
    /**
     * Set by setConversationKey. Messages are saved and loaded under it. It stays null until the
     * first lookup returns.
     */
    private String conversationKey;
    /**
     * Starts with the stored background color, so the buttons are tinted before any profile event
     * arrives.
     */
    private rx.subjects.BehaviorSubject<Integer> backgroundColorSubject = rx.subjects.BehaviorSubject.create(UserProfile
            .INSTANCE.getBackgroundColor());
    /**
     * Whether the four option buttons are shown. It starts false, and the send, gallery and camera
     * clicks reset it to false.
     */
    private final rx.subjects.BehaviorSubject<Boolean> showOptionsSubject = rx.subjects.BehaviorSubject.create(false);
    private final rx.subjects.PublishSubject<Boolean> permissionRequestSubject = rx.subjects.PublishSubject.create();
    private final rx.subjects.PublishSubject<Bitmap> bitmapSubject = rx.subjects.PublishSubject.create();
    private final rx.subjects.PublishSubject<android.support.v4.util.Pair<String, String>> pairSubject = rx.subjects.PublishSubject
            .create();
    private final rx.subjects.PublishSubject<android.support.v4.util.Pair<String, Long>> statusUpdateSubject = rx.subjects.PublishSubject
            .create();
    private final rx.subjects.BehaviorSubject<String> searchSubject = rx.subjects.BehaviorSubject.create();
    private final rx.subjects.PublishSubject<Message> messageSubject = rx.subjects.PublishSubject.create();
    /**
     * Server ids of messages to mark as read. initialize collects them in 500 ms batches.
     */
    private final rx.subjects.PublishSubject<Long> readIdSubject = rx.subjects.PublishSubject.create();
    private final rx.subjects.PublishSubject<Boolean> vipRequiredSubject = rx.subjects.PublishSubject.create();
    /**
     * Starts true and later carries MyProfile.getVipPhoto. When true, the options button shows the
     * attachment icon and toggles the option buttons. When false, it shows the VIP icon and sends
     * clicks into the VIP flow.
     */
    private final rx.subjects.BehaviorSubject<Boolean> loadingSubject = rx.subjects.BehaviorSubject.create(true);
    /**
     * Items whose bound views should refresh. The chain that listens to it only refreshes items
     * still in the list.
     */
    private final rx.subjects.PublishSubject<ConversationItem> itemChangeSubject = rx.subjects.PublishSubject.create();
    private final rx.subjects.PublishSubject<String> textSubject = rx.subjects.PublishSubject.create();
    /**
     * Fires when an archive download fails with any error other than ACCOUNT_NOT_FOUND, so the
     * progress item at the top can be removed.
     */
    private final rx.subjects.PublishSubject<Boolean> errorSubject = rx.subjects.PublishSubject.create();
    /**
     * Carries the nick to retry with after an archive download fails with ACCOUNT_NOT_FOUND.
     */
    private final rx.subjects.PublishSubject<String> keySubject = rx.subjects.PublishSubject.create();

    ConversationPresenter() {
        // no-op
    }

    @Override
    protected void attach(mortar.MortarScope scope) {
        super.attach(scope);
        // Until an Insets event arrives, the other side's items, the VIP pane and the progress
        // item read the own profile's values, so they always have a profile to use.
        currentProfile = defaultProfile;
        // One Glide request manager per attach, shared by the gallery and camera flows. Both
        // decode on a new thread because they block on get().
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        // Retry after ACCOUNT_NOT_FOUND: the nick goes through closeArchive. The returned key
        // reloads the list only if it equals the current conversationKey.
        bindToScope(keySubject
                .flatMap(this::fetchToken)
                .filter(this::isCurrentKey)
                .subscribe(searchSubject::onNext));
        // Each non-null participant info fetches the conversation key. The key is stored before it
        // reaches searchSubject, because the load chain and message saves read conversationKey.
        bindToScope(userInfoSubject
                .filter(ConversationPresenter::isUserInfoNotNull)
                .flatMap(this::fetchSessionKey)
                .doOnNext(this::setConversationKey)
                .subscribe(searchSubject::onNext));
//         select image from gallery code
        bindToScope(eventBus.observe(ActivityResultEvent.class)
                .observeOn(rx.schedulers.Schedulers.newThread())
                .filter(ConversationPresenter::isGalleryResult)
                .filter(this::handleGalleryResult)
                .map(ConversationPresenter::extractData)
                .filter(ConversationPresenter::isUriNotNull)
                .doOnNext(this::emitUploadFlag)
                .flatMap(uri -> loadGalleryImage(requestManager, uri)
                        .onErrorResumeNext(this::onGalleryImageError))
                .subscribe());
        //  take a photo with camera code
        bindToScope(eventBus.observe(ActivityResultEvent.class)
                .observeOn(rx.schedulers.Schedulers.newThread())
                .filter(ConversationPresenter::isCameraResult)
                .filter(this::handleCameraResult)
                .doOnNext(this::emitCameraFlag)
                .flatMap(event -> loadCameraImage(requestManager, event)
                        .onErrorResumeNext(this::onCameraError))
                .subscribe());
        // Every Insets event restyles the list through applyProfile and pushes its color to the
        // buttons.
        bindToScope(eventBus.observe(Insets.class)
                .subscribe(this::applyProfile));
        // Upload chain on the io scheduler, fed by both the gallery and the camera flows. It saves
        // both sizes, shows and stores a local message, drops the case with no user id, uploads,
        // and finally clears the upload flag.
        bindToScope(bitmapSubject
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(this::resizeAndSave)
                .flatMap(this::sendImageMessage)
                .filter(this::checkUserId)
                .flatMap(this::uploadPicture)
                .subscribe(this::hideUploadFlag));
        //  load vip photo code
        bindToScope(rx.Observable.merge(eventBus.observe(ActivityResultEvent.class)
                        .filter(ConversationPresenter::isVipResult),
                rx.Observable.just((Object) true))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .flatMap(this::loadProfile)
                .subscribe(loadingSubject::onNext));
        //  load archive by download key code
        bindToScope(textSubject
                .doOnNext(this::logMessageKey)
                .flatMap(this::loadArchive)
                .filter(b1 -> hasSearchValue(b1))
                .doOnNext(this::reloadItems)
                .subscribe());
    }

    /**
     * Asks the repository to close the archive for this nick. An error turns into an empty stream,
     * so the keySubject chain stays subscribed for later retries.
     */
    private rx.Observable<String> fetchToken(String nick) {
        return conversationRepository
                .closeArchive(UserProfile.INSTANCE.getUserId(), nick)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onArchiveCloseError);
    }

    private rx.Observable onArchiveCloseError(Throwable error) {
        MessageTextHolder.log(this, "close archive error");
        return rx.Observable.empty();
    }

    /**
     * Compares with the key stored by setConversationKey. While that key is still null, every key
     * is rejected.
     */
    private Boolean isCurrentKey(String key) {
        return key.equals(conversationKey);
    }

    private static Boolean isUserInfoNotNull(UserInfo userInfo) {
        return userInfo != null;
    }

    private rx.Observable<String> fetchSessionKey(UserInfo userInfo) {
        return conversationRepository
                .getConversationKey(UserProfile.INSTANCE.getUserId(), userInfo.getUserId(), userInfo
                        .getNick())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private void setConversationKey(String key) {
        conversationKey = key;
    }

    private static Boolean isGalleryResult(ActivityResultEvent event) {
        // Request code 23 is the one openGallery posts with its pick intent.
        return event.getRequestCode() == 23;
    }

    private Boolean handleGalleryResult(ActivityResultEvent event) {
        // -1 is the platform's RESULT_OK. A cancelled pick stops here, before any analytics event
        // is sent.
        if (event.getResultCode() != -1) {
            return false;
        }
        analytics.trackEvent("Wysłanie Fotka GALERIA", "userprofile:click", UserProfile.INSTANCE
                .getUserId());
        return true;
    }

    /**
     * The picked image's content URI travels in the result intent's data.
     */
    private static Uri extractData(ActivityResultEvent event) {
        return event.getData().getData();
    }

    private static Boolean isUriNotNull(Uri uri) {
        return uri != null;
    }

    /**
     * Raises the upload flag before decoding. The error handlers and the end of the upload chain
     * lower it again with ConversationFlag(false).
     */
    private void emitUploadFlag(Uri uri) {
        eventBus.post(new ConversationFlag(true));
    }

    /**
     * Queries the picked URI for its file path column through SqlBrite. take(1) keeps only the
     * first query result, because a content provider query observable also re-emits on later
     * changes. concatMap then turns that result into a decoded bitmap.
     */
    private rx.Observable<Boolean> loadGalleryImage(com.bumptech.glide.RequestManager requestManager, Uri selectedImage) {
        return com.squareup.sqlbrite.SqlBrite.create()
                .wrapContentProvider(
                        context.getContentResolver(),
                        rx.schedulers.Schedulers.io()
                )
                .createQuery(
                        selectedImage,
                        new String[]{MediaStore.Images.Media.DATA},
                        null, null, null,
                        false
                )
                .take(1)
                .distinct()
                .concatMap((rx.functions.Func1<com.squareup.sqlbrite.SqlBrite.Query, rx.Observable<Boolean>>) cursorResult -> loadBitmapFromCursor(requestManager, cursorResult));
    }

    /**
     * Reads the path from the first row and decodes it with Glide to a 1024 by 1024 target,
     * blocking on get(). The bitmap goes to bitmapSubject, which drives the upload. It returns
     * true on success, false when the cursor is null or empty, and an error when decoding fails.
     * The cursor is closed on every branch.
     */
    private rx.Observable loadBitmapFromCursor(com.bumptech.glide.RequestManager requestManager, com.squareup.sqlbrite.SqlBrite.Query cursorResult) {
        Cursor cursor = cursorResult.run();
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String imageFilePath = cursor.getString(columnIndex);
            try {
                Bitmap bitmap = requestManager.load(imageFilePath)
                        .asBitmap()
                        .into(1024, 1024)
                        .get();
                bitmapSubject.onNext(bitmap);
                return rx.Observable.just(true);
            } catch (InterruptedException | ExecutionException e) {
                return rx.Observable.error(e);
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rx.Observable.just(false);
    }

    /**
     * Shows the upload error and lowers the upload flag. Returning empty inside the flatMap keeps
     * the outer result subscription alive for later picks.
     */
    private rx.Observable onGalleryImageError(Throwable error) {
        MessageTextHolder.logError(this, "gallery image error", error);
        eventBus.post(new ButtonItem(R.string.error_upload_image));
        eventBus.post(new ConversationFlag(false));
        return rx.Observable.empty();
    }

    private static Boolean isCameraResult(ActivityResultEvent event) {
        // Request code 25 matches the one openCamera posts with the capture intent.
        return event.getRequestCode() == 25;
    }

    private Boolean handleCameraResult(ActivityResultEvent event) {
        // As with the gallery, only RESULT_OK (-1) goes on to the analytics event and decoding.
        if (event.getResultCode() != -1) {
            return false;
        }
        analytics.trackEvent("Wysłanie Fotka APARAT", "userprofile:click", UserProfile.INSTANCE
                .getUserId());
        return true;
    }

    private void emitCameraFlag(ActivityResultEvent event) {
        eventBus.post(new ConversationFlag(true));
    }

    /**
     * Decodes the file the camera wrote, skipping Glide's disk and memory caches. cameraPhotoFile
     * is the same path for every photo, so a cached entry would return an earlier picture. Success
     * returns empty, because the bitmap itself travels on through bitmapSubject.
     */
    private rx.Observable<Boolean> loadCameraImage(com.bumptech.glide.RequestManager requestManager, ActivityResultEvent event) {
        try {
            Bitmap bitmap = requestManager.load(cameraPhotoFile)
                    .asBitmap()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(1024, 1024)
                    .get();
            bitmapSubject.onNext(bitmap);
            return rx.Observable.empty();
        } catch (InterruptedException | ExecutionException e) {
            return rx.Observable.error(e);
        }
    }

    /**
     * Same handling as the gallery error: error message, lowered flag, and an empty stream so
     * later camera results still arrive.
     */
    private rx.Observable onCameraError(Throwable error) {
        MessageTextHolder.logError(this, "gallery image error", error);
        eventBus.post(new ButtonItem(R.string.error_upload_image));
        eventBus.post(new ConversationFlag(false));
        return rx.Observable.empty();
    }

    /**
     * Applies a new profile to every item. Own items keep defaultProfile's avatar and nick, the
     * others take the new profile's, and all take its color. No adapter notify is issued here; the
     * 15 second tick calls notifyChange on each item.
     */
    private void applyProfile(Insets insets) {
        backgroundColorSubject.onNext(insets.getColor());
        currentProfile = insets;
        for (ScreenItem item : items) {
            ConversationItem conversationItem = (ConversationItem) item;
            conversationItem.setAvatar((conversationItem.isMine() ? defaultProfile : currentProfile).getAvatar());
            conversationItem.setNick((conversationItem.isMine() ? defaultProfile : currentProfile).getNick());
            conversationItem.setColor(insets.getColor());
        }
    }

    /**
     * Writes the full bitmap to the first file and a 160 by 160 copy to the second, both at
     * quality 90. A write failure lowers the upload flag and returns empty, so nothing is sent.
     */
    private rx.Observable<android.support.v4.util.Pair<File, File>> resizeAndSave(Bitmap bitmap) {
        Bitmap smallBitmap = AvatarUrls.scaleBitmap(bitmap, 160, 160);
        android.support.v4.util.Pair<File, File> files = imageFilesProvider.get();
        try {
            AvatarUrls.saveBitmap(bitmap, files.first, 90);
            AvatarUrls.saveBitmap(smallBitmap, files.second, 90);
        } catch (Exception e) {
            MessageTextHolder.logError(this, "send image", e);
            eventBus.post(new ConversationFlag(false));
            return rx.Observable.empty();
        }
        return rx.Observable.just(files);
    }

    /**
     * Without a user id this emits null, which checkUserId drops after lowering the flag.
     * Otherwise it builds a local image message with the thumbnail and full paths, marked read and
     * with statusSending. That message is pushed to messageSubject so it shows at once, then saved
     * under conversationKey. The local message, not the saved result, is paired with the files.
     */
    private rx.Observable<android.support.v4.util.Pair<Message, android.support.v4.util.Pair<File, File>>> sendImageMessage(android.support.v4.util.Pair<File, File> files) {
        String userId = UserProfile.INSTANCE.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return rx.Observable.just(null);
        }
        Message message = new Message(userId, "", "", files.second.getAbsolutePath(), files
                .first.getAbsolutePath());
        message.setRead(true);
        message.setStatus(statusSending);
        messageSubject.onNext(message);
        return conversationRepository.saveMessage(message, conversationKey)
                .map(m -> new android.support.v4.util.Pair<>(message, files));
    }

    private Boolean checkUserId(android.support.v4.util.Pair<Message, android.support.v4.util.Pair<File,
            File>>
                                                files) {
        // A null pair only comes from sendImageMessage finding no user id.
        boolean isOk = files != null;
        if (!isOk) {
            MessageTextHolder.logDebug(this, "no user id");
            eventBus.post(new ConversationFlag(false));
        }
        return isOk;
    }

    /**
     * Uploads both files as JPEG multipart parts named fullSizeFile and file, with the session
     * token and the other side's nick. The response's server id goes to statusUpdateSubject and
     * its status text to pairSubject, both keyed by the local message key. This updates the stored
     * message and its list item.
     */
    private rx.Observable<String> uploadPicture(android.support.v4.util.Pair<Message, android.support.v4.util.Pair<File,
            File>>
                                            msgWithFiles) {
        android.support.v4.util.Pair<File, File> imageFiles = msgWithFiles.second;
        File fullFile = imageFiles.first;
        File smallFile = imageFiles.second;
        MultipartBody.Part fullFilePart = MultipartBody.Part.createFormData("fullSizeFile", "avatar", RequestBody.create(MediaType.parse
                        ("image/jpeg"),
                fullFile));
        MultipartBody.Part smallFilePart = MultipartBody.Part.createFormData("file", "thumbnail", RequestBody.create(MediaType.parse
                        ("image/jpeg"),
                smallFile));
        return retrofitService.sendPicture(MintSettings.INSTANCE.getSesionToken(), nickSubject.getValue(),
                fullFilePart, smallFilePart)
                .onErrorResumeNext(this::onSendImageError)
                .doOnNext(status -> onPictureUploaded(msgWithFiles, status))
                .map(this::getPictureStatusText)
                .doOnNext(text -> emitPictureKey(msgWithFiles, text));
    }

    /**
     * Turns an upload failure into a status with id 0, after the error handler has shown the
     * error. onPictureUploaded then posts id 0, which isPairValueNotZero drops, so only the status
     * text update runs.
     */
    private rx.Observable<ResponseMessageStatus> onSendImageError(Throwable error) {
        MessageTextHolder.logError(this, "send image", error);
        errorHandler.handle(error, true);
        return rx.Observable.just(new ResponseMessageStatus("some error", 0L));
    }

    private void onPictureUploaded(android.support.v4.util.Pair<Message, android.support.v4.util.Pair
            <File, File>>
                                               msgWithFiles,
                                   ResponseMessageStatus status) {
        Message message = msgWithFiles.first;
        statusUpdateSubject.onNext(new android.support.v4.util.Pair<>(message.getKey(), status
                .getMessageId()));
    }

    /**
     * An empty string is stored as the status on success. Any other outcome shows the upload error
     * and stores the failure text.
     */
    private String getPictureStatusText(ResponseMessageStatus status) {
        if (status.isOk()) {
            return context.getString(R.string.empty);
        } else {
            eventBus.post(new ButtonItem(R.string.error_upload_image));
            return context.getString(R.string.conversations_status_failure);
        }
    }

    private void emitPictureKey(android.support.v4.util.Pair<Message, android.support.v4.util.Pair<File,
            File>>
                                        msgWithFiles,
                                String text) {
        pairSubject.onNext(new android.support.v4.util.Pair<>(msgWithFiles.first.getKey(), text));
    }

    /**
     * End of a successful or failed upload. Both reach this point after pairSubject has received
     * the status text.
     */
    private void hideUploadFlag(String text) {
        eventBus.post(new ConversationFlag(false));
    }

    private static Boolean isVipResult(ActivityResultEvent event) {
        // Request code 37 matches the one openVipActivity starts VipActivity with.
        return event.getRequestCode() == 37;
    }

    /**
     * Fetches the own profile and emits its getVipPhoto flag into loadingSubject. The attach chain
     * merges VIP activity results with one immediate value, so this runs once at attach and again
     * after each return from VipActivity. Errors and null profiles emit nothing, and the last
     * value is kept.
     */
    private rx.Observable<Boolean> loadProfile(Object event) {
        return conversationRepository.getMyProfile()
                .onErrorResumeNext(this::onProfileError)
                .filter(ConversationPresenter::isProfileNotNull)
                .map(MyProfile::getVipPhoto);
    }

    private <T> rx.Observable<T> onProfileError(Throwable error) {
        MessageTextHolder.logError(this, "getmyprofile error", error);
        return rx.Observable.empty();
    }

    private static Boolean isProfileNotNull(MyProfile myProfile) {
        return myProfile != null;
    }

    private void logMessageKey(String key) {
        MessageTextHolder.log(this, "message by key " + (key));
    }

    /**
     * Downloads an archive page for the key from ProgressVisibleEvent, sending the nick, the key
     * and String.valueOf(10), then stores the archive locally. The attach chain then re-emits the
     * current search key, so the list reloads with the stored messages.
     */
    private rx.Observable<Boolean> loadArchive(String key) {
        return retrofitService
                .getArchive(MintSettings.INSTANCE.getSesionToken(), new RequestArchive2(nickSubject.getValue
                        (), key, String.valueOf(10)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(error -> onArchiveError(key, error))
                .filter(ConversationPresenter::isArchiveNotNull)
                .flatMap(this::storeArchive);
    }

    /**
     * The first parameter receives the download key, which is logged as the sender.
     * ACCOUNT_NOT_FOUND resends the nick through keySubject. Any other error goes to errorSubject,
     * whose chain removes the progress item at the top of the list.
     */
    private <T> rx.Observable<T> onArchiveError(String nick, Throwable error) {
        MessageTextHolder.logError(this, "download messages error. Messages from " + nick, error);

        if ("ACCOUNT_NOT_FOUND".equals(errorHandler.handle(error, true).getMessage())) {
            keySubject.onNext(nickSubject.getValue());
        } else {
            errorSubject.onNext(true);
        }
        return rx.Observable.empty();
    }

    private static Boolean isArchiveNotNull(Archive data) {
        return data != null;
    }

    /**
     * Stores the archive under the own user id and the other side's nick. A storage error is
     * logged and ends with no reload.
     */
    private rx.Observable storeArchive(Archive archive) {
        return conversationRepository
                .storeArchive(context, UserProfile.INSTANCE.getUserId(), nickSubject.getValue(), archive)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onStoreArchiveError);
    }

    private rx.Observable onStoreArchiveError(Throwable error) {
        MessageTextHolder.logError(this, "storeArchive error " + error.getMessage(), error);
        return rx.Observable.empty();
    }

    /**
     * A reload re-emits the existing key, so it only runs once a key has been set.
     */
    private Boolean hasSearchValue(Boolean b1) {
        return searchSubject.hasValue();
    }

    private void reloadItems(Boolean b1) {
        searchSubject.onNext(searchSubject.getValue());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initialize(Bundle savedState) {
        super.initialize(savedState);
        // Everything below binds to this view. A new initialize also takes a new adapter from
        // adapterProvider and gives it the same items list.
        final ConversationView view = getView();
        final Context context = view.getContext();

        final ScreenRecyclerAdapter adapter = adapterProvider.get();
        // List items need their own scope; itemContext builds or reuses it.
        adapter.setContext(itemContext(context));
        adapter.setItems(items);

        // reverseLayout is true, so position 0 is drawn at the bottom. That is why insertItem adds
        // at 0 and scrolls to 0.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager
                .VERTICAL, true);
        view.binding.messagesList.setLayoutManager(layoutManager);
        view.binding.messagesList.setAdapter(adapter);
        view.binding.messagesList.addItemDecoration(new TopOverlapItemDecoration(context.getResources()
                .getDimensionPixelSize(R.dimen
                        .bubble_overlay)));

        // The input starts at one line and grows to five, then scrolls vertically with its own
        // Scroller.
        view.binding.messageInput.requestFocus();
        view.binding.messageInput.setScroller(new Scroller(context));
        view.binding.messageInput.setVerticalScrollBarEnabled(true);
        view.binding.messageInput.setMinLines(1);
        view.binding.messageInput.setMaxLines(5);

        /**
         * Send message code
         */
        bindToView(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.sendButton)
                .doOnNext(this::resetSearchFlag)
                .map(view1 -> getInputText(view, view1))
                .filter(ConversationPresenter::isNotEmpty)
                .filter(ConversationPresenter::hasUserId)
                .flatMap(text -> sendTextMessage(context, view, text))
                .flatMap(this::sendMessageItem)
                .doOnNext(this::trackMessageSent)
                .subscribe());
        /**
         * remove progress item after archive download error
         */
        bindToView(errorSubject
                .flatMap(this::loadMessages)
                .map(this::lastIndex)
                .filter(ConversationPresenter::isValidIndex)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(lastIndex -> removeEmptyItem(adapter, lastIndex)));
        /**
         * empty item vip
         */
        bindToView(vipRequiredSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(vipState -> updateEmptyState(adapter, vipState)));
        /**
         * permission gallery code
         */
        bindToView(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.galleryButton)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .doOnNext(this::resetTypingFlag)
                .map(ConversationPresenter::isMarshmallowOrLater)
                .filter(this::checkPermissionStorage)
                .subscribe(this::requestWritePermission));
        /**
         * permission camera code
         */
        bindToView(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.cameraButton)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .doOnNext(this::resetAttachFlag)
                .map(ConversationPresenter::isMarshmallowOrLaterAttach)
                .filter(this::checkPermissionResult)
                .subscribe(this::requestWritePermissionForCamera));
        /**
         * permission callbacks
         */
        bindToView(rx.Observable.merge(
                eventBus.observe(PermissionResultEvent.class),
                eventBus.observe(SelectionState.class)
                        .filter(state -> state.selectedIndices.length != 0)
                        .map(ConversationPresenter::toPermissionResult)
        )
                .filter(ConversationPresenter::isPermissionRequest)
                .filter(ConversationPresenter::isFirstResult)
                .subscribe(this::handlePermissionResult));


        // Camera path, reached directly below API 23 or after a granted request code 26.
        // checkCameraFile clears the old photo file first, and openCamera only runs if that
        // worked.
        bindToView(permissionRequestSubject
                .filter(this::checkCameraFile)
                .subscribe(this::openCamera));

        /**
         * mark as read code
         */
        bindToView(readIdSubject.distinctUntilChanged()
                .asObservable()
                .doOnNext(this::logSetReadKey)
                .buffer(500L, 500L, TimeUnit.MILLISECONDS)
                .filter(ConversationPresenter::isListNotEmpty)
                .flatMap(this::setAsRead)
                .flatMap(this::deleteMessages)
                .subscribe());
        /**
         * new message item
         */
        bindToView(messageSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(this::toItem)
                .filter(ConversationPresenter::isItemPresent)
                .doOnNext(this::updateReloadItem)
                .subscribe(item -> insertItem(adapter, view, item)));
        /**
         * update attachment icon and vip pane code
         */
        bindToView(loadingSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .doOnNext(b1 -> updateAttachmentIcon(view, b1))
                .filter(ConversationPresenter::passBoolean)
                .filter(this::hasSearch)
                .filter(this::isSingleItem)
                .map(this::getFirstItem)
                .filter(ConversationPresenter::isVipPane)
                .subscribe(this::reloadSearch));
        /**
         * update background color code
         */
        bindToView(backgroundColorSubject
                .subscribe(ConversationPresenter::consumeBackgroundColor));
        // The first backgroundColorSubject subscription consumes values with no effect. This one
        // applies each changed color on the main thread.
        bindToView(backgroundColorSubject
                .distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(color -> applyBackgroundColor(view, color)));

        /**
         * Show VIP/Attachments options code
         */
        final Animation growFadeIn = AnimationUtils.loadAnimation(context, R.anim
                .grow_fade_in_center);
        final Animation growFadeIn25 = AnimationUtils.loadAnimation(context, R.anim
                .grow_fade_in_center_delayed_25);
        final Animation growFadeIn50 = AnimationUtils.loadAnimation(context, R.anim
                .grow_fade_in_center_delayed_50);
        final Animation growFadeIn75 = AnimationUtils.loadAnimation(context, R.anim
                .grow_fade_in_center_delayed_75);
        final Animation shrinkFadeOut = AnimationUtils.loadAnimation(context, R.anim
                .shrink_fade_out_center);
        final Animation shrinkFadeOut25 = AnimationUtils.loadAnimation(context, R.anim
                .shrink_fade_out_center_delayed_25);
        final Animation shrinkFadeOut50 = AnimationUtils.loadAnimation(context, R.anim
                .shrink_fade_out_center_delayed_50);
        final Animation shrinkFadeOut75 = AnimationUtils.loadAnimation(context, R.anim
                .shrink_fade_out_center_delayed_75);

        // Options button, throttled to one click per 200 ms. While loadingSubject is true the
        // click only toggles the option buttons. While it is false, the click goes through the VIP
        // check, and a true result tracks the click and opens VipActivity.
        bindToView(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.optionsButton)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .filter(this::toggleVipMedia)
                .doOnNext(this::trackVipScreen)
                .flatMap(v1 -> observeVipState(context, v1))
                .filter(ConversationPresenter::identityBoolean)
                .doOnNext(this::trackActivateClick)
                .subscribe(this::openVipActivity));
        // distinctUntilChanged ignores repeated show or hide values. Each change runs the
        // four-button animation and then sets the options icon on the main thread.
        bindToView(showOptionsSubject
                .distinctUntilChanged()
                .cache()
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(state -> startAnimations(
                        growFadeIn, view,
                        growFadeIn25, growFadeIn50, growFadeIn75,
                        shrinkFadeOut, shrinkFadeOut25, shrinkFadeOut50, shrinkFadeOut75,
                        state))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(icon -> setIconResource(view, icon)));
        /**
         * download key code
         */
        bindToView(eventBus.observe(ProgressVisibleEvent.class)
                .map(ProgressVisibleEvent::getKey)
                .doOnNext(this::logDownloadKeyTest)
                .distinct(this::buildKeyPath)
                .doOnNext(this::logDownloadKey)
                .subscribe(textSubject::onNext));
        /**
         * load messages for the conversation key
         */
        bindToView(searchSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(ConversationPresenter::isNotBlankString)
                .flatMap(this::loadMessagesByKey)
                .flatMap(result -> loadPokeMatches(context, result))
                .flatMap(this::loadFirstMessage)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> showItems(adapter, result))
        );
        /**
         * update message ids
         */
        bindToView(statusUpdateSubject
                .filter(ConversationPresenter::isPairValueNotZero)
                .flatMap(this::updateMessageId)
                .subscribe());
        // Status texts keyed by message key are first written to the stored message. The updated
        // Message is then applied to the matching list item on the main thread, one at a time
        // through concatMap.
        bindToView(pairSubject
                .flatMap(this::updateMessageStatus)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(message -> hasItems(message))
                .concatMap((rx.functions.Func1<Message, rx.Observable<ConversationItem>>) this::updateItemStatus)
                .subscribe());
        // notifyChange on the item refreshes its bound views. Items no longer in the list are
        // skipped.
        bindToView(itemChangeSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(item -> containsItem(item))
                .subscribe(android.databinding.BaseObservable::notifyChange));
        //onnewmessage
        bindToView(messageBus.observe(MessageHolder.class)
                .map(MessageHolder::getMessage)
                .filter(ConversationPresenter::isMessageNotNull)
                .filter(message -> isOwnMessage(message))
                .doOnNext(messageSubject::onNext)
                .doOnNext(ConversationPresenter::consumeMessage)
                .subscribe(this::onMessageRead));
        //list key onnotification
        bindToView(messageBus.observe(MessageTextHolder.class)
                .filter(this::hasKey)
                .filter(this::isKeyMatching)
                .map(MessageTextHolder::getMessage)
                .doOnNext(messageSubject::onNext)
                .subscribe());
        //every 15s
        bindToView(rx.Observable
                .interval(15L, TimeUnit.SECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(this::logTick)
                .flatMap(this::loadItemsOnTick)
                .subscribe(this::logEmptyTick));
    }

    /**
     * The list's message, image, poke and progress panes are built on the bottom pane's component,
     * so the adapter gets a context whose scope holds one, made on this pane's profile component.
     */
    private static Context itemContext(Context context) {
        mortar.MortarScope scope = mortar.MortarScope.getScope(context);
        mortar.MortarScope items = scope.findChild("items");
        // Reuses the child scope named items when it already exists, so a later initialize does
        // not build a second one.
        if (items == null) {
            items = scope.buildChild().withService(pl.fenvitix.whitelabel.app.ServiceLocator.serviceName,
                    new pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomModule()
                            .convert(pl.fenvitix.whitelabel.app.ServiceLocator.<ConversationPaneComponent>getService(context).getParentProfile())).build("items");
        }
        return items.createContext(context);
    }

    /**
     * Pressing send also hides the option buttons.
     */
    private void resetSearchFlag(Void v1) {
        showOptionsSubject.onNext(false);
    }

    /**
     * Surrounding whitespace is trimmed, so a text of only spaces is dropped by isNotEmpty.
     */
    private static String getInputText(ConversationView view, Void v1) {
        return view.binding.messageInput.getText().toString().trim();
    }

    private static Boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * The text is ignored; sending needs a non-empty own user id.
     */
    private static Boolean hasUserId(String text) {
        return !TextUtils.isEmpty(UserProfile.INSTANCE.getUserId());
    }

    /**
     * Shows the message at once through messageSubject, with the sending status and the read flag,
     * and clears the input before anything is saved. It is then saved under conversationKey on io,
     * and the saved Message goes on to sendMessageItem.
     */
    private rx.Observable<Message> sendTextMessage(Context context, ConversationView view, String text) {
        Message message = new Message(UserProfile.INSTANCE.getUserId(), text);
        message.setStatus(context.getString(R.string.conversations_status_sending));
        message.setRead(true);
        messageSubject.onNext(message);
        view.binding.messageInput.setText("");
        return conversationRepository
                .saveMessage(message, conversationKey)
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Sends the text with the session token and nick. The server id goes to statusUpdateSubject,
     * and the status text (empty on success, the failure text otherwise) goes to pairSubject, so
     * storage and the list item both change. Errors go to onSendMessageError and emit nothing
     * further.
     */
    private rx.Observable<String> sendMessageItem(Message message) {
        return retrofitService
                .sendMessage(MintSettings.INSTANCE.getSesionToken(), new RequestMessage(nickSubject.getValue(),
                        message.getText()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(error -> onSendMessageError(message, error))
                .doOnNext(status -> onMessageStatus(message, status))
                .map(this::getStatusText)
                .doOnNext(key -> onMessageKey(message, key))
                .doOnNext(text -> onMessageText(message, text));
    }

    /**
     * Shows the error, puts its text on the message through pairSubject, and posts id 0, which
     * isPairValueNotZero drops. CONNECTIONS_LIMIT and VIP_NOT_PAYED also replace the list with the
     * VIP pane through vipRequiredSubject.
     */
    private <T> rx.Observable<T> onSendMessageError(Message message, Throwable error) {
        ErrorMessage errorMessage = errorHandler.handle(error, true);
        pairSubject.onNext(new android.support.v4.util.Pair<>(message.getKey(), context.getString(errorMessage.getMessageResId())));
        statusUpdateSubject.onNext(new android.support.v4.util.Pair<>(message.getKey(), 0L));
        if ("CONNECTIONS_LIMIT".equals(errorMessage.getMessage()) || "VIP_NOT_PAYED".equals(errorMessage
                .getMessage())) {
            vipRequiredSubject.onNext(true);
        }
        return rx.Observable.empty();
    }

    private void onMessageStatus(Message message, ResponseMessageStatus status) {
        statusUpdateSubject.onNext(new android.support.v4.util.Pair<>(message.getKey(), status
                .getMessageId()));
    }

    private String getStatusText(ResponseMessageStatus status) {
        return context.getString(status.isOk() ? R.string.empty : R.string.conversations_status_failure);
    }

    private void onMessageKey(Message message, String text) {
        pairSubject.onNext(new android.support.v4.util.Pair<>(message.getKey(), text));
    }

    /**
     * A sent text of exactly debug also emits to vipRequiredSubject, showing the VIP pane just as
     * a VIP error would.
     */
    private void onMessageText(Message message, String text) {
        if ("debug".equals(message.getText())) {
            vipRequiredSubject.onNext(true);
        }
    }

    /**
     * Runs only when the send produced a status. It resets the pause end time to 0 and records the
     * analytics event.
     */
    private void trackMessageSent(String text) {
        MintSettings.INSTANCE.setPauseTimeEnd(0);
        analytics.trackEvent("Wysłanie Wiadomości", "userprofile:click", UserProfile.INSTANCE
                .getUserId());
    }

    /**
     * Used only as a trigger: lastIndex ignores the loaded conversation and reads the list size.
     */
    private rx.Observable<Conversation> loadMessages(Boolean empty) {
        return conversationRepository.loadConversation(conversationKey, 1);
    }

    /**
     * Returns the current last index. An empty list gives -1, which isValidIndex drops.
     */
    private Integer lastIndex(Conversation conversation) {
        return items.size() - 1;
    }

    private static Boolean isValidIndex(Integer lastIndex) {
        return lastIndex >= 0;
    }

    /**
     * The last item is drawn at the top of the reversed list, where addProgressItem puts the
     * progress item. After a failed download it is removed only if it is still there.
     */
    private void removeEmptyItem(ScreenRecyclerAdapter adapter, Integer lastIndex) {
        ScreenItem lastItem = items.get(lastIndex);
        if (lastItem != null && lastItem instanceof ProgressItem) {
            items.remove(lastIndex.intValue());
            adapter.notifyItemRemoved(lastIndex);
        }
    }

    /**
     * Replaces whatever the list holds with one VIP pane. With 0 items the pane is inserted, and
     * with 1 it replaces that item. With more, say 5, the list is cleared, the pane is added at 0,
     * and notifyItemChanged(0) plus notifyItemRangeRemoved(1, 4) describe the change.
     */
    private void updateEmptyState(ScreenRecyclerAdapter adapter, Boolean vipState) {
        if (items.size() == 0) {
            items.add(createVipItem());
            adapter.notifyItemInserted(0);
        } else if (items.size() == 1) {
            items.set(0, createVipItem());
            adapter.notifyItemChanged(0);
        } else {
            int size = items.size();
            items.clear();
            items.add(createVipItem());
            adapter.notifyItemChanged(0);
            adapter.notifyItemRangeRemoved(1, size - 1);
        }
    }

    private void resetTypingFlag(Void v1) {
        showOptionsSubject.onNext(false);
    }

    /**
     * True on API 23 and up, where storage access has to be requested at runtime.
     */
    private static Boolean isMarshmallowOrLater(Void v1) {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * Below API 23 the value is false, so the gallery opens straight away and the click stops
     * here. On API 23 and up the click goes on to the permission request.
     */
    private Boolean checkPermissionStorage(Boolean isPermissionOk) {
        if (!isPermissionOk) {
            openGallery();
        }
        return isPermissionOk;
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE with request code 24. The answer returns through the
     * permission callbacks chain, and handlePermissionResult opens the gallery.
     */
    private void requestWritePermission(Boolean isPermissionOk) {
        eventBus.post(new CountedText(Manifest.permission.WRITE_EXTERNAL_STORAGE, 24));
    }

    private void resetAttachFlag(Void v1) {
        showOptionsSubject.onNext(false);
    }

    private static Boolean isMarshmallowOrLaterAttach(Void v1) {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * Below API 23 this triggers the camera path directly. On API 23 and up it lets the click
     * through to the permission request.
     */
    private Boolean checkPermissionResult(Boolean isPermissionOk) {
        if (!isPermissionOk) {
            permissionRequestSubject.onNext(true);
        }

        return isPermissionOk;
    }

    private void requestWritePermissionForCamera(Boolean isWritePermissionOk) {
        // Same storage request, with code 26, so that the granted answer starts the camera path
        // instead of the gallery.
        eventBus.post(new CountedText(Manifest.permission.WRITE_EXTERNAL_STORAGE, 26));
    }

    /**
     * Turns a SelectionState with at least one selected index into a PermissionResultEvent, built
     * from its first selected index, first option and selectedIndex. It then goes through the same
     * filters as a real permission result.
     */
    private static PermissionResultEvent toPermissionResult(SelectionState selectionState) {
        return new PermissionResultEvent(selectionState.selectedIndices[0], selectionState
                .options[0], selectionState.selectedIndex);
    }

    /**
     * && binds tighter than ||, so this reads as (storage permission and code 24) or code 26. A
     * code 26 result therefore passes whatever permission it names.
     */
    private static Boolean isPermissionRequest(PermissionResultEvent permissionResultEvent) {
        return Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissionResultEvent.permission)
                && permissionResultEvent.requestCode == 24 || permissionResultEvent.requestCode ==
                26;
    }

    /**
     * Only results equal to 0 go on to open the gallery or camera.
     */
    private static Boolean isFirstResult(PermissionResultEvent permissionResultEvent) {
        return permissionResultEvent.result == 0;
    }

    /**
     * Code 24 opens the gallery and code 26 starts the camera path. No other code gets past
     * isPermissionRequest.
     */
    private void handlePermissionResult(PermissionResultEvent permissionResultEvent) {
        int requestCode = permissionResultEvent.requestCode;
        switch (requestCode) {
            case 24:
                openGallery();
                break;
            case 26:
                permissionRequestSubject.onNext(true);
                break;
        }
    }

    /**
     * Deletes the previous photo before a new capture. If the file exists and cannot be deleted,
     * it shows the locked file error, lowers the flag and stops. A missing file passes.
     */
    private Boolean checkCameraFile(Boolean isWritePermissionOk) {
        if (cameraPhotoFile.exists() && !cameraPhotoFile.delete()) {
            eventBus.post(new ButtonItem(R.string.error_locked_temporary_file_for_photo));
            eventBus.post(new ConversationFlag(false));
            return false;
        }
        return true;
    }

    /**
     * On Android N and later, the file is shared as a FileProvider content URI with write access
     * granted, because plain file URIs cannot be handed to another app there. Older versions pass
     * the file URI itself. The intent goes out with request code 25, which isCameraResult matches
     * on return.
     */
    private void openCamera(Boolean isFileOk) {
        Intent photoCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoCapture.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            fileUri = FileProvider.getUriForFile(context, "pl.fenvitix.czater.provider", cameraPhotoFile);
        } else {
            fileUri = Uri.fromFile(cameraPhotoFile);
        }
        photoCapture.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        eventBus.post(new ActivityResult(photoCapture, 25));
    }

    private void logSetReadKey(Long key) {
        MessageTextHolder.log(this, "set read key: " + key);
    }

    /**
     * buffer emits an empty list every 500 ms when no ids arrived; those batches are dropped here.
     */
    private static Boolean isListNotEmpty(List<Long> idList) {
        return !idList.isEmpty();
    }

    /**
     * Tells the server that a batch of ids is read. On failure the batch is logged and dropped, so
     * deleteMessages does not mark it read locally.
     */
    private rx.Observable<List<Long>> setAsRead(List<Long> idList) {
        return retrofitService
                .setAsRead(MintSettings.INSTANCE.getSesionToken(), new RequestReadMessages(idList))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onSetAsReadError)
                .map(messages -> idList);
    }

    private rx.Observable onSetAsReadError(Throwable error) {
        MessageTextHolder.logError(this, "set as read error", error);
        return rx.Observable.empty();
    }

    /**
     * Marks the same batch read in local storage once the server has accepted it.
     */
    private rx.Observable deleteMessages(List<Long> idList) {
        return conversationRepository
                .setMessagesRead(idList.toArray(new Long[idList.size()]))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onSetReadError);
    }

    private rx.Observable onSetReadError(Throwable error) {
        MessageTextHolder.logError(this, "set read error", error);
        return rx.Observable.empty();
    }

    private static Boolean isItemPresent(ConversationItem item) {
        return item != null;
    }

    /**
     * Before a new item goes in at index 0, the new item's updateDateVisibility is called with the
     * current newest item. updateTimestampOn is true only when that item's status is neither
     * sending nor empty.
     */
    private void updateReloadItem(ConversationItem item) {
        if (items.size() > 0) {
            ConversationItem firstItem = (ConversationItem) items.get(0);
            boolean updateTimestampOn = !statusSending.equals(firstItem.getStatus()) && !TextUtils
                    .isEmpty(firstItem.getStatus());
            item.updateDateVisibility(firstItem, updateTimestampOn);
        }
    }

    /**
     * An EmptyItem on its own is replaced in place with notifyItemChanged(0). Otherwise the item
     * is added at 0 with notifyItemInserted(0). Scrolling to 0 keeps the newest message, drawn at
     * the bottom, in view.
     */
    private void insertItem(ScreenRecyclerAdapter adapter, ConversationView view, ConversationItem
            item) {
        if (items.size() == 1 && items.get(0) instanceof EmptyItem) {
            items.set(0, item);
            adapter.notifyItemChanged(0);
        } else {
            items.add(0, item);
            adapter.notifyItemInserted(0);
        }

        view.binding.messagesList.scrollToPosition(0);
    }

    /**
     * True shows the attachment icon and false shows the VIP icon; getToggleIcon uses the same
     * rule.
     */
    private static void updateAttachmentIcon(ConversationView view, Boolean attachmentIsDisplayed) {
        view.binding.optionsButton.setIcon(attachmentIsDisplayed ? R.drawable
                .vector_chat_button_attachment : R.drawable.vector_menu_ico_vip);
    }

    private Boolean hasSearch(Boolean changed) {
        return searchSubject.hasValue();
    }

    /**
     * With the filters around it, this passes only when loadingSubject turned true, a key exists,
     * and the list is exactly one VIP pane. reloadSearch then re-emits the key so the messages
     * replace the pane.
     */
    private Boolean isSingleItem(Boolean b1) {
        return items.size() == 1;
    }

    private ScreenItem getFirstItem(Boolean b1) {
        return items.get(0);
    }

    private static Boolean isVipPane(ScreenItem screenItem) {
        return screenItem instanceof ConversationVipItem;
    }

    private void reloadSearch(ScreenItem screenItem) {
        searchSubject.onNext(searchSubject.getValue());
    }

    private static void consumeBackgroundColor(Integer color) {
        // no-op
    }

    /**
     * The send button's drawable is tinted, and the options button and the four option buttons get
     * the color as background.
     */
    private static void applyBackgroundColor(ConversationView view, Integer color) {
        android.support.v4.graphics.drawable.DrawableCompat.setTint(view.binding.sendButton.getDrawable(), color);
        view.binding.optionsButton.setBackgroundColor(color);
        view.binding.galleryButton.setBackgroundColor(color);
        view.binding.cameraButton.setBackgroundColor(color);
        view.binding.thirdOptionButton.setBackgroundColor(color);
        view.binding.fourthOptionButton.setBackgroundColor(color);
    }

    /**
     * Reads loadingSubject. When it is true, the click toggles showOptionsSubject and stops here.
     * When it is false, nothing toggles and the click goes on to the VIP flow.
     */
    private Boolean toggleVipMedia(Void v1) {
        boolean isLoadingProgressVisible = loadingSubject.getValue();
        if (isLoadingProgressVisible) {
            showOptionsSubject.onNext(!showOptionsSubject.getValue());
        }
        return !isLoadingProgressVisible;
    }

    private void trackVipScreen(Void v1) {
        analytics.setScreenName("Ekran WyślijMedia VIP");
    }

    /**
     * Passes the current profile's color, title, nick and description to
     * ObservableFactory.observeBoolean. distinct lets each of true and false through at most once
     * per click.
     */
    private rx.Observable<Boolean> observeVipState(Context context, Void v1) {
        return ObservableFactory.observeBoolean(
                context,
                currentProfile.getColor(),
                currentProfile.getTitle(),
                currentProfile.getNick(),
                currentProfile.getDescription()
        ).distinct();
    }

    private void trackActivateClick(Boolean state) {
        analytics.trackEvent("Klik w aktywuj w Aktywuj Pakiet", "button:click", UserProfile.INSTANCE
                .getUserId());
    }

    /**
     * Request code 37 matches isVipResult, so coming back from VipActivity reloads the own
     * profile's VIP flag.
     */
    private void openVipActivity(Boolean b1) {
        Intent intent = new Intent(vipActivityHost.getActivity(), VipActivity.class);
        android.support.v4.app.ActivityCompat.startActivityForResult(vipActivityHost.getActivity(), intent, 37, null);
    }

    private static Boolean passBoolean(Boolean escape) {
        return escape;
    }

    /**
     * Showing runs grow animations on the camera, gallery, third and fourth buttons, using the
     * plain, _25, _50 and _75 variants in that order. Hiding runs shrink animations in the reverse
     * button order. combineLatest emits once every animation observable has emitted. The result
     * maps to the close icon when shown, or when hidden to the icon loadingSubject calls for.
     */
    private rx.Observable<Integer> startAnimations(Animation growFadeIn, ConversationView view,
                                  Animation growFadeIn25, Animation growFadeIn50, Animation
                                          growFadeIn75,
                                  Animation shrinkFadeOut, Animation shrinkFadeOut25, Animation
                                          shrinkFadeOut50,
                                  Animation shrinkFadeOut75, Boolean shouldDisplay) {
        if (shouldDisplay) {
            return rx.Observable
                    .combineLatest(
                            AnimationObservable.fromStartAnimation(growFadeIn, view.binding.cameraButton),
                            AnimationObservable.fromStartAnimation(growFadeIn25, view.binding.galleryButton),
                            AnimationObservable.fromStartAnimation(growFadeIn50, view.binding.thirdOptionButton),
                            AnimationObservable.fromStartAnimation(growFadeIn75, view.binding.fourthOptionButton),
                            ConversationPresenter::selectFirstAnimation
                    )
                    .map(ConversationPresenter::getCloseIcon);
        } else {
            return rx.Observable
                    .combineLatest(
                            AnimationObservable.fromStartAnimation(shrinkFadeOut, view.binding.fourthOptionButton),
                            AnimationObservable.fromStartAnimation(shrinkFadeOut25, view.binding.thirdOptionButton),
                            AnimationObservable.fromStartAnimation(shrinkFadeOut50, view.binding.galleryButton),
                            AnimationObservable.fromStartAnimation(shrinkFadeOut75, view.binding.cameraButton),
                            ConversationPresenter::selectSecondAnimation
                    )
                    .map(this::getToggleIcon);
        }
    }

    /**
     * The static form of the options animation step, as ConversationPresenterLambda calls it:
     * the presenter, the first grow animation and the view, then the other seven animations and
     * the flag, in startAnimations' order.
     */
    static rx.Observable<Integer> handleFlag(ConversationPresenter presenter, Animation growFadeIn,
                                             ConversationView view, Animation growFadeIn25,
                                             Animation growFadeIn50, Animation growFadeIn75,
                                             Animation shrinkFadeOut, Animation shrinkFadeOut25,
                                             Animation shrinkFadeOut50, Animation shrinkFadeOut75,
                                             Boolean shouldDisplay) {
        return presenter.startAnimations(growFadeIn, view, growFadeIn25, growFadeIn50, growFadeIn75,
                shrinkFadeOut, shrinkFadeOut25, shrinkFadeOut50, shrinkFadeOut75, shouldDisplay);
    }

    /**
     * Only the combining matters, since it waits until all four animations have emitted; which
     * animation is returned is unused.
     */
    private static Animation selectFirstAnimation(Animation animation1, Animation animation2,
                                                  Animation animation3, Animation animation4) {
        return animation1;
    }

    private static Animation selectSecondAnimation(Animation animation1, Animation animation2,
                                                   Animation animation3, Animation animation4) {
        return animation1;
    }

    private static Integer getCloseIcon(Animation lastAnimation) {
        return R.drawable.vector_user_profile_button_x;
    }

    private Integer getToggleIcon(Animation lastAnimation) {
        return loadingSubject.getValue() ? R.drawable.vector_chat_button_attachment : R.drawable
                .vector_menu_ico_vip;
    }

    private static void setIconResource(ConversationView view, Integer icon) {
        view.binding.optionsButton.setIcon(icon);
    }

    private void logDownloadKeyTest(String key) {
        MessageTextHolder.log(this, "download key test: " + key + " " + nickSubject.getValue());
    }

    /**
     * Key used to drop repeated downloads: nick, slash, key. The same key therefore passes once
     * per nick for the life of the subscription.
     */
    private String buildKeyPath(String key) {
        return nickSubject.getValue() + "/" + key;
    }

    private void logDownloadKey(String key) {
        MessageTextHolder.log(this, "download key: pass " + key);
    }

    private static Boolean isNotBlankString(String key) {
        return !TextUtils.isEmpty(key);
    }

    /**
     * Loads the stored messages for the key on io and turns them into list items; poke and
     * progress items are appended later.
     */
    private rx.Observable<List<ScreenItem>> loadMessagesByKey(String key) {
        return conversationRepository
                .getMessages(key)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .flatMap(list -> loadConversationItems(list));
    }

    /**
     * Skips invalid Realm objects, queues unread ones for read receipts, and converts each message
     * to an item. itemToUpdate is a one-slot holder shared by the lambdas: each item settles the
     * date visibility of the one before it. The last converted item gets its date shown by
     * resetHighlight. An error yields a single null, which isItemNotNull drops, so the list ends
     * with what was collected.
     */
    private rx.Observable loadConversationItems(List<Message> list) {
        final ConversationItem[] itemToUpdate = new ConversationItem[1];
        return rx.Observable.from(list)
                .filter(io.realm.internal.ManageableObject::isValid)
                .doOnNext(this::markAsRead)
                .map(this::toItem)
                .doOnNext(item -> updateHighlightedItem(itemToUpdate, item))
                .onErrorResumeNext(this::onErrorGeneric)
                .filter(ConversationPresenter::isItemNotNull)
                .toList()
                .doOnNext(items -> resetHighlight(itemToUpdate, items));
    }

    /**
     * Skips messages that are already read, invalid, or without a server id (0). Others are queued
     * on readIdSubject, and a ConversationStateIdle event is posted.
     */
    private void markAsRead(Message msg) {
        if (msg.isRead() || !msg.isValid() || 0 == msg.getServerId()) {
            return;
        }
        long serverId = msg.getServerId();
        readIdSubject.onNext(serverId);
        MessageTextHolder.log(this, "set as read " + (serverId) + " " + (msg.getText()));
        eventBus.post(new ConversationStateIdle());
    }

    /**
     * The held item is updated using the next one, then replaced by it. Example: for messages A,
     * B, C, A is updated from B, B from C, and C is left for resetHighlight.
     */
    private void updateHighlightedItem(ConversationItem[] itemToUpdate, ConversationItem it) {
        if (itemToUpdate[0] != null) {
            boolean updateTimestampValue = !statusSending.equals(it.getStatus()) && !TextUtils.isEmpty(it
                    .getStatus());
            itemToUpdate[0].updateDateVisibility(it, updateTimestampValue);
            MessageTextHolder.log(this, "update item reload date visible " + itemToUpdate[0].isDateVisible() + " " +
                    updateTimestampValue);
        }

        itemToUpdate[0] = it;
    }

    private rx.Observable<ConversationItem> onErrorGeneric(Throwable error) {
        MessageTextHolder.logError(this, "error!!!", error);
        return rx.Observable.just(null);
    }

    private static Boolean isItemNotNull(ConversationItem it) {
        return it != null;
    }

    private static void resetHighlight(ConversationItem[] itemToUpdate, List<ConversationItem>
            itemsAgain) {
        if (itemToUpdate[0] != null) {
            itemToUpdate[0].setDateVisible(true);
        }
    }

    /**
     * Appends a poke item when the server returns a match. An error hands back the list unchanged,
     * so loading goes on.
     */
    private rx.Observable<List<ScreenItem>> loadPokeMatches(Context context, List<ScreenItem> list) {
        return conversationRepository.getPokeMatching(context, nickSubject.getValue(), UserProfile.INSTANCE
                .getUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(result -> addPokeMatch(list, context, result))
                .map(result -> list)
                .onErrorResumeNext(error -> onPokeMatchError(list, error));
    }

    private void addPokeMatch(List<ScreenItem> list, Context context, ResponsePokeMatching
            result) {
        if (result != null) {
            // Reads userInfoSubject's current value for the other side's full-size avatar URL.
            PokeItem item = new PokeItem(
                    result.getImageUrl(context),
                    imageUtils.fullSizeUrl(userInfoSubject.getValue().getAvatar()),
                    String.valueOf(result.getPokeMatchingScore()),
                    result.getPokeMessageText()
            );
            list.add(item);
        }
    }

    private rx.Observable onPokeMatchError(List<ScreenItem> list, Throwable error) {
        MessageTextHolder.logError(this, "get matching error", error);
        return rx.Observable.just((Object) list);
    }

    /**
     * Reads the stored conversation. A first message id other than -1 adds a progress item at the
     * end of the list, which is drawn at the top.
     */
    private rx.Observable<List<ScreenItem>> loadFirstMessage(List<ScreenItem> list) {
        return conversationRepository
                .getConversation(conversationKey)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(conversation -> addProgressItem(list, conversation))
                .map(conversation -> list);
    }

    private void addProgressItem(List<ScreenItem> list, Conversation conversation) {
        long firstMessageId = conversation.getFirstMessageId();
        if (firstMessageId != -1) {
            ProgressItem item = new ProgressItem(
                    String.valueOf(firstMessageId),
                    defaultProfile.getAvatar(),
                    currentProfile.getColor());
            list.add(item);
        }
    }

    /**
     * Replaces the whole list; the parameter shadows the field, hence this.items. An empty result
     * shows emptyItem instead. Each reload also posts the nick as a TextEvent.
     */
    private void showItems(ScreenRecyclerAdapter adapter, List<ScreenItem> items) {
        this.items.clear();
        this.items.addAll(items);

        if (items.isEmpty()) {
            this.items.add(emptyItem);
        }

        adapter.notifyDataSetChanged();
        messageBus.post(new TextEvent(nickSubject.getValue()));
    }

    private static Boolean isPairValueNotZero(android.support.v4.util.Pair<String, Long> p) {
        return p.second != 0;
    }

    /**
     * Stores the server id under the local message key, so later status and read updates can reach
     * it.
     */
    private rx.Observable updateMessageId(android.support.v4.util.Pair<String, Long> p) {
        return conversationRepository.updateMessageId(conversationKey, p.first, p.second)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onGalleryError);
    }

    private rx.Observable onGalleryError(Throwable error) {
        MessageTextHolder.logError(this, "update message id error", error);
        return rx.Observable.empty();
    }

    private rx.Observable<Message> updateMessageStatus(android.support.v4.util.Pair<String, String> p) {
        return conversationRepository.updateMessageStatus(conversationKey, p.first, p.second)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onUpdateMessageStatusError);
    }

    private rx.Observable<Message> onUpdateMessageStatusError(Throwable error) {
        MessageTextHolder.logError(this, "update message status error", error);
        return rx.Observable.empty();
    }

    private Boolean hasItems(Message key) {
        return !items.isEmpty();
    }

    /**
     * Walks the list in order, newest first. Only ConversationItems are checked, and only items
     * with the message's key receive its status.
     */
    private rx.Observable updateItemStatus(Message message) {
        final ConversationItem[] itemToUpdate = new ConversationItem[1];

        return rx.Observable.from(items)
                .filter(ConversationPresenter::isConversationItem)
                .map(ConversationPresenter::asConversationItem)
                .filter(item -> isSameKey(message, itemToUpdate, item))
                .doOnNext(item -> applyStatus(message, itemToUpdate, item));
    }

    /**
     * Has a side effect: each non-matching item becomes itemToUpdate. At a match, the holder
     * therefore has the item just before it in the list, which is the next newer message.
     */
    private static Boolean isSameKey(Message message, ConversationItem[] itemToUpdate,
                                     ConversationItem conversationItem) {
        boolean isKeySame = message.getKey().equals(conversationItem.getKey());

        if (!isKeySame) {
            itemToUpdate[0] = conversationItem;
        }

        return isKeySame;
    }

    private static Boolean isConversationItem(ScreenItem screenItem) {
        return screenItem instanceof ConversationItem;
    }

    private static ConversationItem asConversationItem(ScreenItem screenItem) {
        return (ConversationItem) screenItem;
    }

    /**
     * Applies the stored status. If an item was held and the new status is neither sending nor
     * empty, that item's date is shown and refreshed. The holder is then cleared, so a later match
     * only sees items after this one.
     */
    private void applyStatus(Message message, ConversationItem[] itemToUpdate,
                             ConversationItem conversationItem) {
        conversationItem.setStatus(message.getStatus());
        if (itemToUpdate[0] != null) {
            boolean updateTimestampValue = !statusSending.equals(conversationItem.getStatus()) &&
                    !TextUtils.isEmpty(conversationItem.getStatus());

            if (updateTimestampValue) {
                itemToUpdate[0].setDateVisible(true);
                itemChangeSubject.onNext(itemToUpdate[0]);
            }
        }

        itemToUpdate[0] = null;
        itemChangeSubject.onNext(conversationItem);
    }

    private Boolean containsItem(ConversationItem conversationItem) {
        return items.indexOf(conversationItem) >= 0;
    }

    private static Boolean isMessageNotNull(Message message) {
        return message != null;
    }

    /**
     * Only messages whose sender id equals the current nick pass. This needs nickSubject to hold a
     * value.
     */
    private Boolean isOwnMessage(Message message) {
        return nickSubject
                .getValue()
                .equals(message.getSenderId());
    }

    private static void consumeMessage(Message message) {
        // no-op
    }

    /**
     * For an incoming message, queues its server id for the read receipt and posts the nick as a
     * TextEvent.
     */
    private void onMessageRead(Message message) {
        readIdSubject.onNext(message.getServerId());
        messageBus.post(new TextEvent(nickSubject.getValue()));
    }

    private Boolean hasKey(MessageTextHolder textEvent) {
        return nickSubject.hasValue();
    }

    /**
     * A notification adds its message only when its text equals the current nick; hasKey checks
     * first that a nick exists.
     */
    private Boolean isKeyMatching(MessageTextHolder textEvent) {
        return nickSubject.getValue().equals(textEvent.getText());
    }

    private void logTick(Long aLong) {
        MessageTextHolder.log(this, "tick " + (aLong));
    }

    /**
     * Every 15 seconds on the main thread, each item is cast to ConversationItem and notifyChange
     * is called, so its bindings refresh.
     */
    private rx.Observable<List<ConversationItem>> loadItemsOnTick(Long aLong) {
        return rx.Observable.from(items)
                .map(ConversationPresenter::asItem)
                .doOnNext(android.databinding.BaseObservable::notifyChange)
                .toList();
    }

    private static ConversationItem asItem(ScreenItem item) {
        return (ConversationItem) item;
    }

    private void logEmptyTick(List<ConversationItem> list) {
        MessageTextHolder.log(this, "ticke ");
    }

    private static Boolean identityBoolean(Boolean b1) {
        return b1;
    }

    private ConversationVipItem createVipItem() {
        return new ConversationVipItem(currentProfile.getColor(), currentProfile.getNick(), currentProfile
                .getTitle());
    }

    /**
     * Own messages have an empty sender id or one equal to the user id. They take defaultProfile's
     * avatar and nick, and the others take currentProfile's. Type image builds an ImageItem with
     * thumbnail and full image, and anything else builds a MessageItem with the text. Both keep
     * the key so status updates can find them.
     */
    private ConversationItem toItem(final Message data) {
        final boolean senderIsMe = TextUtils.isEmpty(data.getSenderId()) || SnackbarStyler
                .equalsSafe(UserProfile.INSTANCE.getUserId(), data.getSenderId());
        final String status = data.getStatus();

        ConversationItem item;
        if ("image".equals(data.getType())) {
            item = new ImageItem(
                    data.getThumbnail(),
                    data.getImage(),
                    (senderIsMe ? defaultProfile : currentProfile).getAvatar(),
                    (senderIsMe ? defaultProfile : currentProfile).getNick(),
                    senderIsMe,
                    data.getCreatedAt(),
                    true,
                    status,
                    data.getKey()
            );
        } else {
            item = new MessageItem(
                    data.getText(),
                    (senderIsMe ? defaultProfile : currentProfile).getAvatar(),
                    (senderIsMe ? defaultProfile : currentProfile).getNick(),
                    senderIsMe,
                    data.getCreatedAt(),
                    true,
                    status,
                    data.getKey()
            );
        }
        return item;
    }

    /**
     * Opens the gallery picker with request code 23; the result comes back through the gallery
     * chain in attach.
     */
    private void openGallery() {
        Intent result = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        eventBus.post(new ActivityResult(result, 23));
    }
}
