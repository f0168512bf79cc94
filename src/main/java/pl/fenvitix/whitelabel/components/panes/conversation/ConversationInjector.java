/*
 * Static setters that each store one dependency into a ConversationPresenter field.
 * ConversationPresenterFactory.createPresenter calls them one after another on a new presenter.
 * Several names differ from the field they write, so go by the assignment: injectAnalytics writes
 * imageUtils, injectChatTheme writes defaultProfile, injectSession writes errorHandler,
 * injectClipboard writes analytics, and injectTitle writes statusSending. No setter checks its
 * argument, so a null simply overwrites the field.
 */
package pl.fenvitix.whitelabel.components.panes.conversation;

import android.content.Context;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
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

public final class ConversationInjector {
    /**
     * Stores the Provider itself rather than one adapter, so the presenter decides when, and how
     * often, to call get().
     */
    public static void injectAdapterProvider(ConversationPresenter presenter, Provider<ScreenRecyclerAdapter> adapterProvider) {
        presenter.adapterProvider = adapterProvider;
    }

    public static void injectEventBus(ConversationPresenter presenter, EventBus eventBus) {
        presenter.eventBus = eventBus;
    }

    public static void injectMessageBus(ConversationPresenter presenter, EventBus messageBus) {
        presenter.messageBus = messageBus;
    }

    public static void injectAnalytics(ConversationPresenter presenter, AvatarUrls imageUtils) {
        presenter.imageUtils = imageUtils;
    }

    public static void injectContext(ConversationPresenter presenter, Context context) {
        presenter.context = context;
    }

    public static void injectChatTheme(ConversationPresenter presenter, Insets defaultProfile) {
        presenter.defaultProfile = defaultProfile;
    }

    /**
     * Keeps the list by reference, so the presenter and anything else holding it share one mutable
     * list.
     */
    public static void injectMessages(ConversationPresenter presenter, List<ScreenItem> items) {
        presenter.items = items;
    }

    public static void injectRetrofitService(ConversationPresenter presenter, RetrofitService retrofitService) {
        presenter.retrofitService = retrofitService;
    }

    public static void injectSession(ConversationPresenter presenter, ErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }

    /**
     * The subject is stored as given. A BehaviorSubject replays its latest value to each new
     * subscriber.
     */
    public static void injectUserInfoSubject(ConversationPresenter presenter, rx.subjects.BehaviorSubject<UserInfo> userInfoSubject) {
        presenter.userInfoSubject = userInfoSubject;
    }

    public static void injectNickSubject(ConversationPresenter presenter, rx.subjects.BehaviorSubject<String> nickSubject) {
        presenter.nickSubject = nickSubject;
    }

    public static void injectEmptyItem(ConversationPresenter presenter, EmptyItem emptyItem) {
        presenter.emptyItem = emptyItem;
    }

    public static void injectConversationRepository(ConversationPresenter presenter, ApiService conversationRepository) {
        presenter.conversationRepository = conversationRepository;
    }

    public static void injectCameraFile(ConversationPresenter presenter, File cameraPhotoFile) {
        presenter.cameraPhotoFile = cameraPhotoFile;
    }

    public static void injectClipboard(ConversationPresenter presenter, AnalyticsTracker analytics) {
        presenter.analytics = analytics;
    }

    public static void injectTitle(ConversationPresenter presenter, String statusSending) {
        presenter.statusSending = statusSending;
    }

    /**
     * As with injectAdapterProvider, the Provider is kept, so the File pair is only built when the
     * presenter calls get(). If the provider is an ImagePathsFactory, each get() builds a freshly
     * timestamped pair, and it throws NullPointerException when the pictures directory is
     * unavailable.
     */
    public static void injectImagePaths(ConversationPresenter presenter, Provider<android.support.v4.util.Pair<File, File>> imageFilesProvider) {
        presenter.imageFilesProvider = imageFilesProvider;
    }

    public static void injectHost(ConversationPresenter presenter, ActivityHolder vipActivityHost) {
        presenter.vipActivityHost = vipActivityHost;
    }

}
