package pl.fenvitix.whitelabel.chat;

import android.content.Context;

import j.f_2;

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

  f_2<Boolean> login(String username, String password);

  f_2<Boolean> logout();

  f_2<List<UserInfo>> loadBlockedUsers(BlockedUsers content);

  f_2<Boolean> blockUser(String userId);

  f_2<MyProfile> getMyProfile();

  f_2<MyProfile> saveProfile(MyProfile content);

  f_2<Boolean> updateProfile(String name, String surname,
      String nick, String gender, String birthDate,
      boolean visible, String city,
      Double latitude,
      Double longitude, String description,
      Collection<String> tags, String status, String country, String region);

  f_2<ResponsePokeMatching> getPokeMatching(String requestId, String token);

  f_2<ResponsePokeMatching> requestPokeMatching(Context context, String url, String token);

  f_2<Conversation> getConversation(String conversationId, int items);

  f_2<RequestSearch> getSearchRequest(String requestId, boolean details);
  f_2<RequestSearch> prepareSearch(RequestSearch request);

  f_2<Boolean> acknowledgePokeMatching(ResponsePokeMatching ack);

  f_2<SearchResult> getSearchResults();
  f_2<Boolean> setFavourite2(String userId, boolean isFavourite);
  f_2<Integer> countSearchResults(SearchResult condition);

  f_2<UserInfo> getProfileInfo(String userId, boolean logo);

  f_2<UserInfo> getUserInfo(String userId, boolean option);

  f_2<String> fetchSessionKey(String code, String token,
      String deviceId);

  f_2<ResponseStatus> changePassword(String oldPassword, String newPassword);

  f_2<ResponseStatus> checkStatus(String reason);

  f_2<ResponseStatus> verifyCode(String pokeToken, String poke);

  f_2<String> fetchToken(String login, String password);

  f_2<Boolean> unblockUser(String userId);

  f_2<List<UserInfo>> getOnlineUsers();

  f_2<List<UserInfo>> getContacts();

  f_2<GalleryPicture> getGalleryPicture(String url, String token);

  f_2<List<UserInfo>> getUsersByFilter(String filter, boolean largeBody);

  f_2<List<UserInfo>> searchUsers(String query);

  f_2<Boolean> removeMessage(Long id);

  f_2<Boolean> markAsRead(String messageId);

  f_2<Conversation> openConversation(String conversationId);

  f_2<Message> replyToMessage(String conversationId,
      String text, String to);

  f_2<Boolean> acknowledgePokes(ResponsePokes ack);

  f_2<List<UserInfo>> loadFavourites(Favourites favourites);
  f_2<Boolean> saveConnections(Connections connections);

  f_2<UserInfo> saveUserInfo(UserInfo body);

  f_2<Boolean> updateAccountSecurity(AccountSecurity security);

  f_2<Boolean> deleteMessages(Long... ids);

  f_2<UserInfo> findUser(String login, String password);
  f_2<Boolean> reportUser(String userId, String sessionKey, int reason,
      String comment);

  f_2<Boolean> deleteConversation(String conversationId);

  f_2<Boolean> saveArchive(Context context, String url, String serializedObjects, Archive archive);

  f_2<Boolean> uploadArchive(Context context, String url, String token, Archive archive);

  f_2<Message> sendMessage(String conversationId, String text,
      Long timestamp);

  f_2<List<Conversation>> getConversations(String userId);

  f_2<Long> getUnreadCount(String userLogin);

  f_2<Boolean> hideMessage(String messageId);

  f_2<List<Message>> getMessages(String timestamp);

  f_2<Message> editMessage(Message message, String text);

  f_2<List<String>> getCountries();

  f_2<List<String>> getTags(String userId);

  f_2<Boolean> activateAccount(String userId, String smsCode);
}
