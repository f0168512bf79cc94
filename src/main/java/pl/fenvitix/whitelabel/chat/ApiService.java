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

  Observable<Boolean> login(String username, String password);

  Observable<Boolean> logout();

  Observable<List<UserInfo>> loadBlockedUsers(BlockedUsers content);

  Observable<Boolean> blockUser(String userId);

  Observable<MyProfile> getMyProfile();

  Observable<MyProfile> saveProfile(MyProfile content);

  Observable<Boolean> updateProfile(String name, String surname,
      String nick, String gender, String birthDate,
      boolean visible, String city,
      Double latitude,
      Double longitude, String description,
      Collection<String> tags, String status, String country, String region);

  Observable<ResponsePokeMatching> getPokeMatching(String requestId, String token);

  Observable<ResponsePokeMatching> requestPokeMatching(Context context, String url, String token);

  Observable<Conversation> getConversation(String conversationId, int items);

  Observable<RequestSearch> getSearchRequest(String requestId, boolean details);
  Observable<RequestSearch> prepareSearch(RequestSearch request);

  Observable<Boolean> acknowledgePokeMatching(ResponsePokeMatching ack);

  Observable<SearchResult> getSearchResults();
  Observable<Boolean> setFavourite2(String userId, boolean isFavourite);
  Observable<Integer> countSearchResults(SearchResult condition);

  Observable<UserInfo> getProfileInfo(String userId, boolean logo);

  Observable<UserInfo> getUserInfo(String userId, boolean option);

  Observable<String> fetchSessionKey(String code, String token,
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

  Observable<Conversation> openConversation(String conversationId);

  Observable<Message> replyToMessage(String conversationId,
      String text, String to);

  Observable<Boolean> acknowledgePokes(ResponsePokes ack);

  Observable<List<UserInfo>> loadFavourites(Favourites favourites);
  Observable<Boolean> saveConnections(Connections connections);

  Observable<UserInfo> saveUserInfo(UserInfo body);

  Observable<Boolean> updateAccountSecurity(AccountSecurity security);

  Observable<Boolean> deleteMessages(Long... ids);

  Observable<UserInfo> findUser(String login, String password);
  Observable<Boolean> reportUser(String userId, String sessionKey, int reason,
      String comment);

  Observable<Boolean> deleteConversation(String conversationId);

  Observable<Boolean> saveArchive(Context context, String url, String serializedObjects, Archive archive);

  Observable<Boolean> uploadArchive(Context context, String url, String token, Archive archive);

  Observable<Message> sendMessage(String conversationId, String text,
      Long timestamp);

  Observable<List<Conversation>> getConversations(String userId);

  Observable<Long> getUnreadCount(String userLogin);

  Observable<Boolean> hideMessage(String messageId);

  Observable<List<Message>> getMessages(String timestamp);

  Observable<Message> editMessage(Message message, String text);

  Observable<List<String>> getCountries();

  Observable<List<String>> getTags(String userId);

  Observable<Boolean> activateAccount(String userId, String smsCode);
}
