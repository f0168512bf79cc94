/*
 * Builds a new VerticalUserListPresenter on each get: the presenter is created with its
 * no-argument constructor and then filled field by field, first the lifecycle members through
 * LifecycleComponentInjector, then the screen members through VerticalUserListMembersInjector.
 * Twenty-four providers arrive through the constructor or create in one fixed order. Nineteen are
 * resolved with get while the presenter is filled; five, for the adapter, hex parameters, item
 * decoration, layout manager and Realm, are handed over as Provider objects for the presenter to
 * resolve itself. Nothing is cached, so two gets yield two presenters.
 */
package pl.fenvitix.whitelabel.components.screens.verticallist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.screens.verticallist.viewmodel.VerticalListItemViewModel;
import pl.fenvitix.whitelabel.models.data.HexViewParameters;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class VerticalUserListFactory implements Factory<VerticalUserListPresenter> {
    /**
     * Both CompositeSubscription providers share a type, and so do both EventBus providers. Swapping their
     * positions still compiles and silently exchanges them.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> ioScheduler;
    /**
     * Feeds setLoadSubscriptions, while the provider above it feeds setScopeSubscriptions; each
     * presenter receives whatever instances these return at its creation.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> mainScheduler;
    /**
     * Its TaggedLogger becomes the presenter's logger through
     * LifecycleComponentInjector.setLogger.
     */
    private final Provider<TaggedLogger> userSettings;
    private final Provider<Context> context;
    /**
     * Resolved into the presenter's eventBus field, whereas sessionPreferences below ends in
     * busEvents.
     */
    private final Provider<EventBus> appPreferences;
    private final Provider<EventBus> sessionPreferences;
    /**
     * Passed on as a Provider and never resolved here, so the presenter decides when adapters are
     * created.
     */
    private final Provider<ScreenRecyclerAdapter> repository;
    private final Provider<RetrofitService> retrofitService;
    private final Provider<List<ScreenItem>> items;
    /**
     * Its AtomicBoolean becomes the presenter's searchPending flag, shared by reference with
     * anyone else holding the same object.
     */
    private final Provider<AtomicBoolean> loading;
    /**
     * Resolved into the presenter's imageLoader field.
     */
    private final Provider<AvatarUrls> analytics;
    private final Provider<ActivityHolder> activityRouter;
    /**
     * Resolved into the presenter's errorHandler field.
     */
    private final Provider<ErrorHandler> resourceProvider;
    /**
     * This provider and the next two reach the presenter unresolved, so any hex parameters,
     * decoration or layout manager the presenter uses comes from its own get call.
     */
    private final Provider<HexViewParameters> hexViewParameters;
    private final Provider<SpacingItemDecoration> itemDecoration;
    private final Provider<RecyclerView.LayoutManager> layoutManager;
    /**
     * Resolved once into the presenter's pokeState field.
     */
    private final Provider<VerticalListItemViewModel> adapterParams;
    private final Provider<MessagesIconViewModel> messagesIconViewModel;
    /**
     * Passed unresolved, so no Realm instance is obtained while the presenter is built.
     */
    private final Provider<Realm> realm;
    /**
     * Resolved into the presenter's userApi field.
     */
    private final Provider<ApiService> eventBus;
    /**
     * Resolved into the presenter's sessionStore field.
     */
    private final Provider<AnalyticsTracker> formatter;
    /**
     * Resolved into searchQuerySubject, so the presenter shares the subject instance this provider
     * returns with any other holder of it.
     */
    private final Provider<rx.subjects.BehaviorSubject<String>> userName;
    /**
     * Resolved into adPositions as a mutable list the presenter keeps by reference.
     */
    private final Provider<ArrayList<Integer>> selectedIds;
    /**
     * Resolved into connectionSubject.
     */
    private final Provider<rx.subjects.BehaviorSubject<Boolean>> flagProvider;

    /**
     * A null argument among the nineteen resolved providers only fails, with a
     * NullPointerException, on the first get; the five passed through are stored as null without
     * any error.
     */
    public VerticalUserListFactory(final Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
                                   final Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
                                   final Provider<TaggedLogger> userSettings,
                                   final Provider<Context> context,
                                   final Provider<EventBus> appPreferences,
                                   final Provider<EventBus> sessionPreferences,
                                   final Provider<ScreenRecyclerAdapter> repository,
                                   final Provider<RetrofitService> retrofitService,
                                   final Provider<List<ScreenItem>> items,
                                   final Provider<AtomicBoolean> loading,
                                   final Provider<AvatarUrls> analytics,
                                   final Provider<ActivityHolder> activityRouter,
                                   final Provider<ErrorHandler> resourceProvider,
                                   final Provider<HexViewParameters> hexViewParameters,
                                   final Provider<SpacingItemDecoration> itemDecoration,
                                   final Provider<RecyclerView.LayoutManager> layoutManager,
                                   final Provider<VerticalListItemViewModel> adapterParams,
                                   final Provider<MessagesIconViewModel> messagesIconViewModel,
                                   final Provider<Realm> realm,
                                   final Provider<ApiService> eventBus,
                                   final Provider<AnalyticsTracker> formatter,
                                   final Provider<rx.subjects.BehaviorSubject<String>> userName,
                                   final Provider<ArrayList<Integer>> selectedIds,
                                   final Provider<rx.subjects.BehaviorSubject<Boolean>> flagProvider) {
        // Only stores references; no provider is called here, so nothing is built until get.
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.userSettings = userSettings;
        this.context = context;
        this.appPreferences = appPreferences;
        this.sessionPreferences = sessionPreferences;
        this.repository = repository;
        this.retrofitService = retrofitService;
        this.items = items;
        this.loading = loading;
        this.analytics = analytics;
        this.activityRouter = activityRouter;
        this.resourceProvider = resourceProvider;
        this.hexViewParameters = hexViewParameters;
        this.itemDecoration = itemDecoration;
        this.layoutManager = layoutManager;
        this.adapterParams = adapterParams;
        this.messagesIconViewModel = messagesIconViewModel;
        this.realm = realm;
        this.eventBus = eventBus;
        this.formatter = formatter;
        this.userName = userName;
        this.selectedIds = selectedIds;
        this.flagProvider = flagProvider;
    }


    @Override
    public VerticalUserListPresenter get() {
        return createPresenter();
    }

    /**
     * If any provider throws part way, the exception propagates and the partly filled presenter is
     * dropped, so a caller only ever receives a presenter on which all twenty-four setters have
     * run.
     */
    public VerticalUserListPresenter createPresenter() {
        final VerticalUserListPresenter verticalUserListPresenter =
                new VerticalUserListPresenter();
        // Lifecycle members go first: the two CompositeSubscription instances and the logger live
        // in fields set by LifecycleComponentInjector, not by the screen injector.
        LifecycleComponentInjector.setScopeSubscriptions(verticalUserListPresenter, ioScheduler.get());
        LifecycleComponentInjector.setLoadSubscriptions(verticalUserListPresenter, mainScheduler.get());
        LifecycleComponentInjector.setLogger(verticalUserListPresenter, userSettings.get());
        VerticalUserListMembersInjector.setContext(verticalUserListPresenter, context.get());
        VerticalUserListMembersInjector.setEventBus(verticalUserListPresenter, appPreferences.get());
        VerticalUserListMembersInjector.setBusEvents(verticalUserListPresenter, sessionPreferences.get());
        // The Provider itself is passed, not its get result; the hex parameters, item decoration,
        // layout manager and Realm lines below do the same.
        VerticalUserListMembersInjector.setAdapterProvider(verticalUserListPresenter, repository);
        VerticalUserListMembersInjector.setRetrofitService(verticalUserListPresenter, retrofitService.get());
        // items.get runs once per presenter, so the presenter works on that single list unless its
        // field is replaced later.
        VerticalUserListMembersInjector.setItems(verticalUserListPresenter, items.get());
        VerticalUserListMembersInjector.setLoading(verticalUserListPresenter, loading.get());
        VerticalUserListMembersInjector.setImageLoader(verticalUserListPresenter, analytics.get());
        VerticalUserListMembersInjector.setActivityHost(verticalUserListPresenter, activityRouter.get());
        VerticalUserListMembersInjector.setErrorHandler(verticalUserListPresenter, resourceProvider.get());
        VerticalUserListMembersInjector.setHexViewParametersProvider(verticalUserListPresenter, hexViewParameters);
        VerticalUserListMembersInjector.setItemDecorationProvider(verticalUserListPresenter, itemDecoration);
        VerticalUserListMembersInjector.setLayoutManagerProvider(verticalUserListPresenter, layoutManager);
        VerticalUserListMembersInjector.setAdapterParams(verticalUserListPresenter, adapterParams.get());
        VerticalUserListMembersInjector.setMessagesIconViewModel(verticalUserListPresenter, messagesIconViewModel.get());
        VerticalUserListMembersInjector.setRealmProvider(verticalUserListPresenter, realm);
        VerticalUserListMembersInjector.setUserApi(verticalUserListPresenter, eventBus.get());
        VerticalUserListMembersInjector.setSessionStore(verticalUserListPresenter, formatter.get());
        VerticalUserListMembersInjector.setSearchQuerySubject(verticalUserListPresenter, userName.get());
        VerticalUserListMembersInjector.setAdPositions(verticalUserListPresenter, selectedIds.get());
        VerticalUserListMembersInjector.setFlagProvider(verticalUserListPresenter, flagProvider.get());
        return verticalUserListPresenter;
    }

    /**
     * Static entry equivalent to the constructor, taking the same parameters in the same order.
     */
    public static Factory<VerticalUserListPresenter> create(final Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
                                                            final Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
                                                            final Provider<TaggedLogger> userSettings,
                                                            final Provider<Context> context,
                                                            final Provider<EventBus> appPreferences,
                                                            final Provider<EventBus> sessionPreferences,
                                                            final Provider<ScreenRecyclerAdapter> repository,
                                                            final Provider<RetrofitService> retrofitService,
                                                            final Provider<List<ScreenItem>> items,
                                                            final Provider<AtomicBoolean> loading,
                                                            final Provider<AvatarUrls> analytics,
                                                            final Provider<ActivityHolder> activityRouter,
                                                            final Provider<ErrorHandler> resourceProvider,
                                                            final Provider<HexViewParameters> hexViewParameters,
                                                            final Provider<SpacingItemDecoration> itemDecoration,
                                                            final Provider<RecyclerView.LayoutManager> layoutManager,
                                                            final Provider<VerticalListItemViewModel> adapterParams,
                                                            final Provider<MessagesIconViewModel> messagesIconViewModel,
                                                            final Provider<Realm> realm,
                                                            final Provider<ApiService> eventBus,
                                                            final Provider<AnalyticsTracker> formatter,
                                                            final Provider<rx.subjects.BehaviorSubject<String>> userName,
                                                            final Provider<ArrayList<Integer>> selectedIds,
                                                            final Provider<rx.subjects.BehaviorSubject<Boolean>> flagProvider) {
        // Arguments are forwarded positionally in the constructor's order.
        return new VerticalUserListFactory(
                ioScheduler,
                mainScheduler,
                userSettings,
                context,
                appPreferences,
                sessionPreferences,
                repository,
                retrofitService,
                items,
                loading,
                analytics,
                activityRouter,
                resourceProvider,
                hexViewParameters,
                itemDecoration,
                layoutManager,
                adapterParams,
                messagesIconViewModel,
                realm,
                eventBus,
                formatter,
                userName,
                selectedIds,
                flagProvider);
    }
}
