/*
 * Builds MessageBoxItemPresenter instances for the dependency graph. The eleven providers given to
 * the constructor or to create are kept as fields. Each call to get or createItem makes a new
 * presenter and fills it by asking every provider once. The first three values go through
 * LifecycleComponentInjector and the other eight through MessageBoxItemInjector, which writes them
 * into presenter fields. Whether two presenters share an instance depends on what each provider
 * returns, since this class caches nothing.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox.item;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class MessageBoxItemFactory implements dagger.internal.Factory {
    /**
     * Feeds setScopeSubscriptions. It has the same type as ioScheduler, so the compiler cannot
     * catch the two being swapped; the constructor and create must keep the same argument order.
     */
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler;

    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler;

    private final javax.inject.Provider<TaggedLogger> dataSource;

    /**
     * Feeds setPrimaryStore, which ends up in the presenter's userPreferences field.
     * secondaryStore has the same EventBus type and ends up in eventBus, so only argument position
     * tells the two apart.
     */
    private final javax.inject.Provider<EventBus> primaryStore;

    private final javax.inject.Provider<EventBus> secondaryStore;

    private final javax.inject.Provider<RetrofitService> service;

    private final javax.inject.Provider<ApiService> repository;

    private final javax.inject.Provider<ErrorHandler> helper;

    /**
     * Its value is stored as the presenter's screenName.
     */
    private final javax.inject.Provider<String> title;

    private final javax.inject.Provider<AnalyticsTracker> preferences;

    private final javax.inject.Provider<ActivityHolder> host;

    @Override
    public Object get() {
        // This is the untyped entry point reached through the Factory interface. Like createItem,
        // it returns a fresh presenter on every call.
        return createItem();
    }

    public MessageBoxItemFactory(final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider,
            final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
            final javax.inject.Provider<TaggedLogger> dataSourceProvider,
            final javax.inject.Provider<EventBus> primaryStoreProvider,
            final javax.inject.Provider<EventBus> secondaryStoreProvider,
            final javax.inject.Provider<RetrofitService> serviceProvider,
            final javax.inject.Provider<ApiService> repositoryProvider,
            final javax.inject.Provider<ErrorHandler> helperProvider,
            final javax.inject.Provider<String> titleProvider,
            final javax.inject.Provider<AnalyticsTracker> preferencesProvider,
            final javax.inject.Provider<ActivityHolder> hostProvider) {
        this.mainScheduler = mainSchedulerProvider;
        this.ioScheduler = ioSchedulerProvider;
        this.dataSource = dataSourceProvider;
        this.primaryStore = primaryStoreProvider;
        this.secondaryStore = secondaryStoreProvider;
        this.service = serviceProvider;
        this.repository = repositoryProvider;
        this.helper = helperProvider;
        this.title = titleProvider;
        this.preferences = preferencesProvider;
        this.host = hostProvider;
    }

    /**
     * Every value is set after the presenter is constructed, so the presenter's constructor cannot
     * see any of them. A provider that throws leaves the half-filled instance unreturned.
     */
    public MessageBoxItemPresenter createItem() {
        MessageBoxItemPresenter instance = new MessageBoxItemPresenter();
        // Both subscription providers yield CompositeSubscription. The mainScheduler value becomes
        // the scope subscriptions and the ioScheduler value becomes the load subscriptions.
        LifecycleComponentInjector.setScopeSubscriptions(instance,
                mainScheduler.get());
        LifecycleComponentInjector.setLoadSubscriptions(instance,
                ioScheduler.get());
        LifecycleComponentInjector.setLogger(instance, dataSource.get());
        MessageBoxItemInjector.setPrimaryStore(instance, primaryStore.get());
        MessageBoxItemInjector.setSecondaryStore(instance, secondaryStore.get());
        MessageBoxItemInjector.setService(instance, service.get());
        MessageBoxItemInjector.setRepository(instance, repository.get());
        MessageBoxItemInjector.setHelper(instance, helper.get());
        MessageBoxItemInjector.setTitle(instance, title.get());
        MessageBoxItemInjector.setPreferences(instance, preferences.get());
        MessageBoxItemInjector.setHost(instance, host.get());
        return instance;
    }

    /**
     * Returns this factory typed as Factory<MessageBoxItemPresenter>. It only stores the providers
     * and calls none of them, so nothing is resolved until get.
     */
    public static dagger.internal.Factory<MessageBoxItemPresenter> create(
            final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider,
            final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
            final javax.inject.Provider<TaggedLogger> dataSourceProvider,
            final javax.inject.Provider<EventBus> primaryStoreProvider,
            final javax.inject.Provider<EventBus> secondaryStoreProvider,
            final javax.inject.Provider<RetrofitService> serviceProvider,
            final javax.inject.Provider<ApiService> repositoryProvider,
            final javax.inject.Provider<ErrorHandler> helperProvider,
            final javax.inject.Provider<String> titleProvider,
            final javax.inject.Provider<AnalyticsTracker> preferencesProvider,
            final javax.inject.Provider<ActivityHolder> hostProvider) {
        return new MessageBoxItemFactory(mainSchedulerProvider, ioSchedulerProvider, dataSourceProvider, primaryStoreProvider, secondaryStoreProvider, serviceProvider, repositoryProvider, helperProvider, titleProvider, preferencesProvider, hostProvider);
    }
}
