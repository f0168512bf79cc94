/*
 * Receives Firebase push messages and handles each one according to its "message_key" data value.
 * Chat messages, reminders and chat invitations are saved through RealmChatRepository and then
 * announced on the event bus. Apart from messages keyed COMMUNICATION_BETWEEN_SENDERS, they also
 * raise a system notification when shouldNotify allows it and a vibration when vibrateIfEnabled
 * allows it. Subscription and avatar rejections either post a notification or emit a bus item,
 * depending on whether the app is in the foreground. The injected fields are filled in onCreate
 * and read by onMessageReceived and its helpers. The static show and cancel methods share five
 * fixed notification IDs, so each kind of notification replaces the previous one of its kind
 * rather than stacking.
 */
package pl.fenvitix.whitelabel.services;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.apache.commons.lang3.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.RealmChatRepository;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.data.MessageHolder;
import pl.fenvitix.whitelabel.data.MessageTextHolder;
import pl.fenvitix.whitelabel.data.PictureHolder;
import pl.fenvitix.whitelabel.data.PokeHolder;
import pl.fenvitix.whitelabel.data.ReminderHolder;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.realm.Message;
import pl.fenvitix.whitelabel.models.realm.Reminder;
import pl.fenvitix.whitelabel.models.rest.GalleryPicture;
import pl.fenvitix.whitelabel.models.rest.ResponsePokeMatching;
import pl.fenvitix.whitelabel.server.ServerException;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.TaggedLogger;
import rx.subjects.BehaviorSubject;

public class CloudMessagingService extends FirebaseMessagingService {

    private static final String TAG = CloudMessagingService.class.getSimpleName();

    /**
     * Latest foreground state. shouldNotify posts notifications only while its current value is
     * false.
     */
    @Inject
    BehaviorSubject<Boolean> foregroundState;

    /**
     * Builds the URL of a rejected avatar from its picture id, used as the notification's large
     * icon.
     */
    @Inject
    AvatarUrls imageUrlProvider;


    /**
     * Receives a holder object after each successful save or rejection so that listeners can
     * update.
     */
    @Inject
    EventBus eventBus;

    @Inject
    TaggedLogger logger;



    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, after super.onCreate and before any message is handled,
        // because every injected field stays null until then.
        App.AppComponent service = ServiceLocator.getService(getApplicationContext());
        service.inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        String from = remoteMessage.getFrom();
        Map<String, String> data = remoteMessage.getData();

        logger.info(TAG, "onMessageReceived " + from + " " + data);


        // This key selects the branch below. An unknown or missing key matches no branch, so the
        // push is only logged.
        String messageKey = data.get("message_key");

        String userId = UserProfile.INSTANCE.getUserId();

        // TOKEN pushes are reported to Crashlytics as a ServerException and dropped. This check
        // runs even before the user check.
        if ("TOKEN".equals(messageKey)) {
            ServerException serverException = new ServerException("Session token receive via GCM");
            Crashlytics.logException(serverException);
            return;
        }

        // Every other key needs a logged-in user. With an empty user id the push is ignored,
        // including UPDATE_PROFILE.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // One timestamp serves as the fallback for message keys, server ids and send dates in all
        // branches below.
        long now = System.currentTimeMillis();

        if ("MOBILE_REMINDER".equals(messageKey)) {


            String type = data.get("type");
            String senderName = data.get("user_nick");
            String senderId = data.get("user_id");
            String text = data.get("text");
            String messageId = data.get("google.message_id");
            // Without a Firebase message id, the current time in hex becomes the key; for example,
            // a time of 255 ms gives "ff".
            if (TextUtils.isEmpty(messageId)) {
                messageId = Long.toHexString(now);
            }
            // A reminder needs its type plus the sender's id and nick. The text may be empty and
            // then shows as "-".
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(senderId) ||
                    TextUtils.isEmpty(senderName)) {
                return;
            }

            // Vibration happens before the reminder is saved, so it fires even when the save
            // fails.
            vibrateIfEnabled();

            showReminderNotification(messageId, type, userId, senderName, senderId, text);

        } else if ("COMMUNICATION_BETWEEN_SENDERS".equals(messageKey)) {

            // In this branch the peer's id and nick come from the recipient fields. The sender
            // field supplies senderName, which is the first argument of both Message constructors
            // below.
            String id = data.get("google.message_id");
            if (TextUtils.isEmpty(id)) {
                id = Long.toHexString(now);
            }
            // An absent messageHistoryId or sendDate falls back to now. A present but non-numeric
            // one throws NumberFormatException out of onMessageReceived.
            long serverId = data.containsKey("messageHistoryId") ? Long.parseLong(data.get("messageHistoryId")) : now;
            String imageLink = data.get("imageLink");
            String fullSizeImageLink = data.get("fullSizeImageLink");
            String text = data.get("text");

            String senderId = data.get("recipient");
            String senderName = data.get("sender");
            String senderNick = data.get("recipient_nick");
            long sendDate = data.containsKey("sendDate") ? Long.parseLong(data.get("sendDate")) : now;

            if (TextUtils.isEmpty(senderId) || TextUtils.isEmpty(senderNick) || TextUtils.isEmpty(senderName)) {
                return;
            }
            Message message = null;

            // Text takes priority over images. An image message needs both links; without text or
            // both links, no message is built and the push is dropped.
            if (!TextUtils.isEmpty(text)) {
                message = new Message(senderName, text);
            } else if (!TextUtils.isEmpty(fullSizeImageLink) && !TextUtils.isEmpty(imageLink)) {
                String endpointUrl = getResources().getString(R.string.endpoint_url);
                // substring(1) removes the first character of each link before it is appended to
                // the endpoint string from resources. The emptiness checks above keep substring
                // from throwing.
                message = new Message(senderName, senderId,senderNick, endpointUrl + imageLink.substring(1), endpointUrl + fullSizeImageLink.substring(1));

            }
            // Messages from this branch are stored already marked read and raise no notification
            // or vibration. The bus event fires only if the repository accepts the message.
            if (message != null) {
                message.setKey(id);
                clearUserNotifications(senderId);
                message.setServerId(serverId);
                message.setCreatedAt(sendDate);
                message.setRead(true);
                if(RealmChatRepository.receiveMessage(message, senderId, senderNick)) {
                    eventBus.emit(new MessageTextHolder(message, senderId));
                }

            }
        }else if ("COMMUNICATION_BETWEEN_CHATTERS".equals(messageKey)) {
            String id = data.get("google.message_id");

            if (TextUtils.isEmpty(id)) {
                id = Long.toHexString(now);
            }
            String imageLink = data.get("imageLink");
            String fullSizeImageLink = data.get("fullSizeImageLink");
            String text = data.get("text");
            long serverId = data.containsKey("messageHistoryId") ? Long.parseLong(data.get("messageHistoryId")) : now;
            // Here "sender" and "sender_nick" name the peer, and the current user id is passed
            // first to the Message constructors below.
            String senderId = data.get("sender");
            String senderNick = data.get("sender_nick");
            long sendDate = data.containsKey("sendDate") ? Long.parseLong(data.get("sendDate")) : now;

            // Test shortcuts that only apply to the stage build
            if ("stage".equalsIgnoreCase("prod") && text != null && text.startsWith("reminder")) {
                showReminderNotification(id, "USER_CHECKED_PROFILE", userId, data.get("sender_nick"), data.get("sender"), data.get("text"));
                return;
            }

            if ("stage".equalsIgnoreCase("prod") && text != null && text.startsWith("poke")) {
                ResponsePokeMatching responsePokeMatching = new ResponsePokeMatching();
                responsePokeMatching.setViewed(false);
                responsePokeMatching.setPokeImageUid("bc02364f5cb9489b98c0078e566d2e80");
                responsePokeMatching.setSenderId(data.get("sender"));
                responsePokeMatching.setRecipientId(userId);
                responsePokeMatching.setId(System.currentTimeMillis());
                responsePokeMatching.setPokeButtonText("test");
                responsePokeMatching.setPokeMatchingScore((int) (50 + System.currentTimeMillis() / 50));
                responsePokeMatching.setPokeMessageText(data.get("text"));
                responsePokeMatching.setColour("#909090");
                if(RealmChatRepository.saveMatchingSafely(responsePokeMatching, data.get("sender_nick"))) {
                    if (shouldNotify()) {
                        showChatInvitationNotification(getApplicationContext(), senderId);
                    }

                    vibrateIfEnabled();

                    eventBus.emit(new PokeHolder(senderId, data.get("sender_nick")));
                }else{
                    logger.verbose(TAG, "receive poke but can't save " + responsePokeMatching.getId() + " " + data.get("sender_nick") + " " + senderId);
                }
                return;
            }


            // Without a sender id, nick or user id, the push is dropped before anything is stored.
            if (TextUtils.isEmpty(senderId) || TextUtils.isEmpty(senderNick) || TextUtils.isEmpty(userId)) {
                return;
            }
            Message message = null;

            if (!TextUtils.isEmpty(text)) {
                message = new Message(userId, senderId, senderNick,text);
            } else if (!TextUtils.isEmpty(fullSizeImageLink) && !TextUtils.isEmpty(imageLink)) {
                String endpointUrl = getResources().getString(R.string.endpoint_url);
                // Links are joined to the endpoint the same way as in the previous branch.
                message = new Message(userId, senderId, senderNick,endpointUrl + imageLink.substring(1), endpointUrl + fullSizeImageLink.substring(1));

            }

            if (message != null) {

                if(id != null){
                    message.setKey(id);
                }
                // The server id and send date fall back to the shared timestamp when absent, as in
                // the previous branch.
                message.setServerId(serverId);
                message.setCreatedAt(sendDate);
                // Fetches the sender's profile if the repository marks it invalid. This happens
                // before the notification lines are built.
                clearUserNotifications(message.getSenderId());
                // The repository returns the lines to show for this message, or null. On null,
                // nothing is notified, emitted or vibrated.
                List<CharSequence> list = RealmChatRepository.buildNotificationLines(message, true);


                if (list != null) {
                    if (shouldNotify()) {
                        // An image-only message has empty text, so a resource string is shown as
                        // the body.
                        String messageText = TextUtils.isEmpty(message.getText()) ? getString(R.string.new_picture_reveive) : message.getText();
                        // list.size() is passed as count. One line makes the tap open the chat
                        // directly; more lines open the messages view. The list is non-null here,
                        // as showMessageNotification requires.
                        CloudMessagingService.showMessageNotification(getApplicationContext(), message.getSenderName(), messageText, message.getSenderId(), list.size(), list, null);
                    }
                    eventBus.emit(new MessageHolder(message));
                    vibrateIfEnabled();
                }

            }
        } else if ("SUBSCRIPTION_REJECT".equals(messageKey)) {
            // Refreshes the profile first. When backgrounded it posts a notification; in the
            // foreground it emits a single ButtonItem whose text is the title and the message
            // joined by a newline.
            MintService.updateProfile(getApplicationContext());
            vibrateIfEnabled();
            if (shouldNotify()) {
                showRejectedNotification(getApplicationContext(), getString(R.string.subscription_rejected), getString(R.string.subscription_rejected_message), logger);
            } else {
                eventBus.emit(new ButtonItem(String.format("%1$s\n%2$s", getString(R.string.subscription_rejected), getString(R.string.subscription_rejected_message))));
            }
        } else if ("AVATAR_REJECTED".equals(messageKey)) {
            String pictureId = data.get("avatar_id");
            if (StringUtils.isEmpty(pictureId)) {
                return;
            }
            // A null result means nothing was recorded, and then no vibration, notification or
            // event follows.
            GalleryPicture picture = RealmChatRepository.addToRejected(pictureId);
            if (picture != null) {
                vibrateIfEnabled();
                if (shouldNotify()) {
                    // The icon URL is built from the rejected picture id and downloaded inside
                    // showAvatarNotification.
                    showAvatarNotification(getApplicationContext(), getString(R.string.avatar_rejected), getString(R.string.avatar_rejected_message), imageUrlProvider.customUrl(pictureId), logger);
                } else {
                    eventBus.emit(new PictureHolder(picture));
                }
            }
        } else if ("CHAT_INVITATION".equals(messageKey)) {

            String senderId = data.get("sender");
            String senderNick = data.get("sender_nick");

            ResponsePokeMatching responsePokeMatching = new ResponsePokeMatching();
            // pokeId and pokeMatchingScore are parsed before the sender checks. A missing or
            // non-numeric value throws NumberFormatException even for a push that the check below
            // would drop.
            responsePokeMatching.setId(Long.parseLong(data.get("pokeId")));
            responsePokeMatching.setSenderId(senderId);
            responsePokeMatching.setRecipientId(userId);
            // The colour, texts and image uid are copied unchecked and may be null.
            responsePokeMatching.setColour(data.get("pokeColor"));
            responsePokeMatching.setPokeMessageText(data.get("pokeMessageText"));
            responsePokeMatching.setPokeButtonText(data.get("pokeButtonText"));
            responsePokeMatching.setPokeImageUid(data.get("pokeImageUid"));
            responsePokeMatching.setPokeMatchingScore(Integer.parseInt(data.get("pokeMatchingScore")));

            if (TextUtils.isEmpty(senderId) || TextUtils.isEmpty(senderNick) || TextUtils.isEmpty(userId)) {
                return;
            }

            clearUserNotifications(senderId);
            // Only a successfully saved invitation notifies, vibrates and emits a PokeHolder.
            // Otherwise only a verbose log line is written.
            if(RealmChatRepository.saveMatchingSafely(responsePokeMatching, senderNick)) {
                if (shouldNotify()) {
                    showChatInvitationNotification(getApplicationContext(), senderId);
                }

                vibrateIfEnabled();

                eventBus.emit(new PokeHolder(senderId, senderNick));

            }else{
                logger.verbose(TAG, "receive poke but can't save " + responsePokeMatching.getId() + " " + senderNick + " " + senderId);
            }
        } else if ("UPDATE_PROFILE".equals(messageKey)) {
            // Only refreshes the profile; no notification, vibration or event follows.
            MintService.updateProfile(getApplicationContext());
        }

    }

    // Vibrates unless notifications are off, do-not-disturb is active or the ringer is silent
    private void vibrateIfEnabled() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);


        // The app's own notification setting is checked first and overrides every system state.
        if (!MintSettings.INSTANCE.getNotifications()) {
            return;
        }

        // On Android 6.0 and later, any interruption filter other than INTERRUPTION_FILTER_ALL,
        // meaning any do-not-disturb level, suppresses vibration. A silent ringer does as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_ALL) {
                return;
            }
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                return;
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Before 6.0 the interruption-filter API does not exist, so the global zen_mode
                // setting is read instead. Any non-zero value counts as do-not-disturb.
                if (Settings.Global.getInt(getContentResolver(), "zen_mode") != 0) {
                    return;
                }
            } catch (Settings.SettingNotFoundException e) {
                // If the setting does not exist, vibration is not blocked by it.
                e.printStackTrace();
            }

            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                return;
            }
        } else {
            // Below 5.0 only the ringer mode is checked. Vibrate mode is not silent, so the pulse
            // still fires.
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                return;
            }
        }

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A single 400 millisecond pulse.
        vibrator.vibrate(400);
    }

    /**
     * Requests a fresh profile for senderId only when the repository reports the stored one
     * invalid. It cancels no notification.
     */
    private void clearUserNotifications(String senderId) {
        if (!RealmChatRepository.isProfileValid(senderId)) {
            MintService.fetchUserProfile(getApplicationContext(), senderId);
        }
    }

    /**
     * Saves the reminder and, if that succeeds, posts a profile notification when backgrounded
     * (sender name as title, text as body) and always emits a ReminderHolder. A null from
     * addReminder means it was not saved, so only a verbose log follows.
     */
    private void showReminderNotification(String id, String type, String userId, String senderName, String senderId, String text) {
        clearUserNotifications(senderId);

        Reminder reminder = RealmChatRepository.addReminder(id, type, userId, senderId, senderName, text);

        if (reminder != null) {
            if (shouldNotify()) {
                showProfileNotification(getApplicationContext(), senderName, text, senderId);
            }
            eventBus.emit(new ReminderHolder(reminder));
        }else{
            logger.verbose(TAG, "receive reminder but can't save " + type + " " + senderName + " " + senderId + " " + text);
        }
    }


    /**
     * Posts notification 111113 with the rejected avatar as its large icon. Glide's get() blocks
     * the calling thread until the image loads or fails; onMessageReceived runs on a worker
     * thread, where such a blocking load is allowed.
     */
    private static void showAvatarNotification(Context context, String title, String body, String imageUrl, TaggedLogger logger) {


        int height = context.getResources().getDimensionPixelSize(R.dimen.notification_icon_size);

        Bitmap bitmap = null;

        try {
            // Loads a square bitmap of notification_icon_size pixels per side. If loading fails,
            // bitmap stays null and the launcher icon is used instead.
            bitmap = Glide.with(context)
                    .load(imageUrl)
                    .asBitmap().into(height, height).get();
        } catch (ExecutionException | InterruptedException e) {
            logger.error("Rejected icon", "load image error", e);
        }


        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later a notification needs a channel, so the channel is
            // registered before every post.
            notificationManager.createNotificationChannel(createNotificationChannel(context));
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder
                (context, context.getString(R.string.notification_channel_id))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title == null ? "-" : title)
                .setAutoCancel(true)
                .setLargeIcon(bitmap == null ? BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher) : bitmap)
                .setContentText(body == null ? "-" : body);

        Intent profileIntent = new Intent(context, UserProfileActivity.class);

        Intent parentIntent = new Intent(context, MainActivity.class);

        // Parent first, so pressing back from the opened screen returns to MainActivity. Every
        // notification here but the profile one uses request code 33 with FLAG_UPDATE_CURRENT. A matching earlier
        // PendingIntent has its extras replaced rather than a new one being created.
        PendingIntent parentPendingIntent =
                PendingIntent.getActivities(context, 33, new Intent[]{parentIntent, profileIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(parentPendingIntent);
        // The fixed ID 111113 is also cleared by cancelUserNotification. A later avatar rejection
        // replaces this notification.
        notificationManager.notify(111113, notificationBuilder.build());
    }

    /**
     * Posts text notification 111116, which expands to the full body through BigTextStyle. Tapping
     * it opens MainActivity alone.
     */
    private static void showRejectedNotification(Context context, String title, String body, TaggedLogger logger) {


        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(createNotificationChannel(context));
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder
                (context, context.getString(R.string.notification_channel_id))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title == null ? "-" : title)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setContentText(body == null ? "-" : body);

        Intent parentIntent = new Intent(context, MainActivity.class);
        PendingIntent parentPendingIntent =
                PendingIntent.getActivities(context, 33, new Intent[]{parentIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(parentPendingIntent);
        // 111116 has no dedicated cancel method and is cleared only by cancelAllNotifications.
        notificationManager.notify(111116, notificationBuilder.build());
    }


    /**
     * Posts notification 111114, which opens ProfileActivity for senderId above MainActivity
     * without opening the chat. Its request code equals its notification ID rather than 33, so its
     * PendingIntent is not matched with the other notifications'.
     */
    public static void showProfileNotification(Context context, String title, String body, String senderId) {

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(createNotificationChannel(context));
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder
                (context, context.getString(R.string.notification_channel_id))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title == null ? "-" : title)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentText(body == null ? "-" : body);

        Intent messageIntent = new Intent(context, ProfileActivity.class);
        messageIntent.putExtra(ProfileActivity.EXTRA_USER_ID, senderId);
        messageIntent.putExtra(ProfileActivity.EXTRA_OPEN_CHAT, false);

        Intent parentIntent = new Intent(context, MainActivity.class);
        PendingIntent parentPendingIntent =
                PendingIntent.getActivities(context, 111114, new Intent[]{parentIntent, messageIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(parentPendingIntent);
        notificationManager.notify(111114, notificationBuilder.build());
    }

    /**
     * Posts notification 111115 with fixed resource title and text. Tapping it opens only
     * MainActivity, with the sender id and the invitation flag as extras and no parent screen.
     */
    public static void showChatInvitationNotification(Context context, String senderId) {

        String pokeText = context.getString(R.string.chat_invitation_message);
        String title = context.getString(R.string.chat_invitation_title);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(createNotificationChannel(context));
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder
                (context, context.getString(R.string.notification_channel_id))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentText(pokeText);

        Intent messageIntent = new Intent(context, MainActivity.class);
        messageIntent.putExtra(MainActivity.EXTRA_SENDER_ID, senderId);
        messageIntent.putExtra(MainActivity.EXTRA_CHAT_INVITATION, true);
        PendingIntent parentPendingIntent =
                PendingIntent.getActivities(context, 33, new Intent[]{messageIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(parentPendingIntent);
        notificationManager.notify(111115, notificationBuilder.build());
    }

    /**
     * Posts message notification 111112, replacing any earlier one. count picks the tap target:
     * exactly 1 opens the chat with senderId, and any other value opens that user's message list.
     * lines must be non-null, and a null image falls back to the launcher icon.
     */
    public static void showMessageNotification(Context context, String title, String body, String senderId, int count, List<CharSequence> lines, Bitmap image) {

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(CloudMessagingService.createNotificationChannel(context));
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder
                (context, context.getString(R.string.notification_channel_id))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title == null ? "-" : title)
                .setAutoCancel(true)
                .setLargeIcon(image == null ? BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher) : image)
                .setContentText(body == null ? "-" : body);

        Intent messageIntent;

        if (count == 1) {
            messageIntent = new Intent(context, ProfileActivity.class);
            messageIntent.putExtra(ProfileActivity.EXTRA_USER_ID, senderId);
            messageIntent.putExtra(ProfileActivity.EXTRA_OPEN_CHAT, true);
        } else {
            messageIntent = new Intent(context, ProfileActivity.class);
            messageIntent.putExtra(ProfileActivity.EXTRA_USER_ID, senderId);
            messageIntent.putExtra(ProfileActivity.EXTRA_SHOW_MESSAGES, true);
        }

        Intent parentIntent = new Intent(context, MainActivity.class);
        PendingIntent parentPendingIntent =
                PendingIntent.getActivities(context, 33, new Intent[]{parentIntent, messageIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(parentPendingIntent);

        if (lines.size() > 1) {

            NotificationCompat.InboxStyle inboxStyle =
                    new NotificationCompat.InboxStyle();

            inboxStyle.setBigContentTitle(lines.get(0));

            for (int i = 1; i < lines.size(); i++) {
                inboxStyle.addLine(lines.get(i));
            }

            notificationBuilder.setStyle(inboxStyle);
            // The style object is already attached to the builder, so this setting still applies
            // when build() is called below.
            inboxStyle.setSummaryText("");
            notificationBuilder.setSubText(Integer.toString(lines.size()));
        }


        notificationManager.notify(111112, notificationBuilder.build());
    }

    /**
     * Defines the channel that every notification here posts to. Registering it again on each post
     * with the same id is treated by the system as an update of the existing channel, not a new
     * one.
     */
    @TargetApi(26)
    public static NotificationChannel createNotificationChannel(Context context) {

        NotificationChannel notificationChannel = new NotificationChannel(
                context.getString(R.string.notification_channel_id),
                context.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT);

        // Red lights and vibration are only the initial settings; once the channel exists, the
        // user controls them.
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        return notificationChannel;
    }

    /**
     * Each cancel method clears one fixed ID matching a show method: 111114 for the profile,
     * 111112 for messages, 111113 for the avatar and 111115 for the chat invitation.
     */
    public static void cancelProfileNotification(Context context) {
        NotificationManager notifManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        notifManager.cancel(111114);
    }

    public static void cancelMessageNotification(Context context) {
        NotificationManager notifManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        notifManager.cancel(111112);
    }
    public static void cancelUserNotification(Context context) {
        NotificationManager notifManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        notifManager.cancel(111113);
    }

    public static void cancelChatInvitationNotification(Context context) {
        NotificationManager notifManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        notifManager.cancel(111115);
    }

    /**
     * Clears all five IDs this class posts, including 111116, which has no cancel method of its
     * own.
     */
    public static void cancelAllNotifications(Context context) {
        cancelMessageNotification(context);
        cancelProfileNotification(context);
        cancelUserNotification(context);
        cancelChatInvitationNotification(context);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(111116);
    }

    /**
     * True only while the app is not in the foreground and the user's notification setting is on.
     * When it is false, callers skip the system notification.
     */
    private boolean shouldNotify() {
        return !foregroundState.getValue() && MintSettings.INSTANCE.getNotifications();
    }

}
