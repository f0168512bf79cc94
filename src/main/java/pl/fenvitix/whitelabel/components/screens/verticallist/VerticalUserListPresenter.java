package pl.fenvitix.whitelabel.components.screens.verticallist;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import io.realm.Realm;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.listitems.multihex.row.EmptyHexRowUser;
import pl.fenvitix.whitelabel.components.panes.listitems.multihex.row.HexRowRecyclerItem;
import pl.fenvitix.whitelabel.components.panes.listitems.multihex.row.HexRowUser;
import pl.fenvitix.whitelabel.components.screens.main.events.SearchLoadingEvent;
import pl.fenvitix.whitelabel.components.screens.main.events.SearchRequestEvent;
import pl.fenvitix.whitelabel.components.screens.verticallist.viewmodel.VerticalListItemViewModel;
import pl.fenvitix.whitelabel.databinding.VerticalListBinding;
import pl.fenvitix.whitelabel.models.data.HexViewParameters;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.models.rest.SearchResult;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.Logger;

/**
 * Presenter of the hex grid ("GRID1") user list. It reads the stored search result, cuts the users
 * into HexRowRecyclerItem rows sized by HexViewParameters and hands them to the recycler; each row
 * is drawn, and its taps handled, by HexRowPresenter. A SearchRequestEvent on the app bus (sent
 * after MainPresenter stored a new search result) reloads the rows.
 */
public class VerticalUserListPresenter extends LifecycleComponent<VerticalUserListView> {

    Context context;
    /**
     * Activity (view) bus; SearchLoadingEvent goes out on it.
     */
    EventBus eventBus;
    /**
     * App bus; SearchRequestEvent comes in on it.
     */
    EventBus busEvents;
    Provider<ScreenRecyclerAdapter> adapterProvider;
    RetrofitService retrofitService;
    List<ScreenItem> items;
    AtomicBoolean searchPending;
    AvatarUrls imageLoader;
    ActivityHolder activityHost;
    ErrorHandler errorHandler;
    Provider<HexViewParameters> hexViewParametersProvider;
    Provider<SpacingItemDecoration> itemDecorationProvider;
    Provider<RecyclerView.LayoutManager> layoutManagerProvider;
    VerticalListItemViewModel pokeState;
    MessagesIconViewModel messagesIconViewModel;
    Provider<Realm> realmProvider;
    ApiService userApi;
    AnalyticsTracker sessionStore;
    rx.subjects.BehaviorSubject<String> searchQuerySubject;
    /**
     * User positions before which a VIP tile goes, for users without VIP modules.
     */
    ArrayList<Integer> adPositions;
    rx.subjects.BehaviorSubject<Boolean> connectionSubject;

    private final rx.subjects.PublishSubject<Boolean> searchTrigger = rx.subjects.PublishSubject.create();

    VerticalUserListPresenter() {}

    /**
     * Called by VerticalUserListView when it is attached to the window.
     */
    public void attach(VerticalUserListView view) {
        takeView(view);
    }

    /**
     * Called by VerticalUserListView when it is detached from the window.
     */
    public void detach(VerticalUserListView view) {
        dropView(view);
    }

    @Override
    protected void onEnterScope(mortar.MortarScope scope) {
        super.onEnterScope(scope);

        addScopeSubscription(busEvents.ofType(SearchRequestEvent.class)
                .subscribe((rx.functions.Action1<SearchRequestEvent>) event -> searchTrigger.onNext(true)));
    }

    @Override
    protected void onLoad(Bundle savedViewState) {
        super.onLoad(savedViewState);

        VerticalUserListView view = getView();
        VerticalListBinding binding = view.binding;

        ScreenRecyclerAdapter adapter = adapterProvider.get();
        // Rows build their scopes under this pane's scope, so the adapter takes the view's context.
        adapter.setContext(view.getContext());

        binding.setViewModel(pokeState);
        binding.setMessagesIconViewModel(messagesIconViewModel);
        binding.recycler.setLayoutManager(layoutManagerProvider.get());
        binding.recycler.addItemDecoration(itemDecorationProvider.get());
        binding.recycler.setAdapter(adapter);

        // The stored result is shown at once; every search request reads it again.
        addLoadSubscription(searchTrigger.startWith(true)
                .doOnNext((rx.functions.Action1<Boolean>) trigger -> setLoading(true))
                .switchMap(trigger -> (rx.Observable<SearchResult>) loadSearchResult())
                .map(result -> toRows(result))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<List<ScreenItem>>) rows -> showRows(adapter, rows)));
    }

    private rx.Observable loadSearchResult() {
        return userApi.searchUsers()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(e -> onSearchResultError(e));
    }

    private rx.Observable onSearchResultError(Throwable e) {
        Logger.error(this, "search result error", e);
        errorHandler.handle(e, true);
        setLoading(false);
        return rx.Observable.empty();
    }

    private void setLoading(boolean loading) {
        searchPending.set(loading);
        eventBus.emit(new SearchLoadingEvent(loading));
    }

    /**
     * Users fill the rows left to right; rows alternate between shifted (even) and not shifted.
     * There are at least as many rows as fit on the screen, so the grid is always filled with
     * (empty) hexes.
     */
    private List<ScreenItem> toRows(SearchResult result) {
        HexViewParameters parameters = hexViewParametersProvider.get();
        List<HexRowUser> users = new ArrayList<>();
        if (result != null && result.getUsers() != null) {
            for (UserInfo info : result.getUsers()) {
                users.add(new HexRowUser(imageLoader.thumbnailUrl(info.getAvatar()), info.getSex(),
                        info.getUserId(), info.getNick()));
            }
        }
        if (!UserProfile.INSTANCE.getVipModules()) {
            for (Integer position : adPositions) {
                if (position < users.size()) {
                    users.add(position, new EmptyHexRowUser());
                }
            }
        }

        int perRow = Math.max(1, parameters.getItemsPerRow());
        int rowCount = Math.max(parameters.getRowCount(), (users.size() + perRow - 1) / perRow);
        List<ScreenItem> rows = new LinkedList<>();
        for (int row = 0; row < rowCount; row++) {
            int from = Math.min(users.size(), row * perRow);
            int to = Math.min(users.size(), from + perRow);
            rows.add(new HexRowRecyclerItem(row % 2 == 1, parameters.getHexW(), parameters.getHexH(), perRow,
                    new ArrayList<>(users.subList(from, to))));
        }
        return rows;
    }

    private void showRows(ScreenRecyclerAdapter adapter, List<ScreenItem> rows) {
        items.clear();
        items.addAll(rows);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        setLoading(false);
    }
}
