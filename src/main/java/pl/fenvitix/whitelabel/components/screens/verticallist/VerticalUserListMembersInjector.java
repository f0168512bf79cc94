/*
 * Static setters that write collaborators into fields of a VerticalUserListPresenter, one field
 * per method, with no checks: null is stored as given and a repeated call overwrites. Most take a
 * resolved instance, while the adapter, hex parameters, item decoration, layout manager and Realm
 * setters keep a Provider, leaving the presenter to obtain those objects when it chooses. Several
 * setters write a field whose name differs from the method's, so the target is found from the
 * assignment, not from the method name.
 */
package pl.fenvitix.whitelabel.components.screens.verticallist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.screens.verticallist.viewmodel.VerticalListItemViewModel;
import pl.fenvitix.whitelabel.models.data.HexViewParameters;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

import io.realm.Realm;

public final class VerticalUserListMembersInjector {
    public static void setContext(final VerticalUserListPresenter verticalUserListPresenter, final Context context) {
        verticalUserListPresenter.context = context;
    }

    /**
     * setEventBus fills eventBus and setBusEvents fills busEvents; both take an EventBus, so
     * passing the two buses in the other order compiles and silently exchanges them.
     */
    public static void setEventBus(final VerticalUserListPresenter verticalUserListPresenter, final EventBus eventBus) {
        verticalUserListPresenter.eventBus = eventBus;
    }

    public static void setBusEvents(final VerticalUserListPresenter verticalUserListPresenter, final EventBus eventBus) {
        verticalUserListPresenter.busEvents = eventBus;
    }

    /**
     * The Provider is kept, so each get the presenter makes may hand it a different adapter,
     * depending on how that provider is bound.
     */
    public static void setAdapterProvider(final VerticalUserListPresenter verticalUserListPresenter, final Provider<ScreenRecyclerAdapter> provider) {
        verticalUserListPresenter.adapterProvider = provider;
    }

    public static void setRetrofitService(final VerticalUserListPresenter verticalUserListPresenter, final RetrofitService retrofitService) {
        verticalUserListPresenter.retrofitService = retrofitService;
    }

    public static void setItems(final VerticalUserListPresenter verticalUserListPresenter, final List<ScreenItem> items) {
        verticalUserListPresenter.items = items;
    }

    /**
     * The AtomicBoolean lands in searchPending; because the same object is shared, a flag set
     * elsewhere is seen here without any further call.
     */
    public static void setLoading(final VerticalUserListPresenter verticalUserListPresenter, final AtomicBoolean searchPending) {
        verticalUserListPresenter.searchPending = searchPending;
    }

    public static void setImageLoader(final VerticalUserListPresenter verticalUserListPresenter, final AvatarUrls imageLoader) {
        verticalUserListPresenter.imageLoader = imageLoader;
    }

    public static void setActivityHost(final VerticalUserListPresenter verticalUserListPresenter, final ActivityHolder activityHost) {
        verticalUserListPresenter.activityHost = activityHost;
    }

    public static void setErrorHandler(final VerticalUserListPresenter verticalUserListPresenter, final ErrorHandler errorHandler) {
        verticalUserListPresenter.errorHandler = errorHandler;
    }

    public static void setHexViewParametersProvider(final VerticalUserListPresenter verticalUserListPresenter, final Provider<HexViewParameters> hexViewParametersProvider) {
        verticalUserListPresenter.hexViewParametersProvider = hexViewParametersProvider;
    }

    public static void setItemDecorationProvider(final VerticalUserListPresenter verticalUserListPresenter, final Provider<SpacingItemDecoration> itemDecorationProvider) {
        verticalUserListPresenter.itemDecorationProvider = itemDecorationProvider;
    }

    public static void setLayoutManagerProvider(final VerticalUserListPresenter verticalUserListPresenter, final Provider<RecyclerView.LayoutManager> layoutManagerProvider) {
        verticalUserListPresenter.layoutManagerProvider = layoutManagerProvider;
    }

    /**
     * The view model is stored in pokeState.
     */
    public static void setAdapterParams(final VerticalUserListPresenter verticalUserListPresenter, final VerticalListItemViewModel pokeState) {
        verticalUserListPresenter.pokeState = pokeState;
    }

    public static void setMessagesIconViewModel(final VerticalUserListPresenter verticalUserListPresenter, final MessagesIconViewModel messagesIconViewModel) {
        verticalUserListPresenter.messagesIconViewModel = messagesIconViewModel;
    }

    /**
     * Like the other Provider setters, no Realm is obtained at this point; only the provider is
     * kept.
     */
    public static void setRealmProvider(final VerticalUserListPresenter verticalUserListPresenter, final Provider<Realm> realmProvider) {
        verticalUserListPresenter.realmProvider = realmProvider;
    }

    /**
     * The ApiService goes into userApi, and the AnalyticsTracker given to setSessionStore goes
     * into sessionStore.
     */
    public static void setUserApi(final VerticalUserListPresenter verticalUserListPresenter, final ApiService eventBus) {
        verticalUserListPresenter.userApi = eventBus;
    }

    public static void setSessionStore(final VerticalUserListPresenter verticalUserListPresenter, final AnalyticsTracker formatter) {
        verticalUserListPresenter.sessionStore = formatter;
    }

    public static void setSearchQuerySubject(final VerticalUserListPresenter verticalUserListPresenter, final rx.subjects.BehaviorSubject<String> searchQuerySubject) {
        verticalUserListPresenter.searchQuerySubject = searchQuerySubject;
    }

    /**
     * The list object is kept, not copied, so later changes made through either reference are
     * visible to both.
     */
    public static void setAdPositions(final VerticalUserListPresenter verticalUserListPresenter, final ArrayList<Integer> adPositions) {
        verticalUserListPresenter.adPositions = adPositions;
    }

    /**
     * The subject ends in connectionSubject; being a BehaviorSubject, it gives each new subscriber
     * its latest value.
     */
    public static void setFlagProvider(final VerticalUserListPresenter verticalUserListPresenter, final rx.subjects.BehaviorSubject<Boolean> connectionSubject) {
        verticalUserListPresenter.connectionSubject = connectionSubject;
    }
}
