/*
 * Static setters that write dependencies straight into ConversationBottomPresenter's fields, one
 * field per method, so those fields must stay visible within this package.
 * ConversationBottomPresenterFactory.get calls each setter once for every new presenter. Go by
 * each body to see which field it writes: injectCacheRepository, for example, writes eventBus.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.bottompane;

import android.content.Context;
import android.support.v4.util.Pair;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.panes.conversation.empty.item.EmptyItem;
import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public final class ConversationBottomPresenterInjector {
  /**
   * Stores the Provider itself in adapterProvider; no adapter is resolved here.
   */
  public static void injectUserRepository(
      ConversationBottomPresenter instance, Provider<ScreenRecyclerAdapter> adapterProvider) {
    instance.adapterProvider = adapterProvider;
  }

  public static void injectCacheRepository(ConversationBottomPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Writes messageBoxBus, the second EventBus; injectCacheRepository above writes eventBus.
   */
  public static void injectMessageRepository(
      ConversationBottomPresenter instance, EventBus messageBoxBus) {
    instance.messageBoxBus = messageBoxBus;
  }

  /**
   * Writes imageUtils.
   */
  public static void injectAnalytics(ConversationBottomPresenter instance, AvatarUrls imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectChatColors(ConversationBottomPresenter instance, Insets ownProfile) {
    instance.ownProfile = ownProfile;
  }

  public static void injectContext(ConversationBottomPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectMessageStatuses(
      ConversationBottomPresenter instance, List<ScreenItem> items) {
    instance.items = items;
  }

  public static void injectRetrofitService(
      ConversationBottomPresenter instance, RetrofitService retrofitService) {
    instance.retrofitService = retrofitService;
  }

  /**
   * Writes errorHandler.
   */
  public static void injectDateUtils(
      ConversationBottomPresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectUserInfoStream(
      ConversationBottomPresenter instance, rx.subjects.BehaviorSubject<UserInfo> userInfoSubject) {
    instance.userInfoSubject = userInfoSubject;
  }

  public static void injectTitleStream(
      ConversationBottomPresenter instance, rx.subjects.BehaviorSubject<String> keySubject) {
    instance.keySubject = keySubject;
  }

  public static void injectEmptyState(ConversationBottomPresenter instance, EmptyItem emptyItem) {
    instance.emptyItem = emptyItem;
  }

  /**
   * Writes cacheStore.
   */
  public static void injectPhotoRepository(
      ConversationBottomPresenter instance, ApiService cacheStore) {
    instance.cacheStore = cacheStore;
  }

  public static void injectCacheDir(ConversationBottomPresenter instance, File photoFile) {
    instance.photoFile = photoFile;
  }

  /**
   * Writes analytics.
   */
  public static void injectDialogs(ConversationBottomPresenter instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectSendingStatus(ConversationBottomPresenter instance, String sendingStatus) {
    instance.sendingStatus = sendingStatus;
  }

  /**
   * Like injectUserRepository, this stores a Provider in tempFilesProvider rather than a resolved
   * Pair.
   */
  public static void injectImageFiles(
      ConversationBottomPresenter instance, Provider<Pair<File, File>> tempFilesProvider) {
    instance.tempFilesProvider = tempFilesProvider;
  }
}
