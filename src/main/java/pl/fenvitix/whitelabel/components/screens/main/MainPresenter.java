package pl.fenvitix.whitelabel.components.screens.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.observables.ObservableFactory;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.header.placeholder.HeaderPlaceholder;
import pl.fenvitix.whitelabel.components.panes.location.event.LocationStatusEvent;
import pl.fenvitix.whitelabel.components.panes.menu.index.MenuIndex;
import pl.fenvitix.whitelabel.components.panes.menu.index.MenuPlaceholder;
import pl.fenvitix.whitelabel.components.panes.menu.index.MenuSlot;
import pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxPane;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.EmptyEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.FlagEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.ProfileEvent;
import pl.fenvitix.whitelabel.components.panes.overlay.OverlayPaneBinder;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListView;
import pl.fenvitix.whitelabel.components.screens.main.events.ScreenNameRequestEvent;
import pl.fenvitix.whitelabel.components.screens.main.events.SearchLoadingEvent;
import pl.fenvitix.whitelabel.components.screens.main.events.SearchRequestEvent;
import pl.fenvitix.whitelabel.components.screens.main.events.ShowConversationsEvent;
import pl.fenvitix.whitelabel.components.screens.main.header.ColorSettings;
import pl.fenvitix.whitelabel.components.screens.main.shape.CornerConfig;
import pl.fenvitix.whitelabel.components.screens.profile.data.FloatValue;
import pl.fenvitix.whitelabel.components.screens.restoreaccount.RestoreAccountModule;
import pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel;
import pl.fenvitix.whitelabel.components.screens.verticallist.VerticalUserListModule;
import pl.fenvitix.whitelabel.components.screens.verticallist.VerticalUserListView;
import pl.fenvitix.whitelabel.components.screens.verticallist.placeholder.VerticalListPlaceholder;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.results.ActivityResultEvent;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.data.CloseSignal;
import pl.fenvitix.whitelabel.data.EnabledHolder;
import pl.fenvitix.whitelabel.data.MessageHolder;
import pl.fenvitix.whitelabel.data.ToggleEvent;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.data.VipRandomParams;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.models.realm.Message;
import pl.fenvitix.whitelabel.models.rest.RequestSearch;
import pl.fenvitix.whitelabel.models.rest.SearchResult;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.PaneInflater;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.ImageLoader;
import pl.fenvitix.whitelabel.utils.Logger;
import pl.fenvitix.animation.AnimationObservable;

public class MainPresenter extends LifecycleComponent<MainView>
    implements BackHandlerStack.BackHandler, AnalyticsTracker.Screen {

    private final rx.subjects.BehaviorSubject<Boolean> headerVisible = rx.subjects.BehaviorSubject.create(true);
    private final rx.subjects.BehaviorSubject<Boolean> refreshTrigger = rx.subjects.BehaviorSubject.create();
    private final rx.subjects.BehaviorSubject<Boolean> fabVisible = rx.subjects.BehaviorSubject.create(true);

    private final rx.subjects.BehaviorSubject<String> profileImageUrl = rx.subjects.BehaviorSubject.create();

    private final rx.subjects.BehaviorSubject<Boolean> gridMode = rx.subjects.BehaviorSubject.create(MintSettings.INSTANCE.getMainScreenMode() == MintSettings.INSTANCE.getSCREEN_MODE_GRID1());

    private final rx.subjects.BehaviorSubject<Boolean> searchTrigger = rx.subjects.BehaviorSubject.create();

    private final rx.subjects.PublishSubject<Boolean> screenNameSubject = rx.subjects.PublishSubject.create();

    private final rx.subjects.BehaviorSubject<Boolean> vipPromptSubject = rx.subjects.BehaviorSubject.create();
    private static final String NORMAL_GRID_SEARCH = "Klik w Wyszukiwarkę";
    private static final String GRID_1 = "Ekran Główny GRID1";
    private static final String GRID_2 = "Ekran Główny GRID2";
    private static final String MESSAGE_LIST = "Ekran Główny Historia Rozmów";
    private static final String OPEN_MESSAGES = "Klik Pokaż Wiadomości";
    private static final String GRID_2_SWITCH = "Klik Zmień na GRID2";
    private static final String GRID_1_SWITCH = "Klik Zmień na GRID1";

    ErrorHandler crashReporter;

    EventBus eventBus;

    EventBus dataBus;

    ActivityHolder navigator;

    Context context;

    Provider<Realm> realmProvider;

    AnalyticsTracker analytics;

    ApiService dataRepository;

    rx.subjects.BehaviorSubject<String> refreshSubject;

    AtomicInteger pageIndex;

    List<String> searchKeywords;

    ArrayList<Integer> randomIds;

    AtomicBoolean searchRequested;

    AtomicBoolean reloadRequested;

    AtomicBoolean profileLoaded;

    rx.subjects.BehaviorSubject<Boolean> searchFailed;

    ColorSettings headerPresenter;

    RetrofitService retrofitService;

    SearchCriteriaViewModel locationStore;

    VipRandomParams vipRandomParams;

    MessagesIconViewModel messagesIconViewModel;

    BackHandlerStack eventRegistrar;

    MainPresenter() {
    }

    @SuppressWarnings({"RedundantCast", "TypeParameterExplicitlyExtendsObject"})
    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        MainView view = getView();

        // binding views
        Context context = view.getContext();

        view.binding.setColorSettings(headerPresenter);

        view.binding.setMessagesIconViewModel(messagesIconViewModel);

        view.binding.bottomBar.inflateMenu(R.menu.search);
        final Menu menu = view.binding.bottomBar.getMenu();

        eventBus.emit(new MenuIndex(MintSettings.INSTANCE.getMainScreenMode() == MintSettings.INSTANCE.getSCREEN_MODE_GRID1() ? UserProfile.INSTANCE.getBackgroundColor() : R.color.white_transparent50));

        final CornerConfig cornerConfig =
            new CornerConfig(20.0F, 20.0F,
                0.0F, context.getResources().getDimension(R.dimen.max_fab_image_size));
        ((android.support.design.shape.MaterialShapeDrawable) view.binding.bottomBar.getBackground()).getShapedViewModel().setTopEdge(
            cornerConfig);
        ((android.support.design.shape.MaterialShapeDrawable) view.binding.bottomBar.getBackground()).invalidateSelf();

        Drawable selectorSearch = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.selector_icon_search)).mutate();
        Drawable selectorOneBackground = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.selector_grid_switch_to_one)).mutate();
        DrawableCompat.setTint(selectorOneBackground, ContextCompat.getColor(context, R.color.icon_bg_white));
        Drawable selectorMultiBackground = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.selector_grid_switch_to_multi)).mutate();

        if (menu.size() > 1) {
            if (menu.getItem(0).getItemId() == R.id.action_grid) {
                menu.getItem(0).setIcon(selectorOneBackground);
                menu.getItem(1).setIcon(selectorSearch);
            } else {
                menu.getItem(1).setIcon(selectorOneBackground);
                menu.getItem(0).setIcon(selectorSearch);
            }
        }

        view.binding.swipeRefreshLayout.setProgressViewOffset(true, 0, context.getResources().getDimensionPixelSize(R.dimen.swipe_refresh_layout_position));
        view.binding.swipeRefreshLayout.setColorSchemeColors(UserProfile.INSTANCE.getAccentColor(), UserProfile.INSTANCE.getBackgroundColor());



        // message box pane
        MessageBoxPane messageBoxPane = new MessageBoxPane();
        final View messageBoxView = PaneInflater.inflatePane(messageBoxPane, view);
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.globalLayouts(messageBoxView).distinct()
            .doOnNext((rx.functions.Action1<Void>) v -> {
                view.alignMessageBox(view.binding.contentLayout, messageBoxView);
            })
            .subscribe((rx.functions.Action1<Void>) v -> {
                view.setPeekWidth(R.dimen.peek_width);
            }));

        addLoadSubscription(view.offsetObservable().subscribe((rx.functions.Action1<Float>) e -> {
            eventBus.emit(new FloatValue(e));
        }));

        addLoadSubscription(profileImageUrl
            .filter(s -> s.indexOf("ustom") > 0)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .map(s -> s.replaceFirst("custom", "fullSizeCustom"))
            .flatMap(s -> ImageLoader.loadFile(this.context, s)
                .onErrorResumeNext(e -> {
                    Logger.log(this, "preload profile image error", e);
                    return rx.Observable.empty();
                }))
            .subscribe()
        );

        addLoadSubscription(eventBus.observe(FlagEvent.class)
            .onBackpressureLatest()
            .map(FlagEvent::getFlag)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe((rx.functions.Action1<Boolean>) view::setPeekDisabled)
        );

        addLoadSubscription(searchTrigger.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .delay(1, TimeUnit.SECONDS)
            .filter(reloadFlag -> searchRequested.getAndSet(false))
            .flatMap(flag -> ObservableFactory.observeBooleanRange(context, UserProfile.INSTANCE.getAccentColor(), UserProfile.INSTANCE.getDarkAccentColor()
                , UserProfile.INSTANCE.getBackgroundColor(), UserProfile.INSTANCE.getDarkBackgroundColor(), pageIndex.get())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .distinct())
            .filter(flag -> flag)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe((rx.functions.Action1<Boolean>) flag -> {
                flow.Flow.get(view).set(new RestoreAccountModule());
            })
        );

        addLoadSubscription(eventBus.observe(VerticalListPlaceholder.class)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe((rx.functions.Action1<VerticalListPlaceholder>) placeholder -> {
                startSearchAnimation(context, view, placeholder);
            })
        );

        addLoadSubscription(com.jakewharton.rxbinding.support.v7.widget.RxToolbar.itemClicks(view.binding.bottomBar)
            .throttleFirst(1, TimeUnit.SECONDS)
            .filter(menuItem -> menuItem.getItemId() == R.id.action_search ||
                menuItem.getItemId() == R.id.action_grid)
            .doOnNext((rx.functions.Action1<MenuItem>) menuItem -> {
                switch (menuItem.getItemId()) {
                    case R.id.action_grid:
                        analytics.trackEvent((gridMode.getValue() ? GRID_2_SWITCH : GRID_1_SWITCH), "button:click", UserProfile.INSTANCE.getUserId());
                        break;
                    case R.id.action_search:
                        analytics.trackEvent(NORMAL_GRID_SEARCH, "button:click", UserProfile.INSTANCE.getUserId());
                        break;
                }
            })
            .subscribe((rx.functions.Action1<MenuItem>) menuItem -> {
                switch (menuItem.getItemId()) {
                    case R.id.action_grid:
                        gridMode.onNext(MintSettings.INSTANCE.getMainScreenMode() != MintSettings.INSTANCE.getSCREEN_MODE_GRID1());
                        break;
                    case R.id.action_search:
                        ObservableFactory.observeSearchResults(context, locationStore, searchKeywords).subscribe();
                        break;
                }
            })
        );



        View[] views = {null};

        addLoadSubscription(gridMode
            .doOnNext((rx.functions.Action1<Boolean>) screenNameSubject::onNext)
            .map(flag -> {
                // the replaced list view, if any, is passed on to be removed
                View oldView = null;
                if (flag) {
                    if (!(views[0] instanceof VerticalUserListView)) {
                        oldView = views[0];
                        views[0] = PaneInflater.inflatePane(new VerticalUserListModule(), view.binding.listContainer);
                    }
                    view.binding.overlayContainer.setVisibility(View.VISIBLE);
                    if (view.binding.overlayContainer.getChildCount() == 0)
                        PaneInflater.inflatePane(new OverlayPaneBinder(), view.binding.overlayContainer);

                    menu.getItem(0).setIcon(selectorOneBackground);
                    MintSettings.INSTANCE.setMainScreenMode(MintSettings.INSTANCE.getSCREEN_MODE_GRID1());
                } else {
                    if (!(views[0] instanceof HorizontalListView)) {
                        oldView = views[0];
                        views[0] = PaneInflater.inflatePane(new HorizontalListScreen(), view.binding.listContainer);
                    }
                    view.binding.overlayContainer.setVisibility(View.VISIBLE);
                    if (view.binding.overlayContainer.getChildCount() == 0)
                        PaneInflater.inflatePane(new OverlayPaneBinder(), view.binding.overlayContainer);

                    menu.getItem(0).setIcon(selectorMultiBackground);
                    MintSettings.INSTANCE.setMainScreenMode(MintSettings.INSTANCE.getSCREEN_MODE_GRID2());
                }

                return oldView;
            })
            .filter(v -> v != null)
            .subscribe((rx.functions.Action1<View>) v -> {
                headerVisible.onNext(true);
                eventBus.emit(new MenuSlot(messagesIconViewModel.getMessageCountAsInt()));

                mortar.MortarScope holderScope = mortar.MortarScope.getScope(v.getContext());
                view.binding.listContainer.removeView(v);

                final Animation grow = AnimationUtils.loadAnimation(context, R.anim.grow_fade_in_center);
                view.binding.listContainer.setAnimation(grow);
                holderScope.destroy();
            })
        );

        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.messagesButton)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .doOnNext((rx.functions.Action1<Void>) v -> analytics.trackEvent(OPEN_MESSAGES, "button:click", UserProfile.INSTANCE.getUserId()))
            .subscribe((rx.functions.Action1<Void>) v -> {
                Logger.log(this, "Conversations with not read messages count: " + messagesIconViewModel.getConversationCount());
                if (view.screenName.equals(GRID_2)) {
                    if (messagesIconViewModel.getConversationCount() == 1) {
                        dataRepository.getTags(UserProfile.INSTANCE.getUserId())
                            .subscribe((rx.functions.Action1<List<String>>) this::openConversation);
                    } else {
                        eventBus.emit(new ShowConversationsEvent());
                    }
                } else {
                    Logger.log(this, "Fab click, show conversation with user");
                    eventBus.emit(new MenuPlaceholder());
                }
            })
        );

        addLoadSubscription(screenNameSubject
            .map(flag -> {
                if (flag)
                    return GRID_2;
                else
                    return GRID_1;
            })
            .doOnNext((rx.functions.Action1<String>) s -> view.screenName = s)
            .doOnNext((rx.functions.Action1<String>) s -> analytics.setScreenName(s))
            .subscribe()
        );

        addLoadSubscription(eventBus.observe(ScreenNameRequestEvent.class)
            .map(event -> view.screenName)
            .filter((String s) -> !TextUtils.isEmpty(s))
            .subscribe((rx.functions.Action1<String>) s -> analytics.setScreenName(s))
        );

        addLoadSubscription(com.jakewharton.rxbinding.support.v7.widget.RxToolbar.navigationClicks(view.binding.bottomBar)
            .subscribe((rx.functions.Action1<Void>) v -> eventBus.emit(new CloseSignal()))
        );

        addLoadSubscription(view.tabSelections()
            .doOnNext((rx.functions.Action1<Integer>) tab -> {
                if (tab == 2) {
                    view.screenName = MESSAGE_LIST;
                } else if (tab == 0) {
                    screenNameSubject.onNext(gridMode.getValue());
                }
            })
            .map(tab -> tab == 2)
            .subscribe((rx.functions.Action1<Boolean>) isHistory -> eventBus.emit(new ToggleEvent(!isHistory))));

        addLoadSubscription(com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout.refreshes(view.binding.swipeRefreshLayout)
            .subscribe((rx.functions.Action1<Void>) v -> {
                refreshSubject.onNext(null);
                refreshTrigger.onNext(true);
            })
        );

        addLoadSubscription(fabVisible
            .mergeWith(eventBus.observe(SearchLoadingEvent.class).map(SearchLoadingEvent::isLoading))
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe((rx.functions.Action1<Boolean>) loading -> view.binding.swipeRefreshLayout.setRefreshing(loading))
        );

        addLoadSubscription(eventBus.observe(ShowConversationsEvent.class)
            .subscribe((rx.functions.Action1<ShowConversationsEvent>) showEvent -> view.setState(2))
        );

        if (reloadRequested.getAndSet(false))
            refreshTrigger.onNext(true);

        eventBus.emit(new EnabledHolder(false));

        addLoadSubscription(dataRepository
            .getMyProfile()
            .subscribeOn(rx.schedulers.Schedulers.io())
            .onErrorResumeNext(e -> {
                Logger.log(this, "get profile error", e);
                return rx.Observable.empty();
            })
            .filter(myProfile -> {
                if (!myProfile.getHasPassword() && TextUtils.isEmpty(myProfile.getEmailToConfirm())
                        && TextUtils.isEmpty(myProfile.getMsisdnToConfirm())) {
                    return true;
                } else {
                    return false;
                }
            })
            .delay(1L, TimeUnit.SECONDS)
            .filter(myProfile -> {
                return profileLoaded.getAndSet(false);
            })
            .flatMap(myProfile -> ObservableFactory.observeFlag(context, myProfile.getNick(), false, UserProfile.INSTANCE.getAccentColor(), UserProfile.INSTANCE.getDarkAccentColor()
                , UserProfile.INSTANCE.getBackgroundColor(), UserProfile.INSTANCE.getDarkBackgroundColor())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .distinct()
            )
            .filter(flag -> {
                analytics.setScreenName(view.screenName);
                return flag;
            } )
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe((rx.functions.Action1<Boolean>) flag -> {
                searchRequested.set(true);
                searchTrigger.onNext(true);
            })
        );

        if (!UserProfile.INSTANCE.getVipAvtive())
            vipPromptSubject.onNext(true);

        addLoadSubscription(vipPromptSubject
            .distinctUntilChanged()
            .subscribeOn(rx.schedulers.Schedulers.computation())
            .doOnNext((rx.functions.Action1<Boolean>) flag -> {
                final int min = vipRandomParams.getMin();
                final int max = vipRandomParams.getMax();
                int first = vipRandomParams.getFirst();
                final Random random = new Random();
                randomIds.clear();
                randomIds.add(first);
                for (int i = 1; i < vipRandomParams.getCount(); ++i) {
                    first += random.nextInt(max - min + 1) + min;
                    randomIds.add(first);
                }
            })
            .subscribe()
        );

        addScopeSubscription(eventBus.observe(HeaderPlaceholder.class)
            .subscribe((rx.functions.Action1<HeaderPlaceholder>) headerPlaceholder -> {
                headerVisible.onNext(true);
            })
        );

        addLoadSubscription(
            headerVisible.distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Boolean>) flag -> applyGridColors(flag))
        );

        Realm realm = realmProvider.get();

        addScopeSubscription(realm
            .where(Message.class)
            .equalTo("ownerId", UserProfile.INSTANCE.getUserId())
            .equalTo("isRead", false)
            .findAllAsync()
            .asObservable()
            .filter(messages -> {
                Logger.log(this, "messages loaded " + messages.isLoaded());
                return messages.isLoaded();
            })
            .map(messages -> {
                Logger.log(this, "messages count " + messages.size());
                return messages.size();
            })
            .subscribe((rx.functions.Action1<Integer>) count -> showMessageCount(count)));

        addLoadSubscription(dataBus.observe(MessageHolder.class)
            .map(MessageHolder::getMessage)
            .map(m -> loadShakeAnimation(m))
            .flatMap(animation -> AnimationObservable.fromStartAnimation(animation, view.binding.messagesIcon).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()))
            .subscribe()
        );

        addScopeSubscription(realm
            .where(Message.class)
            .equalTo("ownerId", UserProfile.INSTANCE.getUserId())
            .equalTo("isRead", false)
            .distinct("senderId")
            .asObservable()
            .map(results -> results.size())
            .subscribe((rx.functions.Action1<Integer>) count -> messagesIconViewModel.setConversationCount(count))
        );
    }

    private void startSearchAnimation(Context context, MainView view, VerticalListPlaceholder placeholder) {
        final Animation pulse = AnimationUtils.loadAnimation(context, R.anim.pulse);
        pulse.setRepeatCount(5);
        final MenuItem searchItem = view.binding.bottomBar.getMenu().findItem(R.id.action_search);
        final ImageView animatedIcon = new ImageView(context);
        animatedIcon.setImageResource(R.drawable.selector_icon_search_animation);
        animatedIcon.startAnimation(pulse);
        searchItem.setActionView(animatedIcon);
        pulse.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
                animatedIcon.setBackgroundResource(R.drawable.button_background_search_animation);
            }

            @Override public void onAnimationEnd(Animation animation) {
                if (searchItem.getActionView() != null) {
                    searchItem.getActionView().clearAnimation();
                    searchItem.setActionView(null);
                }
            }

            @Override public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void applyGridColors(Boolean flag) {
        int accentColor = UserProfile.INSTANCE.getAccentColor();
        int backgroundColor = UserProfile.INSTANCE.getBackgroundColor();
        messagesIconViewModel.setNormalColor(accentColor);
        messagesIconViewModel.setActiveColor(backgroundColor);
        if (MintSettings.INSTANCE.getMainScreenMode() == MintSettings.INSTANCE.getSCREEN_MODE_GRID1()) {
            eventBus.emit(new MenuIndex(UserProfile.INSTANCE.getBackgroundColor()));
        }
    }

    private void openConversation(List<String> list) {
        eventBus.emit(new ProfileEvent(list.get(0), true, false, true));
    }

    private Animation loadShakeAnimation(Message m) {
        final Animation animShake = AnimationUtils.loadAnimation(context, R.anim.shake);
        return animShake;
    }

    private void showMessageCount(Integer messageCount) {
        eventBus.emit(new MenuSlot(messageCount));
        eventBus.emit(new MenuIndex(UserProfile.INSTANCE.getBackgroundColor()));
        messagesIconViewModel.setMessageCount(messageCount);
    }

    @Override protected void onBind(mortar.MortarScope scopeParent) {
        super.onBind(scopeParent);

        com.f.b_2.a(20971520);

        eventRegistrar.addHandler(this);

        eventBus.emit(new ToggleEvent(true));

        addScopeSubscription(dataBus.observe(SearchRequestEvent.class)
            .subscribe((rx.functions.Action1<SearchRequestEvent>) event -> {
                reloadRequested.set(true);
                refreshTrigger.onNext(true);
            })
        );

        addScopeSubscription(refreshTrigger
            .doOnNext((rx.functions.Action1<Boolean>) flag -> {
                if (!UserProfile.INSTANCE.getVipAvtive())
                    vipPromptSubject.onNext(true);

                fabVisible.onNext(true);
            })
            .subscribeOn(rx.schedulers.Schedulers.io())
            .flatMap(flag -> {
                return dataRepository.getSearchRequest(context.getString
                    (R.string.search_radius_default_value), reloadRequested.getAndSet(false))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .onErrorResumeNext(e -> {
                        Logger.log(this, "empty request search", e);
                        return rx.Observable.just(new RequestSearch());
                    });
            })
            .flatMap(service -> {
                Logger.log(this, "request citeria " + service);
                return retrofitService
                    .searchUsers(MintSettings.INSTANCE.getSesionToken(), service.simpleCopy())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .onErrorResumeNext(e -> {
                        Logger.log(this, "search error", e);
                        crashReporter.handle(e, true);

                        searchFailed.onNext(false);

                        return rx.Observable.just((SearchResult) null);
                    });
            })
            .filter(result -> {
                if (result == null) {
                    searchFailed.onNext(false);
                    return false;
                }
                return true;
            })
            .flatMap(result -> dataRepository.countSearchResults(result)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(e -> {
                    Logger.log(this, "store search result error", e);
                    searchFailed.onNext(false);

                    return rx.Observable.empty();
                }))
            .subscribe((rx.functions.Action1<Integer>) found -> {
                Logger.log(this, "search found: " + found);
                searchFailed.onNext(false);

                searchTrigger.onNext(true);
            })
        );

        addScopeSubscription(eventBus.observe(ActivityResultEvent.class)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .filter(event -> event.getRequestCode() == 28)
            .filter(event -> {
                if (event.getResultCode() == -1) {
                    return true;
                } else {
                    fabVisible.onNext(false);
                    return false;
                }
            })
            .doOnNext((rx.functions.Action1<ActivityResultEvent>) change -> {
                refreshSubject.onNext(null);
                refreshTrigger.onNext(false);
            })
            .subscribe()
        );

        addScopeSubscription(eventBus.observe(EmptyEvent.class)
            .subscribe((rx.functions.Action1<EmptyEvent>) e -> handleBackPress())
        );

        addScopeSubscription(eventBus.observe(LocationStatusEvent.class)
            .distinctUntilChanged()
            .subscribe((rx.functions.Action1<LocationStatusEvent>) event -> {
                locationStore.setWithPhoto(event.getWithPhoto());
                final int locationType = event.getType();
                if (locationType == 2) {
                    LatLng latlon = event.getLatLng();

                    locationStore.setMaxDistance(latlon.latitude);
                    locationStore.setMinDistance(latlon.longitude);
                    locationStore.setLocation(event.getLocation());
                } else {
                    locationStore.setLocation((String) null);
                    locationStore.setMaxDistance((Double) null);
                    locationStore.setMinDistance((Double) null);
                }
            })
        );

        addScopeSubscription(eventBus.observe(MenuIndex.class)
            .distinctUntilChanged()
            .subscribe((rx.functions.Action1<MenuIndex>) event -> {
                Integer color = event.getColor();

                getView().binding.bottomBar.setBackgroundTint(ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, 120)));
                getView().binding.messagesButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getView().getContext(), com.firebase.ui.R.color.transparent)));
                getView().binding.messagesButton.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
                DrawableCompat.setTint(((LayerDrawable) getView().binding.messagesButton.getDrawable()).getDrawable(0), color);
            })
        );

        addScopeSubscription(eventBus.observe(MenuSlot.class)
            .subscribe((rx.functions.Action1<MenuSlot>) event -> {
                if (MintSettings.INSTANCE.getMainScreenMode() == MintSettings.INSTANCE.getSCREEN_MODE_GRID1()
                        && event.getCount() >= 1) {
                    messagesIconViewModel.setShowMessagesCount(true);
                    getView().binding.messagesButton.setImageDrawable(ContextCompat.getDrawable(getView().getContext(), R.drawable.hex_message_button_messages));
                } else {
                    messagesIconViewModel.setShowMessagesCount(false);
                    getView().binding.messagesButton.setImageDrawable(ContextCompat.getDrawable(getView().getContext(), R.drawable.hex_message_button));
                }
            })
        );
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        eventRegistrar.removeHandler(this);
    }

    @Override public boolean handleBackPress() {
        if (hasView()) {
            MainView view = getView();

            if (view.getState() != 0) {
                view.setState(0);
                return true;
            }
        }

        return false;
    }

    @Override public String getScreenName() {
        return null;
    }
}
