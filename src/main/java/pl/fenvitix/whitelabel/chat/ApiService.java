/*
 * Declares the app's remote and local data operations, each returning an RxJava Observable that
 * the caller subscribes to for the result. Several names are overloaded by argument list
 * (getConversation, searchUsers, saveProfile, markAsRead), so the arguments decide which method
 * runs. The default methods add no logic: each forwards its arguments by position to one abstract
 * method and returns that Observable unchanged. An implementation therefore only has to supply the
 * abstract set.
 */
package pl.fenvitix.whitelabel.chat;

import android.content.Context;

import rx.Observable;

import java.util.Collection;
import java.util.List;

import pl.fenvitix.whitelabel.models.realm.Conversation;
import pl.fenvitix.whitelabel.models.realm.Message;
import pl.fenvitix.whitelabel.models.rest.AccountSecurity;
import pl.fenvitix.whitelabel.models.rest.Archive;
import pl.fenvitix.whitelabel.models.rest.BlockedUsers;
import pl.fenvitix.whitelabel.models.rest.Connections;
import pl.fenvitix.whitelabel.models.rest.Favourites;
import pl.fenvitix.whitelabel.models.rest.GalleryPicture;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.RequestSearch;
import pl.fenvitix.whitelabel.models.rest.ResponsePokeMatching;
import pl.fenvitix.whitelabel.models.rest.ResponsePokes;
import pl.fenvitix.whitelabel.models.rest.ResponseStatus;
import pl.fenvitix.whitelabel.models.rest.SearchResult;
import pl.fenvitix.whitelabel.models.rest.UserInfo;

public interface ApiService {

  Observable<Boolean> updateAvatar(String userId, String avatarCode);

  Observable<Boolean> initData();

  Observable<List<UserInfo>> saveBlockedUsers(BlockedUsers content);

  Observable<Boolean> removeOldReminders(String userId);

  Observable<MyProfile> getMyProfile();

  Observable<MyProfile> saveProfile(MyProfile content);

  Observable<Boolean> updateProfile(String name, String surname,
      String nick, String gender, String birthDate,
      boolean visible, String city,
      Double latitude,
      Double longitude, String description,
      Collection<String> tags, String status, String country, String region);

  Observable<ResponsePokeMatching> checkPokeMatching(String requestId, String token);

  Observable<ResponsePokeMatching> requestPokeMatching(Context context, String url, String token);

  /**
   * Two-argument overload; loadConversation forwards its state argument into the int slot named
   * items.
   */
  Observable<Conversation> getConversation(String conversationId, int items);

  Observable<RequestSearch> getSearchRequest(String requestId, boolean details);
  Observable<RequestSearch> prepareSearch(RequestSearch request);

  Observable<Boolean> acknowledgePokeMatching(ResponsePokeMatching ack);

  /**
   * No-argument form; the String overload further down returns a List of UserInfo instead of a
   * SearchResult.
   */
  Observable<SearchResult> searchUsers();
  Observable<Boolean> setFavourite2(String userId, boolean isFavourite);
  Observable<Integer> countSearchResults(SearchResult condition);

  Observable<UserInfo> getProfileInfo(String userId, boolean logo);

  Observable<UserInfo> getUserInfo(String userId, boolean option);

  Observable<String> getConversationKey(String code, String token,
      String deviceId);

  Observable<ResponseStatus> changePassword(String oldPassword, String newPassword);

  Observable<ResponseStatus> checkStatus(String reason);

  Observable<ResponseStatus> verifyCode(String pokeToken, String poke);

  Observable<String> fetchToken(String login, String password);

  Observable<Boolean> unblockUser(String userId);

  Observable<List<UserInfo>> getOnlineUsers();

  Observable<List<UserInfo>> getContacts();

  Observable<GalleryPicture> getGalleryPicture(String url, String token);

  Observable<List<UserInfo>> getUsersByFilter(String filter, boolean largeBody);

  Observable<List<UserInfo>> searchUsers(String query);

  Observable<Boolean> removeMessage(Long id);

  Observable<Boolean> markAsRead(String messageId);

  /**
   * One-argument overload, also reached through findConversation.
   */
  Observable<Conversation> getConversation(String conversationId);

  Observable<Message> updateMessageStatus(String conversationId,
      String text, String to);

  Observable<Boolean> acknowledgePokes(ResponsePokes ack);

  Observable<List<UserInfo>> saveFavourites(Favourites favourites);
  Observable<Boolean> saveConnections(Connections connections);

  Observable<UserInfo> saveUserInfo(UserInfo body);

  Observable<Boolean> updateAccountSecurity(AccountSecurity security);

  /**
   * Varargs: a call with no ids passes an empty array, and markAsRead(Long...) forwards its array
   * here unchanged.
   */
  Observable<Boolean> setMessagesRead(Long... ids);

  Observable<UserInfo> findUser(String login, String password);
  /**
   * Four-argument overload sharing its name with saveProfile(MyProfile); storeProfile reaches only
   * the one-argument form.
   */
  Observable<Boolean> saveProfile(String userId, String sessionKey, int reason,
      String comment);

  Observable<Boolean> deleteConversation(String conversationId);

  Observable<Boolean> saveArchive(Context context, String url, String serializedObjects, Archive archive);

  Observable<Boolean> uploadArchive(Context context, String url, String token, Archive archive);

  Observable<Message> updateMessageId(String conversationId, String text,
      Long timestamp);

  Observable<List<Conversation>> getConversations(String userId);

  Observable<Long> getUnreadCount(String userLogin);

  Observable<Boolean> hideMessage(String messageId);

  Observable<List<Message>> getMessages(String timestamp);

  Observable<Message> saveMessage(Message message, String text);

  Observable<List<String>> getCountries();

  Observable<List<String>> getTags(String userId);

  Observable<Boolean> activateAccount(String userId, String smsCode);

  // Other names some callers use for the methods above.

  default Observable<MyProfile> storeProfile(MyProfile content) {
    return saveProfile(content);
  }

  default Observable<ResponsePokeMatching> getPokeMatching(Context context, String userId, String profileId) {
    // Arguments pass by position, so userId arrives as url and profileId as token.
    return requestPokeMatching(context, userId, profileId);
  }

  default Observable<Conversation> loadConversation(String conversationId, int state) {
    // state lands in the int parameter named items of the two-argument getConversation.
    return getConversation(conversationId, state);
  }

  default Observable<Conversation> findConversation(String conversationId) {
    return getConversation(conversationId);
  }

  default Observable<RequestSearch> resetSearchRequest(String radius, boolean restore) {
    // radius is passed as the requestId string and restore as the details flag.
    return getSearchRequest(radius, restore);
  }

  default Observable<UserInfo> updateFavourite(String userId, boolean favourite) {
    // Forwards to getProfileInfo, so favourite arrives as its logo flag and the result is a
    // UserInfo.
    return getProfileInfo(userId, favourite);
  }

  default Observable<UserInfo> updateBlocked(String userId, boolean blocked) {
    // Forwards to getUserInfo with blocked as its option flag.
    return getUserInfo(userId, blocked);
  }

  default Observable<String> updateConversation(String ownerId, String receiverId, String receiverNick) {
    // Positional mapping: ownerId becomes code, receiverId becomes token and receiverNick becomes
    // deviceId.
    return getConversationKey(ownerId, receiverId, receiverNick);
  }

  default Observable<String> closeArchive(String ownerId, String receiverId) {
    // Forwards to fetchToken with ownerId as login and receiverId as password.
    return fetchToken(ownerId, receiverId);
  }

  default Observable<Boolean> storeArchive(Context context, String ownerId, String receiverId, Archive archive) {
    // ownerId and receiverId fill the url and token slots of uploadArchive.
    return uploadArchive(context, ownerId, receiverId, archive);
  }

  default Observable<UserInfo> emitUserInfo(UserInfo body) {
    return saveUserInfo(body);
  }

  default Observable<Boolean> markAsRead(Long... ids) {
    // Overload of markAsRead(String): a String argument selects the abstract method, while Long
    // values select this one.
    return setMessagesRead(ids);
  }

  default Observable<UserInfo> getCachedUser(String userId, String nick) {
    // getCachedUser and loadUserInfo both forward identically to findUser, with nick in the
    // password slot.
    return findUser(userId, nick);
  }

  default Observable<UserInfo> loadUserInfo(String userId, String nick) {
    return findUser(userId, nick);
  }

  default Observable<List<String>> getPokes(String userId) {
    return getTags(userId);
  }

  /** Stores the messaging (FCM) token as the profile's mobile registration id. */
  default Observable<Boolean> saveToken(String userId, String token) {
    // userId and token fill the userId and smsCode slots of activateAccount.
    return activateAccount(userId, token);
  }

  /** Same as saveBlockedUsers; the message box stores the server's blocked list under this name. */
  default Observable<List<UserInfo>> loadBlockedUsers(BlockedUsers content) {
    return saveBlockedUsers(content);
  }

  /** Same as saveFavourites; the message box stores the server's favourites under this name. */
  default Observable<List<UserInfo>> loadFavourites(Favourites favourites) {
    return saveFavourites(favourites);
  }
}
