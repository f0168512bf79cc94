package pl.fenvitix.whitelabel.components.panes.messagebox.item;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Builds a MessageBoxItemPresenter and fills its fields from the eleven held arguments. Nothing is
 * cached, so each call yields a new presenter.
 */
public final class MessageBoxItemFactory implements b.a.b_2 {
    private final javax.a.a_2<j.j.b_2> mainScheduler;

    private final javax.a.a_2<j.j.b_2> ioScheduler;

    private final javax.a.a_2<TaggedLogger> dataSource;

    private final javax.a.a_2<EventBus> primaryStore;

    private final javax.a.a_2<EventBus> secondaryStore;

    private final javax.a.a_2<RetrofitService> service;

    private final javax.a.a_2<ApiService> repository;

    private final javax.a.a_2<ErrorHandler> helper;

    private final javax.a.a_2<String> title;

    private final javax.a.a_2<AnalyticsTracker> preferences;

    private final javax.a.a_2<ActivityHolder> host;

    /**
     * Same as createItem, with the result typed as Object.
     */
    @Override
    public Object a() {
        return createItem();
    }

    /**
     * Several parameters share a type: both schedulers, and both EventBus stores. A swapped
     * argument still compiles, so the order must match the create call.
     */
    public MessageBoxItemFactory(final javax.a.a_2<j.j.b_2> mainSchedulerProvider,
            final javax.a.a_2<j.j.b_2> ioSchedulerProvider,
            final javax.a.a_2<TaggedLogger> dataSourceProvider,
            final javax.a.a_2<EventBus> primaryStoreProvider,
            final javax.a.a_2<EventBus> secondaryStoreProvider,
            final javax.a.a_2<RetrofitService> serviceProvider,
            final javax.a.a_2<ApiService> repositoryProvider,
            final javax.a.a_2<ErrorHandler> helperProvider,
            final javax.a.a_2<String> titleProvider,
            final javax.a.a_2<AnalyticsTracker> preferencesProvider,
            final javax.a.a_2<ActivityHolder> hostProvider) {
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
     * Each held argument's a() is called once per item, so values are fetched anew for every
     * presenter.
     */
    public MessageBoxItemPresenter createItem() {
        MessageBoxItemPresenter instance = new MessageBoxItemPresenter();
        // Field names differ from setters here: mainScheduler goes to setScopeSubscriptions,
        // ioScheduler to setLoadSubscriptions and dataSource to setLogger.
        LifecycleComponentInjector.setScopeSubscriptions(instance,
                mainScheduler.a());
        LifecycleComponentInjector.setLoadSubscriptions(instance,
                ioScheduler.a());
        LifecycleComponentInjector.setLogger(instance, dataSource.a());
        // Both stores are EventBus, so mixing up primaryStore and secondaryStore is not caught by
        // the compiler.
        MessageBoxItemInjector.setPrimaryStore(instance, primaryStore.a());
        MessageBoxItemInjector.setSecondaryStore(instance, secondaryStore.a());
        MessageBoxItemInjector.setService(instance, service.a());
        MessageBoxItemInjector.setRepository(instance, repository.a());
        MessageBoxItemInjector.setHelper(instance, helper.a());
        MessageBoxItemInjector.setTitle(instance, title.a());
        MessageBoxItemInjector.setPreferences(instance, preferences.a());
        MessageBoxItemInjector.setHost(instance, host.a());
        return instance;
    }

    /**
     * Takes the same ordered arguments as the constructor.
     */
    public static b.a.b_2<MessageBoxItemPresenter> create(
            final javax.a.a_2<j.j.b_2> mainSchedulerProvider,
            final javax.a.a_2<j.j.b_2> ioSchedulerProvider,
            final javax.a.a_2<TaggedLogger> dataSourceProvider,
            final javax.a.a_2<EventBus> primaryStoreProvider,
            final javax.a.a_2<EventBus> secondaryStoreProvider,
            final javax.a.a_2<RetrofitService> serviceProvider,
            final javax.a.a_2<ApiService> repositoryProvider,
            final javax.a.a_2<ErrorHandler> helperProvider,
            final javax.a.a_2<String> titleProvider,
            final javax.a.a_2<AnalyticsTracker> preferencesProvider,
            final javax.a.a_2<ActivityHolder> hostProvider) {
        return new MessageBoxItemFactory(mainSchedulerProvider, ioSchedulerProvider, dataSourceProvider, primaryStoreProvider, secondaryStoreProvider, serviceProvider, repositoryProvider, helperProvider, titleProvider, preferencesProvider, hostProvider);
    }
}
