/*
 * Builds a ConversationPresenter by field injection. The constructor stores 21 providers. Each
 * get() runs createPresenter, which creates a new presenter, fills three members through
 * LifecycleComponentInjector and the rest through ConversationInjector, and returns it. Every
 * provider is resolved at that moment except adapterProvider and imageFilesProvider, which the
 * presenter receives as Provider objects and calls later. Nothing is cached, so each get() yields
 * a distinct presenter.
 */
package pl.fenvitix.whitelabel.components.panes.conversation;

import android.content.Context;

import java.io.File;
import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.panes.conversation.empty.item.EmptyItem;
import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class ConversationPresenterFactory implements Factory {
    /**
     * Supplies the CompositeSubscription passed to setScopeSubscriptions. messageBusProvider
     * supplies the one passed to setLoadSubscriptions.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> eventBusProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> messageBusProvider;
    private final Provider<TaggedLogger> loggerProvider;
    private final Provider<ScreenRecyclerAdapter> adapterProvider;
    /**
     * Supplies the EventBus for injectEventBus, while messageBusProvider2 supplies the one for
     * injectMessageBus. The two share a type, so only argument order keeps them apart.
     */
    private final Provider<EventBus> eventBusProvider2;
    private final Provider<EventBus> messageBusProvider2;
    private final Provider<AvatarUrls> imageUtilsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Insets> defaultProfileProvider;
    private final Provider<List<ScreenItem>> itemsProvider;
    private final Provider<RetrofitService> retrofitServiceProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoProvider;
    private final Provider<rx.subjects.BehaviorSubject<String>> nickSubjectProvider;
    private final Provider<EmptyItem> emptyItemProvider;
    private final Provider<ApiService> conversationRepositoryProvider;
    private final Provider<File> cameraPhotoFileProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<String> statusSendingProvider;
    /**
     * Handed to the presenter as a Provider without calling get(); see createPresenter.
     */
    private final Provider<android.support.v4.util.Pair<File, File>> imageFilesProvider;
    private final Provider<ActivityHolder> vipActivityHostProvider;

    @Override
    public Object get() {
        // Factory is used raw here, so this returns Object. Each call builds and fills a new
        // presenter.
        return createPresenter();
    }

    /**
     * Several parameters share a type (two Provider<rx.subscriptions.CompositeSubscription>, two Provider<EventBus>), so swapping
     * them still compiles. Keep the order identical to create and to the field stores.
     */
    public ConversationPresenterFactory(Provider<rx.subscriptions.CompositeSubscription> eventBusProvider, Provider<rx.subscriptions.CompositeSubscription> messageBusProvider, Provider<TaggedLogger> loggerProvider, Provider<ScreenRecyclerAdapter> adapterProvider, Provider<EventBus> eventBusProvider2, Provider<EventBus> messageBusProvider2, Provider<AvatarUrls> imageUtilsProvider, Provider<Context> contextProvider, Provider<Insets> defaultProfileProvider, Provider<List<ScreenItem>> itemsProvider, Provider<RetrofitService> retrofitServiceProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoProvider, Provider<rx.subjects.BehaviorSubject<String>> nickSubjectProvider, Provider<EmptyItem> emptyItemProvider, Provider<ApiService> conversationRepositoryProvider, Provider<File> cameraPhotoFileProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<String> statusSendingProvider, Provider<android.support.v4.util.Pair<File, File>> imageFilesProvider, Provider<ActivityHolder> vipActivityHostProvider) {
        this.eventBusProvider = eventBusProvider;
        this.messageBusProvider = messageBusProvider;
        this.loggerProvider = loggerProvider;
        this.adapterProvider = adapterProvider;
        this.eventBusProvider2 = eventBusProvider2;
        this.messageBusProvider2 = messageBusProvider2;
        this.imageUtilsProvider = imageUtilsProvider;
        this.contextProvider = contextProvider;
        this.defaultProfileProvider = defaultProfileProvider;
        this.itemsProvider = itemsProvider;
        this.retrofitServiceProvider = retrofitServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.userInfoProvider = userInfoProvider;
        this.nickSubjectProvider = nickSubjectProvider;
        this.emptyItemProvider = emptyItemProvider;
        this.conversationRepositoryProvider = conversationRepositoryProvider;
        this.cameraPhotoFileProvider = cameraPhotoFileProvider;
        this.analyticsProvider = analyticsProvider;
        this.statusSendingProvider = statusSendingProvider;
        this.imageFilesProvider = imageFilesProvider;
        this.vipActivityHostProvider = vipActivityHostProvider;
    }

    public ConversationPresenter createPresenter() {
        // The order is: construct, then the three LifecycleComponentInjector stores, then the
        // ConversationInjector stores. All of them run before the presenter is returned.
        ConversationPresenter presenter = new ConversationPresenter();
        // Each get() in this method pulls a value now. A provider that throws aborts construction,
        // and no presenter is returned.
        LifecycleComponentInjector.setScopeSubscriptions(presenter, eventBusProvider.get());
        LifecycleComponentInjector.setLoadSubscriptions(presenter, messageBusProvider.get());
        LifecycleComponentInjector.setLogger(presenter, loggerProvider.get());
        // Passes the Provider, not adapterProvider.get(), so the adapter is created when the
        // presenter asks for it, possibly more than once, rather than during injection.
        ConversationInjector.injectAdapterProvider(presenter, adapterProvider);
        ConversationInjector.injectEventBus(presenter, eventBusProvider2.get());
        ConversationInjector.injectMessageBus(presenter, messageBusProvider2.get());
        // injectAnalytics writes the presenter's imageUtils field, so the AvatarUrls value lands
        // there. Likewise injectSession, injectClipboard and injectTitle below write errorHandler,
        // analytics and statusSending.
        ConversationInjector.injectAnalytics(presenter, imageUtilsProvider.get());
        ConversationInjector.injectContext(presenter, contextProvider.get());
        ConversationInjector.injectChatTheme(presenter, defaultProfileProvider.get());
        // If itemsProvider is a MessageListFactory, each presenter receives its own new empty
        // list.
        ConversationInjector.injectMessages(presenter, itemsProvider.get());
        ConversationInjector.injectRetrofitService(presenter, retrofitServiceProvider.get());
        ConversationInjector.injectSession(presenter, errorHandlerProvider.get());
        ConversationInjector.injectUserInfoSubject(presenter, userInfoProvider.get());
        ConversationInjector.injectNickSubject(presenter, nickSubjectProvider.get());
        ConversationInjector.injectEmptyItem(presenter, emptyItemProvider.get());
        ConversationInjector.injectConversationRepository(presenter, conversationRepositoryProvider.get());
        ConversationInjector.injectCameraFile(presenter, cameraPhotoFileProvider.get());
        ConversationInjector.injectClipboard(presenter, analyticsProvider.get());
        ConversationInjector.injectTitle(presenter, statusSendingProvider.get());
        // Deferred like the adapter. If this is an ImagePathsFactory, each later get() takes a new
        // timestamp, and a missing pictures directory surfaces there as a NullPointerException
        // rather than here.
        ConversationInjector.injectImagePaths(presenter, imageFilesProvider);
        ConversationInjector.injectHost(presenter, vipActivityHostProvider.get());
        return presenter;
    }

    /**
     * Takes the same 21 parameters in the same order as the constructor and forwards them one to
     * one.
     */
    public static Factory<ConversationPresenter> create(Provider<rx.subscriptions.CompositeSubscription> eventBusProvider, Provider<rx.subscriptions.CompositeSubscription> messageBusProvider, Provider<TaggedLogger> loggerProvider, Provider<ScreenRecyclerAdapter> adapterProvider, Provider<EventBus> eventBusProvider2, Provider<EventBus> messageBusProvider2, Provider<AvatarUrls> imageUtilsProvider, Provider<Context> contextProvider, Provider<Insets> defaultProfileProvider, Provider<List<ScreenItem>> itemsProvider, Provider<RetrofitService> retrofitServiceProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoProvider, Provider<rx.subjects.BehaviorSubject<String>> nickSubjectProvider, Provider<EmptyItem> emptyItemProvider, Provider<ApiService> conversationRepositoryProvider, Provider<File> cameraPhotoFileProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<String> statusSendingProvider, Provider<android.support.v4.util.Pair<File, File>> imageFilesProvider, Provider<ActivityHolder> vipActivityHostProvider) {
        return new ConversationPresenterFactory(eventBusProvider, messageBusProvider, loggerProvider, adapterProvider, eventBusProvider2, messageBusProvider2, imageUtilsProvider, contextProvider, defaultProfileProvider, itemsProvider, retrofitServiceProvider, errorHandlerProvider, userInfoProvider, nickSubjectProvider, emptyItemProvider, conversationRepositoryProvider, cameraPhotoFileProvider, analyticsProvider, statusSendingProvider, imageFilesProvider, vipActivityHostProvider);
    }

}
