/*
 * Keeps the chat app's local state in Realm and exposes it as RxJava Observables through
 * ApiService: the user's own profile, conversations and their messages, other users' records,
 * reminders, pokes and matchings, search data and rejected gallery pictures. Each instance method
 * passes a lambda to RealmObservables.realmObservable or realmListObservable, which supplies the
 * Realm instance. The lambda reads or edits managed objects, and most results are then mapped to a
 * Boolean, a key or a ResponseStatus. The static methods open the default Realm themselves, wrap
 * their writes in their own begin, commit or cancel transaction, and close the instance in
 * finally. getOrCreateConversation serves both kinds of method, so a conversation is found or made
 * the same way everywhere, and several methods also update the process-wide UserProfile.INSTANCE.
 */
package pl.fenvitix.whitelabel.chat;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import rx.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.realm.Conversation;
import pl.fenvitix.whitelabel.models.realm.Message;
import pl.fenvitix.whitelabel.models.realm.Poke;
import pl.fenvitix.whitelabel.models.realm.RealmStatus;
import pl.fenvitix.whitelabel.models.realm.RejectedGalleryPictures;
import pl.fenvitix.whitelabel.models.realm.Reminder;
import pl.fenvitix.whitelabel.models.rest.AccountSecurity;
import pl.fenvitix.whitelabel.models.rest.Archive;
import pl.fenvitix.whitelabel.models.rest.ArchiveMessage;
import pl.fenvitix.whitelabel.models.rest.Avatar;
import pl.fenvitix.whitelabel.models.rest.BlockedUsers;
import pl.fenvitix.whitelabel.models.rest.Connection;
import pl.fenvitix.whitelabel.models.rest.Connections;
import pl.fenvitix.whitelabel.models.rest.ExpectedRelation;
import pl.fenvitix.whitelabel.models.rest.Favourites;
import pl.fenvitix.whitelabel.models.rest.GalleryPicture;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.RequestSearch;
import pl.fenvitix.whitelabel.models.rest.ResponsePokeMatching;
import pl.fenvitix.whitelabel.models.rest.ResponsePokes;
import pl.fenvitix.whitelabel.models.rest.ResponseStatus;
import pl.fenvitix.whitelabel.models.rest.SearchResult;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.utils.Log2;

public class RealmChatRepository implements ApiService {


    /**
     * Finds or makes both the receiver's UserInfo and the owner-to-receiver Conversation, and
     * returns the managed conversation. The conversation is looked up by
     * Conversation.createKey(ownerId, receiverId). A new conversation starts in state 2, while an
     * existing one keeps its state and is only re-linked to the user record. An empty
     * receiverNick, as passed by the archive methods and fetchToken, leaves an existing nick
     * untouched. The method writes to the Realm, so it must run where the instance accepts writes.
     */
    private static Conversation getOrCreateConversation(String ownerId, String receiverId, String receiverNick, Realm instance) {
        UserInfo user = instance.where(UserInfo.class)
                .equalTo("userId", receiverId)
                .findFirst();
        if (user == null) {
            // A user missing from the Realm is created with whatever nick was given, even an empty
            // one.
            user = instance.copyToRealmOrUpdate(new UserInfo(receiverId, receiverNick));
        } else if (!TextUtils.isEmpty(receiverNick)) {
            user.setNick(receiverNick);
        }
        Conversation conversation = instance.where(Conversation.class)
                .equalTo("key", Conversation.createKey(ownerId, receiverId))
                .findFirst();
        if (conversation == null) {
            // State 2 is set only on creation. Callers that need another state, such as
            // saveArchive or fetchToken, overwrite it afterwards.
            conversation = instance.copyToRealmOrUpdate(new Conversation(ownerId, user));
            conversation.setState(2);
        } else {
            conversation.setUser(user);
        }
        return conversation;
    }


    @Override
    public Observable<MyProfile> getMyProfile() {
        return RealmObservables.realmObservable(instance -> {
            MyProfile profile = instance.where(MyProfile.class).findFirst();
            return profile != null ? instance.copyFromRealm(profile) : null;
        });
    }

    @Override
    public Observable<List<Message>> getMessages(final String key) {
        return RealmObservables.realmObservable(instance -> findConversation(key, instance))
                .map(conversation -> conversation.getItems().sort("createdAt", Sort.DESCENDING));
    }


    @Override
    public Observable<Boolean> deleteConversation(String ownerId) {
        return RealmObservables.realmObservable(instance -> {
            instance.delete(RequestSearch.class);
            instance.delete(SearchResult.class);
            instance.delete(RejectedGalleryPictures.class);
            instance.where(Conversation.class)
                    .equalTo("profileUserId", ownerId)
                    .findAll()
                    .deleteAllFromRealm();
            instance.where(Message.class)
                    .equalTo("ownerId", ownerId)
                    .findAll()
                    .deleteAllFromRealm();
            instance.where(Reminder.class)
                    .equalTo("ownerId", ownerId)
                    .findAll()
                    .deleteAllFromRealm();
            instance.where(Poke.class)
                    .equalTo("ownerId", ownerId)
                    .findAll()
                    .deleteAllFromRealm();


            // A blank MyProfile is written after the deletions, so later lookups of the first
            // MyProfile, as in getMyProfile or initData, still find a record.
            MyProfile myProfile = new MyProfile();
            instance.insertOrUpdate(myProfile);
            return myProfile;
        }).map(profile -> true);
    }


    @Override
    public Observable<Boolean> updateProfile(String userId,
                                      String nick,
                                      String sex,
                                      String age,
                                      String description,
                                      boolean locationAccept,
                                      String locationName,
                                      Double realLatitude,
                                      Double realLongitude,
                                      String zodiacSign,
                                      Collection<String> expectedRelations,
                                      String maritalStatus,
                                      String eyeColor,
                                      String hairColor) {
        return RealmObservables.realmObservable(instance -> {
            final MyProfile myProfile = instance.where(MyProfile.class)
                    .equalTo("userId", userId)
                    .findFirst();
            if (myProfile == null) {
                return null;
            }
            // The age is parsed before any field is set. A non-numeric age therefore throws
            // NumberFormatException before the profile is touched.
            int ageInt = Integer.parseInt(age);
            myProfile.setNick(nick);
            myProfile.setSex(sex);
            myProfile.setAge(ageInt);
            myProfile.setDescription(description);
            myProfile.setLocalizationAccept(locationAccept);
            myProfile.setRealLongitude(realLongitude);
            myProfile.setRealLatitude(realLatitude);
            myProfile.setCity(locationName);

            myProfile.getAdditionalInfo().setDescription(description);
            myProfile.getAdditionalInfo().setZodiacSign(zodiacSign);
            // The old ExpectedRelation objects are deleted from the Realm, not only unlinked, and
            // then one new object is added for each string. Example: relations [a, b] replaced by
            // [c] leaves one ExpectedRelation, c.
            final RealmList<ExpectedRelation> objectAdditionalInfoAdditionalInfoExpectedRelations = myProfile.getAdditionalInfo().getExpectedRelations();
            objectAdditionalInfoAdditionalInfoExpectedRelations.deleteAllFromRealm();
            for (String relation : expectedRelations) {
                objectAdditionalInfoAdditionalInfoExpectedRelations.add(new ExpectedRelation(relation));
            }
            myProfile.getAdditionalInfo().setMaritalStatus(maritalStatus);
            myProfile.getAdditionalInfo().setEyeColor(eyeColor);
            myProfile.getAdditionalInfo().setHairColor(hairColor);

            return myProfile;
        }).map(profile -> profile != null);
    }

    @Override
    public Observable<ResponseStatus> changePassword(String ownerId, String userId) {
        return RealmObservables.realmObservable(realm -> {
            boolean result = realm.where(Reminder.class)
                    .equalTo("ownerId", ownerId)
                    .equalTo("userId", userId)
                    .findAll()
                    .deleteAllFromRealm();
            RealmStatus realmStatus = new RealmStatus(result);
            return realmStatus;
        }).map(resp -> new ResponseStatus("OK"));
    }


    @Override
    public Observable<Boolean> saveProfile(String userId, String sex, int age, String nick) {
        return RealmObservables.realmObservable(instance -> {
            MyProfile myProfile = instance.where(MyProfile.class).equalTo("userId", userId).findFirst();
            if (myProfile == null) {
                return null;
            }
            myProfile.setNick(nick);
            // The avatar is reset only when the sex really changes and the current avatar is a
            // DEFAULT one; custom avatars are kept. Example: MALE to FEMALE with a DEFAULT avatar
            // gives Avatar("f1", "DEFAULT"). Any sex other than FEMALE gives "m1".
            if (!myProfile.getSex().equals(sex)) {
                myProfile.setSex(sex);
                if ("DEFAULT".equals(myProfile.getAvatar().getType())) {
                    String avatarCode = "FEMALE".equals(sex) ? "f1" : "m1";
                    myProfile.setAvatar(instance.copyToRealmOrUpdate(new Avatar(avatarCode, "DEFAULT")));
                }
            }
            myProfile.setAge(age);
            myProfile.setDefaultValues(false);
            return myProfile;
        }).map(profile -> profile != null);
    }

    @Override
    public Observable<Boolean> activateAccount(String userdId, String code) {
        return RealmObservables.realmObservable(instance -> {
            MyProfile myProfile = instance.where(MyProfile.class).equalTo("userId", userdId).findFirst();
            if (myProfile != null) {
                myProfile.setMobileRegistrationId(code);
            }
            return myProfile;
        }).map(profile -> profile != null);
    }

    @Override
    public Observable<Boolean> updateAvatar(String userId, String avatarCode) {
        return RealmObservables.realmObservable(instance -> {
            MyProfile myProfile = instance.where(MyProfile.class).equalTo("userId", userId).findFirst();
            if (myProfile == null) {
                return null;
            }
            myProfile.setWaitingCustomAvatar(avatarCode);
            return myProfile;
        }).map(profile -> profile != null);
    }

    @Override
    public Observable<Boolean> initData() {
        return RealmObservables.realmObservable(instance -> {
            if (instance.where(MyProfile.class).count() == 0) {
                instance.insertOrUpdate(new MyProfile());
                return new RealmStatus(true);
            } else {
                return new RealmStatus(false);
            }
        }).map(RealmStatus::getStatus);
    }

    @Override
    public Observable<Boolean> setFavourite2(String mobileRegistrationId, boolean hasSubscription) {
        return RealmObservables.realmObservable(instance -> {
            MyProfile myProfile = instance.where(MyProfile.class)
                    .equalTo("userId", mobileRegistrationId)
                    .findFirst();
            if (myProfile == null) {
                return new RealmStatus(false);
            }
            // The in-memory UserProfile flags are set here, inside the lambda, only after the
            // profile was found.
            UserProfile.INSTANCE.setVipAvtive(hasSubscription);
            UserProfile.INSTANCE.setVipModules(hasSubscription);
            myProfile.setHasSubscription(hasSubscription);
            // Only turning the subscription on sets the four VIP module flags. Passing false
            // clears the subscription flag but leaves the module flags as they were.
            if (hasSubscription) {
                myProfile.setVipEmoticon(true);
                myProfile.setVipGallery(true);
                myProfile.setVipMap(true);
                myProfile.setVipPhoto(true);
            }

            return new RealmStatus(true);
        }).map(realmStatus -> realmStatus.getStatus());
    }

    @Override
    public Observable<RequestSearch> getSearchRequest(String account, boolean restore) {
        return RealmObservables.realmObservable(instance -> {
            RequestSearch request = instance.where(RequestSearch.class).findFirst();
            if (request == null || restore) {
                MyProfile myProfile = instance.where(MyProfile.class).findFirst();
                request = new RequestSearch();
                request.resetToDefault(myProfile, account);
                instance.insertOrUpdate(request);
            } else {
                request = instance.copyFromRealm(request);
            }
            return request;
        });
    }

    @Override
    public Observable<RequestSearch> prepareSearch(RequestSearch request) {
        return RealmObservables.realmObservable(instance -> {
            instance.insertOrUpdate(request);
            return request;
        });
    }

    @Override
    public Observable<UserInfo> saveUserInfo(UserInfo userInfo) {
        return RealmObservables.realmObservable(instance -> {
            instance.insertOrUpdate(userInfo);
            return userInfo;
        });
    }

    @Override
    public Observable<MyProfile> saveProfile(MyProfile profile) {
        UserProfile.INSTANCE.setUserId(profile.getUserId());
        UserProfile.INSTANCE.setRegistrationParameter(profile.getRegistrationParameter());
        UserProfile.INSTANCE.setVipAvtive(profile.getHasSubscription());
        boolean vipGallery = profile.getVipGallery();
        boolean vipEmoticon = profile.getVipEmoticon();
        boolean vipPhoto = profile.getVipPhoto();
        boolean vipMap = profile.getVipMap();
        // VIP modules count as active only if all four module flags are set. Example: gallery,
        // emoticon and photo true with map false gives false.
        UserProfile.INSTANCE.setVipModules(vipGallery && vipEmoticon && vipPhoto && vipMap);
        return RealmObservables.realmObservable(instance -> {
            instance.insertOrUpdate(profile);
            return profile;
        });
    }

    @Override
    public Observable<Boolean> updateAccountSecurity(final AccountSecurity accountSecurity) {

        return RealmObservables.realmObservable(instance -> {
            MyProfile myProfile = instance.where(MyProfile.class).findFirst();
            if (myProfile != null) {
                myProfile.setHasPassword(true);
                if (!TextUtils.isEmpty(accountSecurity.getEmail())) {
                    myProfile.setEmailToConfirm(accountSecurity.getEmail());
                }
                if (!TextUtils.isEmpty(accountSecurity.getMsisdn())) {
                    myProfile.setMsisdnToConfirm(accountSecurity.getMsisdn());
                }
            }
            return myProfile;
        }).map(profile -> profile != null);
    }

    @Override
    public Observable<GalleryPicture> getGalleryPicture(String pictureId, String status) {
        return RealmObservables.realmObservable(instance -> {
            GalleryPicture picture = new GalleryPicture(pictureId, status);
            instance.insertOrUpdate(picture);
            return picture;
        });
    }

    @Override
    public Observable<Boolean> hideMessage(final String pictureId) {
        return RealmObservables.realmObservable(instance -> {
            GalleryPicture picture = instance.where(GalleryPicture.class)
                    .equalTo("pictureId", pictureId).findFirst();
            if (picture != null) {
                picture.deleteFromRealm();
            }
            return picture;
        }).map(galleryPicture -> true);
    }

    @Override
    public Observable<Boolean> saveArchive(final Context context, String ownerId, String receiverId, final Archive archive) {
        return RealmObservables.realmObservable(instance -> {
            Conversation conversation = getOrCreateConversation(ownerId, receiverId, "", instance);
            conversation.setState(1);

            final RealmList<Message> items = conversation.getItems();
            // deleteAllFromRealm removes the old messages from the database itself, not just from
            // this list, so none of them are left without a conversation.
            items.deleteAllFromRealm();
            for (ArchiveMessage message : archive.getMessages()) {
                // Chat invitations are never stored as messages. They still count toward the
                // archive size checked below.
                if (message.isChatInvitation()) {
                    continue;
                }


                Message newMessage = null;
                if( message.isImage() ){
                    // Image URLs from the archive are relative. They are prefixed with the
                    // endpoint_url string resource to make full addresses.
                    String thumbnail = context.getString(R.string.endpoint_url) + message.getImageThumbnailUrl();
                    String image = context.getString(R.string.endpoint_url) + message.getImageUrl();
                    newMessage =
                            new Message(ownerId, ownerId.equals(message.getSenderId()) ? "" : message.getSenderId(), "",
                                    thumbnail, image);
                }
                else{
                    newMessage =
                            new Message(ownerId, ownerId.equals(message.getSenderId()) ? "" : message.getSenderId(), "",
                                    message.getContent());
                }

                newMessage.setCreatedAt(message.getSendDate());
                newMessage.setUpdateAt(message.getSendDate());
                // Messages the owner sent always count as read. Other messages take the read flag
                // from the archive.
                newMessage.setRead(ownerId.equals(message.getSenderId()) || message.getRead());
                newMessage.setServerId(message.getId());
                Log2.info("store id", " " + message.getId());
                items.add(newMessage);
            }
            // A page of fewer than 10 archive entries sets firstMessageId to -1. Otherwise it
            // becomes the server id of the oldest stored message by updateAt, skipping temporary
            // messages whose serverId is 0. Example: 12 entries, 2 of them invitations, store 10
            // messages, and the oldest one's id is kept. If every stored message has serverId 0,
            // the value is 0.
            if (archive.getMessages().size() < 10) {
                conversation.setFirstMessageId(-1L);
            } else {
                RealmResults<Message> sortedMessages = items.where().notEqualTo("serverId", Long.valueOf(0L))
                        .findAllSorted("updateAt", Sort.ASCENDING);
                Message firstMessage = sortedMessages.isEmpty() ? null : sortedMessages.first();
                if( firstMessage != null )
                    conversation.setFirstMessageId(firstMessage.getServerId());
                else
                    conversation.setFirstMessageId(0L);
            }
            return conversation;
        }).map(c -> c != null);
    }

    @Override
    public Observable<Boolean> uploadArchive(Context context, String ownerId, String receiverId, Archive archive) {
        return RealmObservables.realmObservable(instance -> {
            Conversation conversation = getOrCreateConversation(ownerId, receiverId, "", instance);
            conversation.setState(1);

            final RealmList<Message> items = conversation.getItems();

            for (ArchiveMessage message : archive.getMessages()) {
                //jeśli juz jest to zaaktualizuj godzine
                Message oldMessage = instance.where(Message.class).equalTo("serverId", Long.valueOf(message.getId())).findFirst();
                if (oldMessage != null) {
                    oldMessage.setCreatedAt(message.getSendDate());
                    continue;
                }
                if (message.isChatInvitation()) {
                    continue;
                }

                Message newMessage = null;
                if( message.isImage() ){
                    String thumbnail = context.getString(R.string.endpoint_url) + message.getImageThumbnailUrl();
                    String image = context.getString(R.string.endpoint_url) + message.getImageUrl();
                    newMessage =
                            new Message(ownerId, ownerId.equals(message.getSenderId()) ? "" : message.getSenderId(), "",
                                    thumbnail, image);
                }
                else{
                    newMessage =
                            new Message(ownerId, ownerId.equals(message.getSenderId()) ? "" : message.getSenderId(), "",
                                    message.getContent());
                }

                newMessage.setCreatedAt(message.getSendDate());
                newMessage.setUpdateAt(message.getSendDate());
                // Here the read flag comes only from the archive, even for the owner's own
                // messages. saveArchive treats those as read.
                newMessage.setRead(message.getRead());
                newMessage.setServerId(message.getId());
                Log2.info("store id", " " + message.getId());
                items.add(newMessage);
            }
            // Same threshold as saveArchive, but the oldest message is chosen by createdAt. The
            // search covers the merged list, including messages stored before this call.
            if (archive.getMessages().size() < 10) {
                conversation.setFirstMessageId(-1L);
            } else {
                RealmResults<Message> sortedMessages = items.where().notEqualTo("serverId", Long.valueOf(0L)).findAllSorted("createdAt", Sort.ASCENDING);
                Message firstMessage = sortedMessages.isEmpty() ? null : sortedMessages.first();
                if( firstMessage != null )
                    conversation.setFirstMessageId(firstMessage.getServerId());
                else
                    conversation.setFirstMessageId(0L);
            }
            return conversation;
        }).map(c -> c != null);
    }

    @Override
    public Observable<String> getConversationKey(String ownerId, String receiverId, String receiverNick) {
        return RealmObservables.realmObservable(instance -> openConversation(ownerId, receiverId, receiverNick, instance))
                .map(Conversation::getKey);
    }

    @Override
    public Observable<String> fetchToken(String account, String receiverId) {
        return RealmObservables.realmObservable(instance -> {
            Conversation conversation = getOrCreateConversation(account, receiverId, "", instance);
            conversation.setFirstMessageId(-1L);
            conversation.setState(1);
            return conversation;
        }).map(Conversation::getKey);
    }

    @Override
    public Observable<List<UserInfo>> saveFavourites(Favourites favourites) {
        return RealmObservables.realmObservable(instance -> {
            RealmResults<UserInfo> all = instance.where(UserInfo.class).equalTo("favourite", Boolean.valueOf(true)).findAll();
            for (UserInfo userInfo : all) {
                userInfo.setFavourite(false);
            }
            instance.insertOrUpdate(favourites);
            return favourites;
        })
                .map(Favourites::getUsers);
    }

    @Override
    public Observable<Message> saveMessage(Message newMessage, final String key) {
        return RealmObservables.realmObservable(instance -> {
            Conversation conversation = instance.where(Conversation.class).equalTo("key", key).findFirst();
            conversation.setUpdateAt(newMessage.getUpdateAt());
            Message managedMessage = instance.copyToRealm(newMessage);
            conversation.getItems().add(0, managedMessage);
            return newMessage;
        });
    }

    @Override
    public Observable<Message> updateMessageId(final String key, String tempKey, Long id) {
        return RealmObservables
                .realmObservable(instance -> {
                    Message message = instance.where(Message.class).equalTo("key", tempKey).findFirst();
                    message.setServerId(id);
                    return message;
                });
    }

    @Override
    public Observable<Message> updateMessageStatus(final String key, String tempKey, String status) {
        return RealmObservables
                .realmObservable(instance -> {
                    Message message = instance.where(Message.class).equalTo("key", tempKey).findFirst();
                    message.setStatus(status);
                    message.setUpdateAt( System.currentTimeMillis() );
                    return message;
                });
    }

    @Override
    public Observable<List<UserInfo>> saveBlockedUsers(BlockedUsers usersList) {
        return RealmObservables.realmObservable(instance -> {
            RealmResults<UserInfo> all = instance.where(UserInfo.class).equalTo("blocked", Boolean.valueOf(true)).findAll();
            for (UserInfo userInfo : all) {
                userInfo.setBlocked(false);
            }
            instance.insertOrUpdate(usersList);
            return usersList;
        })
                .map(BlockedUsers::getUsers);
    }

    @Override
    public Observable<UserInfo> getUserInfo(String userId, boolean blocked) {
        return RealmObservables.realmObservable(instance -> {
            UserInfo userInfo = instance.where(UserInfo.class).equalTo("userId", userId).findFirst();
            userInfo.setBlocked(blocked);

            return instance.copyFromRealm(userInfo);
        });
    }

    @Override
    public Observable<UserInfo> getProfileInfo(String userId, boolean favaourite) {
        return RealmObservables.realmObservable(instance -> {
            UserInfo userInfo = instance.where(UserInfo.class).equalTo("userId", userId).findFirst();
            userInfo.setFavourite(favaourite);
            return instance.copyFromRealm(userInfo);
        });
    }

    @Override
    public Observable<Boolean> setMessagesRead(Long... messages) {
        return RealmObservables
                .realmListObservable(instance -> {
                    final RealmResults<Message> c = instance.where(Message.class).in("serverId", messages).findAll();
                    for (Message message : c) {
                        // Objects that are no longer valid, such as ones deleted during iteration,
                        // are skipped because writing to them would throw.
                        if( message.isValid() )
                            message.setRead(true);
                    }
                    return c;
                })
                .map(results -> true);
    }

    @Override
    public Observable<List<Conversation>> getConversations(String userId) {
        return RealmObservables.realmListObservable(instance ->
                        instance.where(Conversation.class)
                                .equalTo("profileUserId", userId)
                                .findAllSorted("updateAt", Sort.DESCENDING)
        );
    }

    @Override
    public Observable<List<UserInfo>> getContacts() {
        return RealmObservables.realmListObservable(instance -> instance.where(UserInfo.class)
                .equalTo("favourite", Boolean.valueOf(true))
                .findAllSorted("nick")
        );
    }

    @Override
    public Observable<List<UserInfo>> getOnlineUsers() {
        return RealmObservables.realmListObservable(instance -> instance.where(UserInfo.class)
                .equalTo("blocked", Boolean.valueOf(true))
                .findAllSorted("nick"));
    }

    @Override
    public Observable<List<UserInfo>> searchUsers(String account) {
        return RealmObservables.realmListObservable(instance -> {
            final Iterator<Reminder> it = instance.where(Reminder.class)
                    .equalTo("ownerId", account)
                    .findAllSorted("createdAt", Sort.DESCENDING)
                    .where()
                    .distinct("userId")
                    .iterator();
            List<UserInfo> userList = new LinkedList<>();
            while (it.hasNext()) {
                Reminder notif = it.next();
                final UserInfo user = getOrCreateUserInfo(instance, notif.getUserId(), notif.getUserName());
                userList.add(user);
            }
            return userList;
        });
    }

    @Override
    public Observable<Boolean> removeOldReminders(String userId) {
        return RealmObservables.realmObservable(instance ->
                {
                    final boolean deleted = instance.where(Reminder.class)
                            .lessThan("createdAt", System.currentTimeMillis() - 48 * 60 * 60 * 1000)
                            .findAll()
                            .deleteAllFromRealm();
                    return new RealmStatus(deleted);
                }
        ).map(realmStatus -> realmStatus.getStatus());
    }

    @Override
    public Observable<List<UserInfo>> getUsersByFilter(String userId, boolean viewed) {
        return RealmObservables.realmListObservable(instance -> {
            RealmResults<ResponsePokeMatching> result = viewed ?
                    instance.where(ResponsePokeMatching.class)
                            .equalTo("recipientId", userId)
                            .findAllSorted("id", Sort.DESCENDING)
                    : instance.where(ResponsePokeMatching.class)
                    .equalTo("senderId", userId)
                    .findAllSorted("id", Sort.DESCENDING);
            final Iterator<ResponsePokeMatching> iterator = result.iterator();
            List<UserInfo> list = new LinkedList<>();
            while (iterator.hasNext()) {
                ResponsePokeMatching next = iterator.next();
                final UserInfo user = getOrCreateUserInfo(instance, viewed ? next.getSenderId() : next.getRecipientId(), "");
                // This overrides the pokeViewed value set by getOrCreateUserInfo. Sent matchings
                // always count as viewed, while received ones reflect their own viewed flag.
                user.setPokeViewed(!viewed || next.getViewed());
                list.add(user);
            }
            return list;
        });
    }

    @Override
    public Observable<Boolean> unblockUser(String userInfo) {
        return RealmObservables.realmObservable(instance -> {
            final RealmResults<Reminder> reminders = instance.where(Reminder.class)
                    .equalTo("ownerId", userInfo)
                    .findAll();
            for (Reminder reminder : reminders) {
                reminder.setRead(true);
            }
            return new RealmStatus(true);
        }).map(RealmStatus::getStatus);
    }

    @Override
    public Observable<ResponsePokeMatching> checkPokeMatching(String ownerId, String userId) {
        return RealmObservables.realmObservable(instnce ->
                instnce.where(ResponsePokeMatching.class)
                        .equalTo("senderId", ownerId)
                        .equalTo("recipientId", userId)
                        .findFirst());
    }

    @Override
    public Observable<Boolean> acknowledgePokeMatching(ResponsePokeMatching response) {
        return RealmObservables.realmObservable(instance -> {

            instance.insertOrUpdate(response);

            return new RealmStatus(true);
        }).map(realmStatus -> true);
    }

    @Override
    public Observable<Boolean> removeMessage(Long serverId) {
        return RealmObservables.realmObservable(instance -> {
            final ResponsePokeMatching pokes = instance.where(ResponsePokeMatching.class).equalTo("id", serverId).findFirst();
            pokes.setViewed(true);
            return new RealmStatus(true);
        }).map(RealmStatus::getStatus);
    }

    @Override
    public Observable<ResponseStatus> verifyCode(String ownerId, String userId) {
        return RealmObservables.realmObservable(instance -> {
            final RealmResults<Poke> allPokes = instance.where(Poke.class)
                    .equalTo("ownerId", ownerId)
                    .equalTo("userId", userId)
                    .findAll();
            return new RealmStatus(allPokes.deleteAllFromRealm());
        }).map(integer -> new ResponseStatus("OK"));
    }

    @Override
    public Observable<ResponseStatus> checkStatus(final String key) {
        return RealmObservables.realmObservable(instance -> {
            Conversation conversation = instance.where(Conversation.class)
                    .equalTo("key", key)
                    .findFirst();
            if (conversation != null) {
                final RealmList<Message> list = conversation.getItems();
                // Each pass creates a fresh iterator and deletes the first message. Deleting a
                // managed object also removes it from every RealmList holding it, so the list
                // shrinks until the loop ends.
                while (list.iterator().hasNext()) {
                    list.iterator().next().deleteFromRealm();
                }
                conversation.getItems().clear();
                conversation.setState(1);
                conversation.setFirstMessageId(-1L);
            }
            return conversation;
        }).map(conversation -> new ResponseStatus("OK"));
    }


    @Override
    public Observable<ResponsePokeMatching> requestPokeMatching(final Context context, final String userId, String profileId) {
        return RealmObservables.realmObservable(instance-> {
            ResponsePokeMatching data = instance.where(ResponsePokeMatching.class)
                    .equalTo("senderId", userId)
                    .equalTo("recipientId", profileId)
                    .or().equalTo("senderId", profileId)
                    .equalTo("recipientId", userId)
                    .findFirst();
            if (data != null) {
                data = instance.copyFromRealm(data);
            } else
                return null;
            return data;
        });
    }


    @Override
    public Observable<List<String>> getCountries() {
        return RealmObservables
                .realmListObservable(instance -> {
                    RejectedGalleryPictures rejected = instance.where(RejectedGalleryPictures.class).findFirst();
                    if( rejected == null )
                        return new ArrayList<>();

                    rejected.setRead(true);
                    return instance.copyToRealm(rejected.getItems());
                })
                .flatMap(list -> Observable.from(list)
                        .map(item -> ((GalleryPicture) item).getPictureId())
                        .toList());
    }

    @Override
    public Observable<List<String>> getTags(final String account) {
        return RealmObservables
                .realmListObservable(instance -> instance.where(Message.class)
                        .equalTo("ownerId", account)
                        .equalTo("isRead", Boolean.valueOf(false))
                        .distinct("senderId"))
                .flatMap(results -> Observable
                        .from(results)
                        .map(id -> ((Message) id).getSenderId()).toList()
                );
    }

    @Override
    public Observable<Long> getUnreadCount(String ownerId) {
        return RealmObservables.realmObservable(instance -> {
            long count = instance.where(Message.class)
                    .equalTo("ownerId", ownerId)
                    .equalTo("isRead", Boolean.valueOf(false))
                    .count();
            return new RealmStatus(count);
        }).map(RealmStatus::getCount);
    }


    @Override
    public Observable<SearchResult> searchUsers() {
        return RealmObservables
                .realmObservable(instance -> {

                    SearchResult result = instance.where(SearchResult.class).findFirst();
                    if (result == null) {
                        result = instance.copyToRealmOrUpdate(new SearchResult());
                    }
                    return result;
                });
    }

    @Override
    public Observable<Boolean> markAsRead(String userId) {
        return RealmObservables.realmObservable(instance -> {
            instance.delete(RequestSearch.class);
            instance.delete(SearchResult.class);
            instance.delete(RejectedGalleryPictures.class);
            return new RealmStatus(true);
        }).map(RealmStatus::getStatus);
    }

    @Override
    public Observable<Integer> countSearchResults(final SearchResult searchResult) {
        return RealmObservables
                .realmListObservable(instance -> {

                    SearchResult old = instance.where(SearchResult.class).findFirst();

                    if (old != null)
                        old.clearFlags();

                    // A user stays only if something marks it keep, or if it is blocked or a
                    // favourite. The pokes, reminders, the new result and conversations are each
                    // checked, so all of them must be marked before the delete below runs.
                    for (Poke poke : instance.where(Poke.class).findAll()) {
                        UserInfo u = getOrCreateUserInfo(instance, poke.getUserId(), poke.getUserName());
                        u.setKeep(true);
                        // getOrCreateUserInfo returns a detached copy, so the keep flag, together
                        // with the pokeViewed it computed, only reaches the Realm through this
                        // upsert.
                        instance.insertOrUpdate(u);
                    }

                    for (Reminder reminder : instance.where(Reminder.class).findAll()) {
                        UserInfo u = getOrCreateUserInfo(instance, reminder.getUserId(), reminder.getUserName());
                        u.setKeep(true);
                        instance.insertOrUpdate(u);
                    }
                    for (UserInfo userInfo : searchResult.getUsers()) {
                        userInfo.setKeep(true);
                    }

                    for (Conversation conversation : instance.where(Conversation.class).findAll()) {
                        UserInfo user = conversation.getUser();
                        if (user.isValid()) {
                            user.setKeep(true);
                        }
                    }
                    // The new result is upserted after its users were marked keep, so its stored
                    // users survive the deletion that follows.
                    instance.insertOrUpdate(searchResult);

                    instance.where(UserInfo.class)
                            .equalTo("blocked", Boolean.valueOf(false))
                            .equalTo("favourite", Boolean.valueOf(false)).equalTo("keep", Boolean.valueOf(false)).findAll().deleteAllFromRealm();
                    return searchResult.getUsers();
                })
                .map(results -> results.size());
    }


    @Override
    public Observable<Boolean> acknowledgePokes(ResponsePokes pokes) {
        return RealmObservables.realmObservable(instance -> {
            instance.delete(ResponsePokeMatching.class);
            instance.copyToRealm(pokes.getCollection());
            return new RealmStatus(true);
        }).map(realmStatus -> true);
    }

    @Override
    public Observable<Boolean> saveConnections(Connections connections) {
        return RealmObservables.realmObservable(instance -> {
            for (Connection connection : connections.getConnection()) {
                final UserInfo recipient = connection.getRecipient();
                if( recipient != null ) {
                    instance.copyToRealmOrUpdate(recipient);
                    // The server's last activity orders the conversations (getConversations sorts by updateAt).
                    getOrCreateConversation(UserProfile.INSTANCE.getUserId(),
                            recipient.getUserId(), recipient.getNick(), instance)
                            .setUpdateAt(connection.getLastConnectionActivity());
                }
            }
            return new RealmStatus(true);
        }).map(realmStatus -> true);
    }

    @Override
    public Observable<UserInfo> findUser(String userId, String nick) {
        return RealmObservables.realmObservable(instance -> getOrCreateUserInfo(instance, userId, nick));
    }

    @Override
    public Observable<Conversation> getConversation(String key, int state) {
        return RealmObservables.realmObservable(instance -> getCreateConversation(key, state, instance));
    }

    @Override
    public Observable<Conversation> getConversation(String key) {
        return RealmObservables.realmObservable(instance -> findConversation(key, instance));
    }


    /**
     * Stores a message that arrives outside the Observable flow, using its own Realm instance and
     * transaction. The message is appended to the owner-to-receiver conversation, and updateAt
     * moves to the message's time. It returns false when a message with the same serverId already
     * exists or when the Realm write fails, and true once it is stored.
     */
    public static boolean receiveMessage(Message message, String receiverId, String receiverNick) {
        Realm instance = Realm.getDefaultInstance();
        // The duplicate check runs before the transaction, so a repeated delivery returns false
        // without writing anything.
        if (instance.where(Message.class).equalTo("serverId", Long.valueOf(message.getServerId())).findFirst() != null) {
            Log.d("gcm", "onMessageReceived exist");
            instance.close();
            return false;
        }
        try {
            instance.beginTransaction();
            final Conversation conversation = getOrCreateConversation(message.getOwnerId(), receiverId, receiverNick, instance);
            conversation.setUpdateAt(message.getUpdateAt());
            Message managedMessage = instance.copyToRealmOrUpdate(message);
            conversation.getItems().add(managedMessage);
            instance.commitTransaction();
        } catch (RealmException | RealmPrimaryKeyConstraintException e) {
            Log.e(RealmChatRepository.class.getSimpleName(), "Receive message but not saved. " + message, e);
            com.crashlytics.android.Crashlytics.logException(new Exception("Receive message but not saved. " + message.getSenderId()
                    + "->" + message.getOwnerId()));
            instance.cancelTransaction();
            return false;
        } finally {
            instance.close();
        }
        return true;
    }

    /**
     * Stores an incoming message and builds the notification text from all the owner's unread
     * messages. It returns null when the message was already stored, when no MyProfile exists, or
     * when saving fails. In every other case, visible decides whether the list is filled or stays
     * empty.
     */
    public static List<CharSequence> buildNotificationLines(Message message, boolean visible) {
        List<CharSequence> notificationLines = new ArrayList<>();
        Realm instance = Realm.getDefaultInstance();
        MyProfile profile = instance.where(MyProfile.class).findFirst();
        Message message1 = instance.where(Message.class).equalTo("key", message.getKey()).findFirst();
        // stays null unless the message was stored
        List<CharSequence> savedLines = null;
        // A message counts as already stored if its key matches, or if its serverId is non-zero
        // and matches. Setting notificationLines to null here also skips the save below.
        if (message1 != null || message.getServerId() != 0L
                && instance.where(Message.class).equalTo("serverId", Long.valueOf(message.getServerId())).findFirst() != null) {
            Log.d("gcm", "onMessageReceived exist");
            visible = false;
            notificationLines = null;
        }
        if (profile == null) {
            Log.w(RealmChatRepository.class.getSimpleName(), "Receive message but profile not exist. " + message);
            visible = false;
        } else if (notificationLines != null) {
            try {
                instance.beginTransaction();
                // The conversation belongs to the stored profile's user, while the unread query
                // below filters on the message's ownerId.
                final Conversation conversation = getOrCreateConversation(profile.getUserId(), message.getSenderId(), message.getSenderName(), instance);
                conversation.setUpdateAt(message.getUpdateAt());
                Message managedMessage = instance.copyToRealm(message);
                conversation.getItems().add(managedMessage);
                instance.commitTransaction();
                savedLines = notificationLines;
            } catch (RealmException | RealmPrimaryKeyConstraintException e) {
                Log.e(RealmChatRepository.class.getSimpleName(), "Receive message but not saved. " + message, e);
                com.crashlytics.android.Crashlytics.logException(new Exception("Receive message but not saved. " + message.getSenderId()
                        + "->" + message.getOwnerId()));
                instance.cancelTransaction();
                visible = false;
            }
        }
        // visible can only still be true here if the save succeeded, so savedLines is the list
        // being filled. The new message is already committed, so it appears among the unread
        // lines, newest first by updateAt.
        if (visible) {
            for (Message unreadMessage : instance.where(Message.class)
                    .equalTo("ownerId", message.getOwnerId())
                    .equalTo("isRead", Boolean.valueOf(false))
                    .findAllSorted("updateAt", Sort.DESCENDING)) {
                String senderName = unreadMessage.getSenderName();
                String text;
                switch (unreadMessage.getType()) {
                    case "image":
                        text = "Zobacz moją fotkę";
                        break;
                    case "text":
                        text = unreadMessage.getText();
                        break;
                    case "invitation":
                        text = "invitation";
                        break;
                    default:
                        text = "unknown";

                }
                // Unread messages with no sender name produce no line.
                if (senderName == null) continue;
                Spannable spannable = new SpannableString(senderName + ": " + text);
                // Bolds the name and the colon. Example: sender "Ana" gives "Ana: hi" with the
                // span covering indexes 0 to 4, that is "Ana:".
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, senderName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                savedLines.add(spannable);

            }
        }
        instance.close();
        return savedLines;
    }

    /**
     * Stores a new reminder only when none has recipientId as its id, and returns the unmanaged
     * object. It returns null when the id is already taken or the write fails.
     */
    public static Reminder addReminder(String recipientId,
                                       String recipientNick,
                                       String userId,
                                       String messageId,
                                       String key,
                                       String timestamp) {
        Realm instance = Realm.getDefaultInstance();
        try {
            if (instance.where(Reminder.class).equalTo("id", recipientId).findFirst() == null) {
                instance.beginTransaction();
                Reminder reminder = new Reminder(recipientId, recipientNick, userId, messageId, key, timestamp);
                instance.insertOrUpdate(reminder);
                instance.commitTransaction();
                return reminder;
            }
        } catch (Exception e) {
            instance.cancelTransaction();
        } finally {
            instance.close();
        }
        return null;
    }

    /**
     * Upserts the matching in its own transaction. It returns true after the commit, and false
     * after cancelling on any exception.
     */
    public static boolean saveMatchingSafely(ResponsePokeMatching object, String reminderId) {
        final Realm instance = Realm.getDefaultInstance();
        try {
            instance.beginTransaction();
            instance.insertOrUpdate(object);
            instance.commitTransaction();
            return true;
        } catch (Exception e) {
            instance.cancelTransaction();
        } finally {
            instance.close();
        }
        return false;
    }


    /**
     * Marks the picture as REJECTED, creating it if needed, and adds it to the single
     * RejectedGalleryPictures record, creating that too. It returns a detached copy of the
     * picture, or null on failure.
     */
    public static GalleryPicture addToRejected(String pictureId) {
        Realm instance = Realm.getDefaultInstance();
        GalleryPicture rejected = null;
        try {
            // Both lookups run before the transaction begins. The objects they return are changed
            // inside the transaction that follows.
            rejected = instance.where(GalleryPicture.class).equalTo("pictureId", pictureId).findFirst();
            RejectedGalleryPictures old = instance.where(RejectedGalleryPictures.class).findFirst();
            instance.beginTransaction();
            if (rejected == null) {
                rejected = instance.copyToRealmOrUpdate(new GalleryPicture(pictureId, "REJECTED"));
            } else {
                rejected.setStatus("REJECTED");
            }
            if (old == null) {
                old = new RejectedGalleryPictures();
                old = instance.copyToRealm(old);
            }
            old.add(rejected);
            instance.commitTransaction();
            // The copy is taken before finally closes the instance, so the caller gets an object
            // it can still read.
            rejected = instance.copyFromRealm(rejected);
        } catch (Exception e) {
            Log.e(RealmChatRepository.class.getSimpleName(), "addToRejected", e);
            instance.cancelTransaction();
            rejected = null;
        } finally {
            instance.close();
        }
        return rejected;
    }

    /**
     * True only when a valid UserInfo with this id exists and its activity is set. A missing
     * record, a null activity or an exception gives false.
     */
    public static boolean isProfileValid(String userId) {
        Realm instance = Realm.getDefaultInstance();
        try {
            final UserInfo profile = instance.where(UserInfo.class)
                    .equalTo("userId", userId)
                    .findFirst();
            if (profile == null || !profile.isValid()) {
                return false;
            }
            if (profile.getActivity() == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e(RealmChatRepository.class.getSimpleName(), "isProfileValid", e);
        } finally {
            instance.close();
        }
        return false;
    }

    /**
     * Returns a detached UserInfo for id, storing a new record with nick if none exists, and sets
     * pokeViewed on the copy. pokeViewed is true when any matching links this user with the
     * current user in UserProfile.INSTANCE. An existing record keeps its stored nick.
     */
    private UserInfo getOrCreateUserInfo(Realm realm, String id, String nick) {
        UserInfo userInfo = realm.where(UserInfo.class)
                .equalTo("userId", id)
                .findFirst();


        String userId = UserProfile.INSTANCE.getUserId();
        // matchings in either direction between this user and the current one
        long pokesMatched = realm.where(ResponsePokeMatching.class)
                .equalTo("senderId", id)
                .equalTo("recipientId", userId)
                .or()
                .equalTo("senderId", userId)
                .equalTo("recipientId", id)
                .count();
        boolean pokeViewed = false;
        if (0 < pokesMatched) {
            pokeViewed = true;
        }
        // Only the returned object carries the computed pokeViewed; the stored record does not get
        // it here. It reaches the Realm only if the caller upserts the object, as
        // countSearchResults does.
        if (userInfo == null || !userInfo.isValid()) {
            UserInfo newUserInfo = new UserInfo(id, nick);
            realm.insertOrUpdate(new UserInfo(id, nick));
            newUserInfo.setPokeViewed(pokeViewed);
            return newUserInfo;
        } else {
            userInfo = realm.copyFromRealm(userInfo);
            userInfo.setPokeViewed(pokeViewed);
            return userInfo;
        }
    }

    /**
     * Returns the managed conversation for the key, or null when none is stored.
     */
    private static Conversation findConversation(final String key, Realm instance) {
        return instance.where(Conversation.class).equalTo("key", key).findFirst();
    }

    private static Conversation openConversation(String ownerId, String receiverId, String receiverNick, Realm instance) {
        final Conversation conversation = getOrCreateConversation(ownerId, receiverId, receiverNick, instance);
        return conversation;
    }

    /**
     * Sets the state on an existing conversation only and never creates one. It returns null when
     * the key is unknown.
     */
    private static Conversation getCreateConversation(String key, int state, Realm instance) {
        Conversation conversation = instance
                .where(Conversation.class)
                .equalTo("key", key).findFirst();
        if (conversation == null) {
            Log.w(RealmChatRepository.class.getSimpleName(), "updateConversationState error: no conversation key: " + key);
            return null;
        }
        conversation.setState(state);
        return conversation;
    }


}
