/*
 * Drives one list screen of user rows; the integer listType picks where rows come from and which
 * server call commits a swipe removal. Rx subjects link the stages: reloadSubject runs a server
 * fetch and, when that reports data, fires refreshSubject, which reads stored users, builds
 * MessageBoxModel rows and swaps them into items for the adapter. A swiped row leaves items
 * through indexSubject and is offered back by a snackbar. It is committed through undoSubject to
 * removeItem, and a failed commit sends the row to removeSubject to reinsert it. Realm is opened
 * in onEnterScope and closed in onExitScope, so every onLoad must fall between them.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.results.ActivityResultEvent;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.empty.model.EmptyRecyclerItemModel;
import pl.fenvitix.whitelabel.components.panes.header.placeholder.HeaderPlaceholder;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.BlockStatusEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.EmptyEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.FavouriteStatusEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.FlagEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.PlaceholderEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.ProfileEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.ProfileIdEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.TextEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.item.model.MessageBoxModel;
import pl.fenvitix.whitelabel.components.screens.profile.data.FloatValue;
import pl.fenvitix.whitelabel.components.screens.profile.data.StringValue;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.data.MessageHolder;
import pl.fenvitix.whitelabel.data.ReceivedEvent;
import pl.fenvitix.whitelabel.data.ReminderHolder;
import pl.fenvitix.whitelabel.data.ToggleEvent;
import pl.fenvitix.whitelabel.data.UserInfoHolder;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.realm.Conversation;
import pl.fenvitix.whitelabel.models.realm.Reminder;
import pl.fenvitix.whitelabel.models.rest.Archive;
import pl.fenvitix.whitelabel.models.rest.Connections;
import pl.fenvitix.whitelabel.models.rest.ErrorMessage;
import pl.fenvitix.whitelabel.models.rest.RequestArchive2;
import pl.fenvitix.whitelabel.models.rest.ResponseStatus;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.DrawableFactory;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.Logger;
import pl.fenvitix.whitelabel.utils.SnackbarStyler;

/**
 * The package-private fields have no initialisers and onEnterScope reads realmProvider, readOnly,
 * listType and the buses at once, so they must all be set before the scope is entered.
 */
public class MessageBoxPresenter extends LifecycleComponent<MessageBoxView> {

    /**
     * Asked for an adapter once per onLoad; that adapter is bound to the list view and handed
     * items.
     */
    javax.inject.Provider<ScreenRecyclerAdapter> adapterProvider;
    javax.inject.Provider<String> titleProvider;
    ApiService userRepository;
    RetrofitService apiService;
    /**
     * Carries status and UI events: toggle, favourite, block, error buttons, FlagEvent, scroll
     * FloatValue, header and placeholder signals.
     */
    EventBus rxBus;
    ErrorHandler errorHandler;
    /**
     * Carries profile id, text, message, reminder, received and user-info events; the removal path
     * also posts ProfileIdEvent here.
     */
    EventBus eventBus;
    AnalyticsTracker analytics;
    Context context;
    AvatarUrls userMapper;

    javax.inject.Provider<Realm> realmProvider;
    /**
     * Selects the per-type branch in fetchConnectionsByType, fetchItemsByType, removeItem and
     * buildItems. Values 0 to 5 have branches; an unknown value gets false from the server fetch,
     * the conversation source for rows, and no removal call.
     */
    int listType;
    /**
     * When true, pull-to-refresh is disabled, no ToggleEvent is emitted, and FloatValue scroll
     * events drive toolbar and icon alpha.
     */
    boolean readOnly;
    /**
     * Supplies the placeholder row used whenever the list would otherwise be empty; items then
     * holds just that row.
     */
    javax.inject.Provider<EmptyRecyclerItemModel> emptyPaneProvider;
    ActivityHolder activityProvider;

    private Realm realm;
    /**
     * Rows bound to the adapter, MessageBoxModel rows plus the placeholder when empty; each
     * main-thread mutation below is followed by the matching adapter notify call.
     */
    private List<ScreenItem> items = new LinkedList<>();
    // removal waiting for its undo snackbar to close
    private AtomicReference<android.support.v4.util.Pair<MessageBoxModel, Integer>> pendingRemoval = new AtomicReference<>();
    /**
     * Seeded with true, so applyTheme runs as soon as onLoad subscribes; HeaderPlaceholder events
     * re-apply it.
     */
    private final rx.subjects.BehaviorSubject<Boolean> headerVisibleSubject = rx.subjects.BehaviorSubject.create(true);
    /**
     * Spinner state; true comes from showLoading, false from hideLoadingIfIdle, hasItemsChanged,
     * replaceItems and onRebuildError.
     */
    private final rx.subjects.BehaviorSubject<Boolean> loadingSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Server reload trigger from onEnterScope and pull-to-refresh; as a PublishSubject it drops
     * values sent before anyone subscribes.
     */
    private final rx.subjects.PublishSubject<Boolean> reloadSubject = rx.subjects.PublishSubject.create();
    /**
     * Local rebuild trigger seeded with true; it replays its latest value, so each onLoad
     * subscription rebuilds immediately.
     */
    private final rx.subjects.BehaviorSubject<Boolean> refreshSubject = rx.subjects.BehaviorSubject.create(true);
    /**
     * Pairs of row and target index to put back into items: undo presses, failed server removals,
     * and rows built from incoming reminder or received events.
     */
    private final rx.subjects.PublishSubject<android.support.v4.util.Pair<MessageBoxModel, Integer>> removeSubject = rx.subjects.PublishSubject.create();
    /**
     * Positions in items to remove, from swipes and from findItemPosition.
     */
    private final rx.subjects.PublishSubject<Integer> indexSubject = rx.subjects.PublishSubject.create();
    /**
     * Positions of rows patched in place by updateItems, to be rebound by the adapter.
     */
    private final rx.subjects.PublishSubject<Integer> updateSubject = rx.subjects.PublishSubject.create();
    /**
     * Pairs whose removal should be sent to the server by removeItem; fed by emitUndo after a
     * snackbar closes and by onSave.
     */
    private final rx.subjects.PublishSubject<android.support.v4.util.Pair<MessageBoxModel, Integer>> undoSubject = rx.subjects.PublishSubject.create();

    /**
     * User ids of state-2 conversations seen during a rebuild; each one starts a conversation
     * store and archive download.
     */
    private final rx.subjects.PublishSubject<String> userIdSubject = rx.subjects.PublishSubject.create();
    /**
     * User ids whose archive fallback failed after an ACCOUNT_NOT_FOUND archive error; each one
     * goes to closeArchive.
     */
    private final rx.subjects.PublishSubject<String> invalidUserSubject = rx.subjects.PublishSubject.create();

    MessageBoxPresenter() {
    }

    /**
     * Wires the pipelines that live for the whole scope: server reload, archive sync, favourite
     * and block forwarding, and removal commits. The realm taken here is the one onLoad queries
     * and onExitScope closes.
     */
    @Override
    protected void onEnterScope(mortar.MortarScope scope) {
        super.onEnterScope(scope);

        realm = realmProvider.get();

        // Editable lists emit ToggleEvent(false); onLoad repeats this so it holds again after the
        // view is recreated.
        if(!readOnly) {
            rxBus.emit(new ToggleEvent(false));
        }

        // Every invalid user id leads to one closeArchive call, whose errors are logged and
        // swallowed.
        addScopeSubscription(invalidUserSubject
                .flatMap(this::closeArchive).subscribe());

        // Reload chain: spinner on, then the per-type fetch on io; a false result stops the
        // spinner and is dropped, a true result fires refreshSubject, whose rebuild later stops
        // the spinner. Example: listType 5 always yields true, so a reload just rebuilds from
        // local data.
        addScopeSubscription(reloadSubject
                .doOnNext((rx.functions.Action1<Boolean>) n -> showLoading(n))
                .flatMap(n -> fetchConnectionList(n))
                .filter(n -> hideLoadingIfIdle(n))
                .subscribe((rx.functions.Action1<Boolean>) n -> requestRefresh(n)));

        // Archive sync per user id: storeConversation passes the id on, then fetchArchive
        // downloads and saves. Both steps turn their errors into empty or fallback streams.
        addScopeSubscription(userIdSubject
                .doOnNext((rx.functions.Action1<String>) n -> logUserId(n))
                .asObservable()
                .flatMap(n -> storeConversation(n))
                .flatMap(n -> fetchArchive(n))
                .subscribe());

        // Favourite changes from the bus go to getProfileInfo with the event's id and flag; errors
        // become empty and results are discarded.
        addScopeSubscription(rxBus.ofType(FavouriteStatusEvent.class)
                .flatMap(this::addFavourite)
                .subscribe((rx.functions.Action1<UserInfo>) MessageBoxPresenter::ignoreUser));

        // Block changes go to getUserInfo; each result is only logged.
        addScopeSubscription(rxBus.ofType(BlockStatusEvent.class)
                .flatMap(this::setBlockStatus)
                .subscribe((rx.functions.Action1<UserInfo>) this::onUserChangeBlocked));

        // Any activity result triggers a local rebuild.
        addScopeSubscription(rxBus.ofType(ActivityResultEvent.class)
                .subscribe((rx.functions.Action1<ActivityResultEvent>) this::onActivityEvent));

        // Has to follow the reload subscription above, because reloadSubject is a PublishSubject
        // and would otherwise drop this first trigger.
        reloadSubject.onNext(true);

        // refreshSubject keeps its latest value, so this true is what the next onLoad subscription
        // receives first.
        refreshSubject.onNext(true);

        // listType 5 only: calls unblockUser with the own user id once per scope; errors are
        // logged at debug level and end empty.
        if(listType == 5)
            addScopeSubscription(userRepository.unblockUser(UserProfile.INSTANCE.getUserId())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .onErrorResumeNext(this::onReadRemindersError)
                    .subscribe());

        // Each committed pair goes to removeItem; every branch there resumes its own network
        // error, and on a real failure the row goes back through removeSubject.
        addScopeSubscription(undoSubject.cache()
                .flatMap(this::removeItem)
                .subscribe());
    }

    /**
     * Calls fetchToken with the own id and the invalid user's id on io.
     */
    private rx.Observable closeArchive(String userId) {
        return userRepository.fetchToken(UserProfile.INSTANCE.getUserId(), userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onCloseArchiveError);
    }

    private rx.Observable onCloseArchiveError(Throwable throwable) {
        Logger.log(this, "close archive error");
        return rx.Observable.empty();
    }

    /**
     * Always emits true and ignores its argument; the off state is set elsewhere.
     */
    private void showLoading(Boolean active) {
        loadingSubject.onNext(true);
    }

    private rx.Observable<Boolean> fetchConnectionList(Boolean active) {
        return fetchConnectionsByType()
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Works as a filter: false means nothing to rebuild, so the spinner stops and the value is
     * dropped; true passes to requestRefresh.
     */
    private Boolean hideLoadingIfIdle(Boolean active) {
        if(!active)
            loadingSubject.onNext(false);
        return active;
    }

    /**
     * Ignores the value and fires the local rebuild set up in onLoad.
     */
    private void requestRefresh(Boolean active) {
        refreshSubject.onNext(true);
    }

    private void logUserId(String userId) {
        Logger.log(this, "userid "+userId);
    }

    /**
     * Calls getConversation(userId, 3) on io, then maps the result back to the user id so
     * fetchArchive gets it. A failure gives an empty stream, so no archive is fetched for that id.
     */
    private rx.Observable<String> storeConversation(String msg) {
        return userRepository.getConversation(msg, 3)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(throwable -> onStoreConversationError(msg, throwable))
                .map(map -> keepUserId(msg, map));
    }

    private static String keepUserId(String msg, Conversation map) {
        return msg;
    }

    private rx.Observable<Conversation> onStoreConversationError(String mgs, Throwable e) {
        Logger.log(this, "store conversation state error " + mgs, e);
        return rx.Observable.empty();
    }

    /**
     * Requests the archive with the session token and RequestArchive2(id, "0", "10"). A failed
     * request falls back to onReadArchiveError, which emits null, not an archive; isArchiveNotNull
     * drops that, so only real archives reach logging and storeArchive.
     */
    private rx.Observable fetchArchive(String msg) {
        return apiService.getArchive(MintSettings.INSTANCE.getSesionToken(), new RequestArchive2(msg, "0", String.valueOf(10)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(throwable -> onReadArchiveError(msg, throwable))
                .filter(MessageBoxPresenter::isArchiveNotNull)
                .doOnNext((rx.functions.Action1<Archive>) n -> logArchive(msg, n))
                .flatMap(arcive -> storeArchive(msg, arcive));
    }

    /**
     * Fallback after a failed archive read: calls getConversation(userId, 1) and maps its result
     * to null, which fetchArchive then filters out. If this call fails too, onStoreStateError gets
     * the original archive error as e.
     */
    private rx.Observable<Archive> onReadArchiveError(String userId, Throwable e) {
        Logger.log(this, "readArchive error "+e.getMessage(), e);
        return userRepository.getConversation(userId, 1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(throwable -> onStoreStateError(e, userId, throwable))
                .map(MessageBoxPresenter::noArchive);
    }

    private static Archive noArchive(Conversation c) {
        return null;
    }

    /**
     * Tests the message from handling the archive error e, not the second throwable;
     * ACCOUNT_NOT_FOUND queues the id on invalidUserSubject.
     */
    private rx.Observable<Conversation> onStoreStateError(Throwable e, String userId, Throwable throwable) {
        if("ACCOUNT_NOT_FOUND".equals(errorHandler.handle(e, true).getMessage()))
            invalidUserSubject.onNext(userId);
        Logger.log(this, "store conversation state error " + userId, throwable);
        return rx.Observable.empty();
    }

    private static Boolean isArchiveNotNull(Archive a) {
        return a!= null;
    }

    private void logArchive(String msg, Archive a) {
        Logger.log(this, "userid "+msg + " "+ a.getMessages());
    }

    /**
     * Saves the archive with the own id and the other user's id on io; failures are logged and end
     * empty.
     */
    private rx.Observable storeArchive(String userId, Archive arcive) {
        return userRepository.saveArchive(context, UserProfile.INSTANCE.getUserId(), userId, arcive)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onStoreArchiveError);
    }

    private rx.Observable onStoreArchiveError(Throwable throwable) {
        Logger.log(this, "storeArchive error "+throwable.getMessage(), throwable);
        return rx.Observable.empty();
    }

    /**
     * Forwards the event's user id and favourite flag to getProfileInfo on io; errors are logged
     * and end empty.
     */
    private rx.Observable addFavourite(FavouriteStatusEvent msg) {
        return userRepository.getProfileInfo(msg.getUserId(), msg.isFavourite())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(this::onAddFavouriteError);
    }

    private rx.Observable onAddFavouriteError(Throwable throwable) {
        Logger.log(this, "store favourite error", throwable);
        return rx.Observable.empty();
    }

    /**
     * Forwards the event's user id and blocked flag to getUserInfo on io.
     */
    private rx.Observable setBlockStatus(BlockStatusEvent event) {
        return userRepository.getUserInfo(event.getUserId(), event.isBlocked())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private void onUserChangeBlocked(UserInfo info) {
        Logger.log(this, "user change blocked ");
    }

    private static void ignoreUser(UserInfo info) {
    }

    private void onActivityEvent(ActivityResultEvent event) {
        refreshSubject.onNext(true);
    }

    /**
     * Used only by the listType 5 unblockUser call in onEnterScope.
     */
    private rx.Observable onReadRemindersError(Throwable throwable) {
        Logger.debug(this, "readAllReminders error "+throwable.getMessage());
        return rx.Observable.empty();
    }

    /**
     * Commits one removed row to the server, with the call chosen by listType: 5 changePassword, 3
     * and 4 verifyCode, 1 unblock, 2 removeFromFavourites, 0 removeConversation followed by local
     * state deletion. On a real failure the pair goes to removeSubject so the row reappears at its
     * old index. Any other listType sends nothing and leaves the row removed from items.
     */
    private rx.Observable removeItem(android.support.v4.util.Pair<MessageBoxModel, Integer> pair) {
        switch (listType) {
            case 5:
                return userRepository.changePassword(UserProfile.INSTANCE.getUserId(), pair.first.getUserId())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .doOnNext((rx.functions.Action1<ResponseStatus>) this::logRemovedNotification)
                        .onErrorResumeNext(throwable -> onRemoveRemindersError(pair, throwable));
            case 4:
                return userRepository.verifyCode(UserProfile.INSTANCE.getUserId(), pair.first.getUserId())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .doOnNext((rx.functions.Action1<ResponseStatus>) this::logRemovedReceivedPokes)
                        .onErrorResumeNext(throwable -> onRemovePokesError(pair, throwable));
            case 3:
                return userRepository.verifyCode(UserProfile.INSTANCE.getUserId(), pair.first.getUserId())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .doOnNext((rx.functions.Action1<ResponseStatus>) this::logRemovedSentPokes)
                        .onErrorResumeNext(throwable -> onRemovePockedError(pair, throwable));
            case 1:
                // A non-OK status restores the row in onUnblockResult and stops before
                // onUnblocked; USER_NOT_BLOCKED is treated as OK by onUnblockError.
                return apiService.unblock(MintSettings.INSTANCE.getSesionToken(), pair.first.getUserId())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .onErrorResumeNext(throwable -> onUnblockError(pair, throwable))
                        .filter(responseStatus -> onUnblockResult(pair, responseStatus))
                        .doOnNext((rx.functions.Action1<ResponseStatus>) r -> onUnblocked(pair, r));
            case 2:
                // No filter in this branch: onRemoveFavouriteOk itself restores the row when the
                // status is not OK.
                return apiService.removeFromFavourites(MintSettings.INSTANCE.getSesionToken(), pair.first.getUserId())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .onErrorResumeNext(throwable -> onRemoveFavouriteError(pair, throwable))
                        .doOnNext((rx.functions.Action1<ResponseStatus>) r -> onRemoveFavouriteOk(pair, r))
                        .doOnNext((rx.functions.Action1<ResponseStatus>) MessageBoxPresenter::ignoreStatus);
            case 0:
                // Only an OK status reaches deleteConversationState; MOBILE_REQUEST_FAILED is
                // treated as OK by onRemoveConversationError.
                return apiService.removeConversation(MintSettings.INSTANCE.getSesionToken(), pair.first.getUserId())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .onErrorResumeNext(throwable -> onRemoveConversationError(pair, throwable))
                        .filter(responseStatus -> onRemoveConversationResult(pair, responseStatus))
                        .flatMap(responseStatus -> deleteConversationState(pair, responseStatus));
            default:
                return rx.Observable.empty();
        }
    }

    /**
     * USER_NOT_FAVOURITE yields a made-up OK status, so the chain goes on and the row stays
     * removed; any other error puts the row back and ends empty.
     */
    private rx.Observable onRemoveFavouriteError(android.support.v4.util.Pair<MessageBoxModel, Integer> pair, Throwable throwable) {
        ErrorMessage err = errorHandler.handle(throwable, true);
        Logger.log(this, "remove from favourite error: " + err, throwable);
        if("USER_NOT_FAVOURITE".equals(err.getMessage()))
            return rx.Observable.just(new ResponseStatus("OK"));

        removeSubject.onNext(pair);
        return rx.Observable.empty();
    }

    /**
     * OK: posts FavouriteStatusEvent(id, false) and tracks the gesture; otherwise the row is put
     * back.
     */
    private void onRemoveFavouriteOk(android.support.v4.util.Pair<MessageBoxModel, Integer> pair, ResponseStatus r) {
        if(r.isOk()) {
            rxBus.emit(new FavouriteStatusEvent(pair.first.getUserId(), false));
            analytics.trackEvent("Gest Usu\u0144 z Ulubionych", "list:swipeToRemove", UserProfile.INSTANCE.getUserId());
        }
        else
            removeSubject.onNext(pair);
    }

    private static void ignoreStatus(ResponseStatus r) {
    }

    /**
     * MOBILE_REQUEST_FAILED yields a made-up OK status so local deletion still runs; other errors
     * put the row back and end empty.
     */
    private rx.Observable<ResponseStatus> onRemoveConversationError(android.support.v4.util.Pair<MessageBoxModel, Integer> pair, Throwable throwable) {
        ErrorMessage err = errorHandler.handle(throwable, true);
        Logger.log(this, "remove conversation error: " + err, throwable);
        if("MOBILE_REQUEST_FAILED".equals(err.getMessage()))
            return rx.Observable.just(new ResponseStatus("OK"));

        removeSubject.onNext(pair);
        return rx.Observable.empty();
    }

    /**
     * Filter step: passes OK statuses and puts the row back for any other.
     */
    private Boolean onRemoveConversationResult(android.support.v4.util.Pair<MessageBoxModel, Integer> pair, ResponseStatus responseStatus) {
        if(responseStatus.isOk())
            return true;
        removeSubject.onNext(pair);
        return false;
    }

    /**
     * Deletes local state under Conversation.createKey(own id, other id) through checkStatus on
     * io. Success posts ProfileIdEvent, which in conversation mode drives findItemPosition to drop
     * any row still holding that id, and tracks the gesture.
     */
    private rx.Observable deleteConversationState(android.support.v4.util.Pair<MessageBoxModel, Integer> pair, ResponseStatus responseStatus) {
        return userRepository.checkStatus(Conversation.createKey(UserProfile.INSTANCE.getUserId(), pair.first.getUserId()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext((rx.functions.Action1<ResponseStatus>) r -> postRemovedEvent(pair, r))
                .doOnNext((rx.functions.Action1<ResponseStatus>) this::logRemovedFromHistory)
                .onErrorResumeNext(throwable -> onRemoveConversationFailed(pair, throwable));
    }

    private void postRemovedEvent(android.support.v4.util.Pair<MessageBoxModel, Integer> pair, ResponseStatus responseStatus) {
        eventBus.emit(new ProfileIdEvent(pair.first.getUserId()));
    }

    private void logRemovedFromHistory(ResponseStatus responseStatus) {
        analytics.trackEvent("Gest Usu\u0144 z Historii Rozm\u00f3w", "list:swipeToRemove", UserProfile.INSTANCE.getUserId());
    }

    /**
     * Reached when local deletion fails after the server accepted removal: emits an error
     * ButtonItem and puts the row back.
     */
    private rx.Observable onRemoveConversationFailed(android.support.v4.util.Pair<MessageBoxModel, Integer> pair, Throwable throwable) {
        Logger.log(this, "remove conversation error", throwable);
        rxBus.emit(new ButtonItem(R.string.error_remove_from_conversation));
        removeSubject.onNext(pair);
        return rx.Observable.empty();
    }

    private void logRemovedSentPokes(ResponseStatus responseStatus) {
        analytics.trackEvent("Gest Usu\u0144 z Wys\u0142ane Zaczepki", "list:swipeToRemove", UserProfile.INSTANCE.getUserId());
    }

    /**
     * listType 3 failure: logs, emits the matching error ButtonItem and puts the row back.
     */
    private rx.Observable onRemovePockedError(android.support.v4.util.Pair<MessageBoxModel, Integer> pair, Throwable throwable) {
        Logger.log(this, "remove remainders error", throwable);
        rxBus.emit(new ButtonItem(R.string.error_remove_from_pocked));
        removeSubject.onNext(pair);
        return rx.Observable.empty();
    }

    private void logRemovedReceivedPokes(ResponseStatus responseStatus) {
        analytics.trackEvent("Gest Usu\u0144 z Odebrane Zaczepki", "list:swipeToRemove", UserProfile.INSTANCE.getUserId());
    }

    /**
     * listType 4 failure: logs, emits the matching error ButtonItem and puts the row back.
     */
    private rx.Observable onRemovePokesError(android.support.v4.util.Pair<MessageBoxModel, Integer> pair, Throwable throwable) {
        Logger.log(this, "remove remainders error", throwable);
        rxBus.emit(new ButtonItem(R.string.error_remove_from_pokes));
        removeSubject.onNext(pair);
        return rx.Observable.empty();
    }

    private void logRemovedNotification(ResponseStatus responseStatus) {
        analytics.trackEvent("Gest Usu\u0144 z Powiadomienia", "list:swipeToRemove", UserProfile.INSTANCE.getUserId());
    }

    /**
     * listType 5 failure: logs, emits the matching error ButtonItem and puts the row back.
     */
    private rx.Observable onRemoveRemindersError(android.support.v4.util.Pair<MessageBoxModel, Integer> pair, Throwable throwable) {
        Logger.log(this, "remove remainders error", throwable);
        rxBus.emit(new ButtonItem(R.string.error_remove_from_reminders));
        removeSubject.onNext(pair);
        return rx.Observable.empty();
    }

    /**
     * Sink for findItemPosition's list, which stays empty; the useful output is the index sent to
     * indexSubject.
     */
    private static void ignoreList(List l) {
    }

    /**
     * USER_NOT_BLOCKED yields a made-up OK status, which onUnblockResult then passes; other errors
     * put the row back and end empty.
     */
    private rx.Observable<ResponseStatus> onUnblockError(android.support.v4.util.Pair<MessageBoxModel, Integer> pair, Throwable throwable) {
        ErrorMessage err = errorHandler.handle(throwable, true);
        Logger.warn(this, "remove from blocked error: " + err);
        if("USER_NOT_BLOCKED".equals(err.getMessage()))
            return rx.Observable.just(new ResponseStatus("OK"));

        removeSubject.onNext(pair);
        return rx.Observable.empty();
    }

    /**
     * True when only the placeholder is shown, and for listType 3 and 4 whatever the contents.
     */
    boolean shouldShowHint() {
        return (items.size() == 1 && items.get(0) instanceof EmptyRecyclerItemModel) || listType == 3 || listType == 4;
    }

    private Boolean onUnblockResult(android.support.v4.util.Pair<MessageBoxModel, Integer> pair, ResponseStatus responseStatus) {
        boolean result = responseStatus.isOk();
        if(!result)
            removeSubject.onNext(pair);

        return result;
    }

    /**
     * Tracks the gesture and posts BlockStatusEvent(id, false), which the scope subscription
     * forwards to getUserInfo.
     */
    private void onUnblocked(android.support.v4.util.Pair<MessageBoxModel, Integer> x, ResponseStatus responseStatus) {
        analytics.trackEvent("Gest Usu\u0144 z Zablokownych", "list:swipeToRemove", UserProfile.INSTANCE.getUserId());
        rxBus.emit(new BlockStatusEvent(x.first.getUserId(), false));
    }

    /**
     * Closes the realm taken in onEnterScope; the Realm queries set up in onLoad rely on it until
     * then.
     */
    @Override
    protected void onExitScope() {
        super.onExitScope();
        realm.close();
    }

    /**
     * Binds the view: sets up the adapter over items, then adds the per-load subscriptions for row
     * insertion, removal and update, spinner state, rebuilds and bus events. Subscriptions that
     * touch views observe on the Android main thread.
     */
    @Override
    protected void onLoad(Bundle savedState) {
        super.onLoad(savedState);

        if(!readOnly) {
            rxBus.emit(new ToggleEvent(false));
        }

        MessageBoxView view = (MessageBoxView) getView();
        final Context context = view.getContext();

        ScreenRecyclerAdapter adapter = adapterProvider.get();
        adapter.setContext(context);

        view.binding.list.setLayoutManager(new LinearLayoutManager(context));
        view.binding.list.setAdapter(adapter);
        view.binding.toolbar.setNavigationIcon(R.drawable.ic_navigate_back_24dp);
        view.binding.title.setText(titleProvider.get());

        // With swipe refresh disabled, pull-to-refresh never fires, so reloadSubject gets only the
        // onEnterScope trigger.
        if(readOnly) {
            view.binding.swipeRefresh.setEnabled(false);
        }

        adapter.setItems(items);

        // Conversation mode only: a ProfileIdEvent finds the row with that user id and removes it
        // through indexSubject.
        addLoadSubscription(eventBus.ofType(ProfileIdEvent.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(n -> isConversationMode(n))
                .map(o -> o.getUserId())
                .flatMap(n -> findItemPosition(n))
                .subscribe((rx.functions.Action1<List>) MessageBoxPresenter::ignoreList));

        // Watches blocked users sorted by nick and logs the first nick; the query is async, so
        // isRealmNonEmpty also waits for it to finish loading.
        addLoadSubscription(realm.where(UserInfo.class)
                .equalTo("blocked", true)
                .findAllSortedAsync("nick")
                .asObservable()
                .filter(results -> isRealmNonEmpty(results))
                .subscribe((rx.functions.Action1<RealmResults>) result -> logRealmUpdate(result)));

        // Reinsertion: first clears pendingRemoval if it still holds this exact pair, then adds
        // the row back.
        addLoadSubscription(removeSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext((rx.functions.Action1<android.support.v4.util.Pair<MessageBoxModel, Integer>>) item -> clearPending(item))
                .subscribe((rx.functions.Action1<android.support.v4.util.Pair<MessageBoxModel, Integer>>) item -> addOrReplaceItem(adapter, item)));

        // Removes the row at the given position, keeping the placeholder when it was the last row.
        addLoadSubscription(indexSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext((rx.functions.Action1<Integer>) this::logRemoveIndex)
                .subscribe((rx.functions.Action1<Integer>) index -> removeItemAt(adapter, index)));

        // Rebinds a patched row; positions outside the adapter range, including -1 from indexOf,
        // are skipped.
        addLoadSubscription(updateSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext((rx.functions.Action1<Integer>) this::logItemUpdated)
                .filter(index -> isValidIndex(adapter, index))
                .subscribe((rx.functions.Action1<Integer>) adapter::notifyItemChanged));

        // Applies profile colours on each header signal; the boolean value is not used.
        addLoadSubscription(headerVisibleSubject.subscribe((rx.functions.Action1<Boolean>) active -> applyTheme(view, context, active)));

        addLoadSubscription(rxBus.ofType(HeaderPlaceholder.class)
                .subscribe((rx.functions.Action1<HeaderPlaceholder>) h -> onHeaderPlaceholder(h)));

        // Read-only lists only: the scroll value sets toolbar and icon alpha, and the toolbar is
        // shown only while the value is above 0.
        addLoadSubscription(rxBus.ofType(FloatValue.class)
                .filter(n -> isReadOnly(n))
                .map(n -> n.getValue())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(n -> applyScrollAlpha(view, n))
                .subscribe((rx.functions.Action1<Boolean>) f -> setToolbarVisible(view, f)));

        addLoadSubscription(rxBus.ofType(ProfileEvent.class)
                .filter(n -> isNotDeleted(n))
                .subscribe((rx.functions.Action1<ProfileEvent>) n -> openProfile(view, n)));

        // The navigation icon goes back one Flow step and emits EmptyEvent.
        addLoadSubscription(com.jakewharton.rxbinding.support.v7.widget.RxToolbar.navigationClicks(view.binding.toolbar)
                .subscribe((rx.functions.Action1<Void>) n -> onNewMessageClick(view, n)));

        // Local rebuild: getPokes gives the list used for the poked flag (an error gives an empty
        // list), rows are built from the per-type users, a placeholder is added when the result is
        // empty, and items are swapped only when items.equals reports a difference; an unchanged
        // list just stops the spinner.
        addLoadSubscription(refreshSubject
                .subscribeOn(rx.schedulers.Schedulers.io())
                .flatMap(ignore -> fetchUserState(ignore))
                .flatMap(this::rebuildList)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext((rx.functions.Action1<List>) this::updateEmptyState)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(list -> hasItemsChanged((List) list))
                .subscribe((rx.functions.Action1<List>) list -> replaceItems(adapter, list)));

        // distinctUntilChanged skips repeated values, so several false signals in a row lead to
        // one setRefreshing(false).
        addLoadSubscription(loadingSubject.distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Boolean>) r -> setRefreshing(view, r)));

        // Conversation mode: each change to the own Conversation rows in Realm triggers a rebuild.
        // Other modes instead react to TextEvent by marking matching rows unseen and to
        // MessageHolder by marking the sender's rows seen.
        if(listType == 0)
            addLoadSubscription(realm.where(Conversation.class)
                    .equalTo("profileUserId", UserProfile.INSTANCE.getUserId())
                    .findAll()
                    .asObservable()
                    .subscribe((rx.functions.Action1<RealmResults>) this::onRealmChanged));
        else {
            addLoadSubscription(eventBus.ofType(TextEvent.class)
                    .map(TextEvent::getUserId)
                    .flatMap(this::searchItems)
                    .subscribe());
            addLoadSubscription(eventBus.ofType(MessageHolder.class)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .map(MessageBoxPresenter::senderIdOf)
                    .flatMap(this::findUserItems)
                    .subscribe());
        }

        // StringValue and PlaceholderEvent each trigger a rebuild.
        addLoadSubscription(rxBus.ofType(StringValue.class)
                .subscribe((rx.functions.Action1<StringValue>) this::onStringValue));

        addLoadSubscription(rxBus.ofType(PlaceholderEvent.class)
                .subscribe((rx.functions.Action1<PlaceholderEvent>) this::onPlaceholderEvent));

        // Pull-to-refresh runs a full server reload, not just a local rebuild.
        addLoadSubscription(com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout.refreshes(view.binding.swipeRefresh)
                .subscribe((rx.functions.Action1<Void>) this::onRetry));

        // listType 5 only: a reminder's user is looked up with findUser, turned into a row and
        // inserted at position 0 through removeSubject.
        addLoadSubscription(eventBus.ofType(ReminderHolder.class)
                .filter(this::isReminderMode)
                .map(MessageBoxPresenter::extractReminder)
                .flatMap(this::onReminderReceived)
                .doOnNext((rx.functions.Action1<UserInfo>) this::logReminderUser)
                .map(this::createReminderItem)
                .subscribe((rx.functions.Action1<MessageBoxModel>) this::onReminderItem));

        // listType 4 only: same path for ReceivedEvent, but the row is built with the second
        // factory flag set instead of the third.
        addLoadSubscription(eventBus.ofType(ReceivedEvent.class)
                .filter(this::isGroupMode)
                .flatMap(this::onFriendAdded)
                .doOnNext((rx.functions.Action1<UserInfo>) this::logEventUser)
                .map(this::createEventItem)
                .subscribe((rx.functions.Action1<MessageBoxModel>) this::logReminderItem));

        // Patches existing rows from UserInfo updates that carry a non-empty user id.
        addLoadSubscription(eventBus.ofType(UserInfoHolder.class)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .map(UserInfoHolder::getUserInfo)
                .filter(MessageBoxPresenter::hasUserId)
                .doOnNext((rx.functions.Action1<UserInfo>) this::logModelUpdate)
                .flatMap(this::updateItems)
                .subscribe());

        // Same blocked-user query as above, with its own logging subscription.
        addLoadSubscription(realm.where(UserInfo.class)
                .equalTo("blocked", true)
                .findAllSortedAsync("nick")
                .asObservable()
                .filter(MessageBoxPresenter::isRealmLoaded)
                .subscribe((rx.functions.Action1<RealmResults>) this::logRealmUsers));
    }

    private Boolean isConversationMode(ProfileIdEvent i) {
        return listType == 0;
    }

    /**
     * Scans items in order, counting every row before filtering, so the counter equals the adapter
     * position. The first MessageBoxModel with the id sends its position to indexSubject, and
     * takeWhile then ends the scan, so at most one row is removed and the returned list is empty.
     * Example: items [A, B, C] searched for C's id: the counter goes 0, 1, 2 and 2 is emitted.
     */
    private rx.Observable findItemPosition(String userId) {
        // A one-cell array so the lambdas can change it; starting at -1 makes the first row 0.
        final int[] counter = {-1};
        return rx.Observable.from(items)
                .doOnNext((rx.functions.Action1<ScreenItem>) item -> incrementCounter(counter, item))
                .doOnNext((rx.functions.Action1<ScreenItem>) item -> logLookup(userId, counter, item))
                .filter(item -> isUserItem(item))
                .map(item -> asUserItem(item))
                .map(MessageBoxModel::getUserId)
                .filter(userId::equals)
                .doOnNext((rx.functions.Action1<String>) id -> logFound(counter, id))
                .doOnNext((rx.functions.Action1<String>) id -> emitIndex(counter, id))
                .takeWhile(id -> alwaysFalse(id))
                .toList();
    }

    /**
     * Makes takeWhile complete at the first match that reaches it.
     */
    private static Boolean alwaysFalse(String id) {
        return false;
    }

    private static void incrementCounter(int[] counter, ScreenItem item) {
        counter[0]++;
    }

    private void logLookup(String userId, int[] counter, ScreenItem item) {
        Logger.log(this, "looking for "+userId +" "+item + " "+counter[0]);
    }

    private static MessageBoxModel asUserItem(ScreenItem item) {
        return (MessageBoxModel) item;
    }

    private static Boolean isUserItem(ScreenItem item) {
        return item instanceof MessageBoxModel;
    }

    private void logFound(int[] counter, String id) {
        Logger.log(this, "found "+ id + " "+ counter[0]);
    }

    private void emitIndex(int[] counter, String id) {
        indexSubject.onNext(counter[0]);
    }

    /**
     * Async Realm results also emit before loading ends; invalid, unloaded or empty results are
     * skipped, so get(0) in logRealmUpdate has a first element.
     */
    private static Boolean isRealmNonEmpty(RealmResults results) {
        return results.isValid()  && results.isLoaded() && results.size() > 0;
    }

    private void logRealmUpdate(RealmResults results) {
        UserInfo info = ((OrderedRealmCollection<UserInfo>)results).get(0);
        Logger.log(this, "update users "+ info.getNick());
    }

    /**
     * AtomicReference compares by reference, so the slot is cleared only when it holds this same
     * Pair object.
     */
    private void clearPending(android.support.v4.util.Pair<MessageBoxModel, Integer> item) {
        pendingRemoval.compareAndSet(item, null);
    }

    /**
     * A lone placeholder is replaced in place. Otherwise the row is inserted at its saved index,
     * capped at the current size. Example: 3 rows and saved index 5 inserts at 3, the end.
     */
    private void addOrReplaceItem(ScreenRecyclerAdapter adapter, android.support.v4.util.Pair<MessageBoxModel, Integer> item) {
        if(items.size() == 1 && items.get(0) instanceof EmptyRecyclerItemModel) {
            items.set(0, item.first);
            adapter.notifyItemChanged(0);
        }
        else {
            int p = Math.min(items.size(), item.second);
            items.add(p, item.first);
            adapter.notifyItemInserted(p);
        }
    }

    private void logRemoveIndex(Integer index) {
        Logger.log(this, "remove index: "+index);
    }

    /**
     * The last row is swapped for the placeholder rather than removed, so this path never leaves
     * items empty. Example: one row and index 0 gives [placeholder] with a change notification.
     */
    private void removeItemAt(ScreenRecyclerAdapter adapter, Integer index) {
        if(items.size() == 1) {
            items.set(0, emptyPaneProvider.get());
            adapter.notifyItemChanged(0);
        }
        else {
            items.remove(index.intValue());
            adapter.notifyItemRemoved(index);
        }
    }

    private void logItemUpdated(Integer index) {
        Logger.log(this, "itemUpdated " + index);
    }

    private static Boolean isValidIndex(ScreenRecyclerAdapter adapter, Integer index) {
        return index >= 0 && index < adapter.getItemCount();
    }

    /**
     * Ignores active; both colours come from UserProfile.
     */
    private static void applyTheme(MessageBoxView view, Context context, Boolean active) {
        view.setBackgroundColor(UserProfile.INSTANCE.getDarkBackgroundColor());
        view.binding.icon.setImageDrawable(DrawableFactory.create(context, R.drawable.vector_message_box_icon, UserProfile.INSTANCE.getDarkAccentColor(), UserProfile.INSTANCE.getAccentColor()));
    }

    private void onHeaderPlaceholder(HeaderPlaceholder h) {
        headerVisibleSubject.onNext(true);
    }

    private Boolean isReadOnly(FloatValue n) {
        return readOnly;
    }

    /**
     * Example: alpha 0.3 gives toolbar 0.3, icon 0.7, clickable icon, and true so the toolbar
     * stays visible; -0.2 gives toolbar 0, icon 1 and false, so the toolbar is hidden; 1 makes the
     * icon fully transparent and not clickable.
     */
    private static Boolean applyScrollAlpha(MessageBoxView view, Float alpha) {
        view.binding.toolbar.setAlpha(Math.max(0f, alpha));
        view.binding.icon.setAlpha(1f - Math.max(0f, alpha));
        view.binding.icon.setClickable(alpha < 1f);
        return alpha > 0f;
    }

    private static void setToolbarVisible(MessageBoxView view, Boolean f) {
        view.binding.toolbar.setVisibility(f ? View.VISIBLE : View.GONE);
    }

    private static Boolean isNotDeleted(ProfileEvent n) {
        return !n.isDeleted();
    }

    /**
     * Starts ProfileActivity for a result with request code 0, passing the user id and messages,
     * with a shared-element transition from the whole view named by the transition_event_image
     * string.
     */
    private void openProfile(MessageBoxView view, ProfileEvent n) {
        Activity activity = activityProvider.getActivity();
        Intent intent = new Intent(
                activity,
                ProfileActivity.class);
        intent.putExtra(ProfileActivity.idExtra, n.getUserId());
        intent.putExtra(ProfileActivity.messagesExtra, n.getMessages());

        List<android.support.v4.util.Pair<View, String>> pairs = new LinkedList<>();
        pairs.add(new android.support.v4.util.Pair(view, context.getString(R.string.transition_event_image)));
        android.support.v4.app.ActivityCompat.startActivityForResult(activity, intent, 0, android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activityProvider.getActivity(), pairs.toArray(new android.support.v4.util.Pair[pairs.size()])).toBundle());
    }

    private void onNewMessageClick(MessageBoxView view, Void n) {
        flow.Flow.get(view).goBack();
        rxBus.emit(new EmptyEvent());
    }

    /**
     * The getPokes result is the list that createItem checks user ids against; an error gives an
     * empty ArrayList, so the rebuild still runs with no row marked.
     */
    private rx.Observable<List> fetchUserState(Boolean active) {
        return userRepository.getPokes(UserProfile.INSTANCE.getUserId())
                .onErrorResumeNext(this::onUpdateModelError);
    }

    private rx.Observable onUpdateModelError(Throwable throwable) {
        Logger.log(this, "update message model error", throwable);
        return rx.Observable.just((Object) new ArrayList<>());
    }

    /**
     * Loads the users for listType and turns them into rows; any error stops the spinner and emits
     * nothing, so items keep their old contents.
     */
    private rx.Observable rebuildList(List list) {
        return fetchItemsByType(UserProfile.INSTANCE.getUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .flatMap(messages -> buildItems(list, messages))
                .onErrorResumeNext(this::onRebuildError);
    }

    /**
     * Flags per type: statusIcon is off only for 1, active is off only for 2, feedback is on only
     * for 4. Example: listType 2 gives statusIcon true, active false, feedback false.
     */
    private rx.Observable<List<ScreenItem>> buildItems(List pokedMessages, List<UserInfo> users) {
        boolean statusIcon = listType != 1;
        boolean active = listType != 2;
        boolean feedback = listType == 4;
        return rx.Observable.from(users)
                .doOnNext((rx.functions.Action1<UserInfo>) user -> requestActivityUpdate(user))
                .map(user -> createItem(pokedMessages, feedback, statusIcon, active, user))
                .toList();
    }

    /**
     * Users with empty activity text get a MintService activity request.
     */
    private void requestActivityUpdate(UserInfo user) {
        if(TextUtils.isEmpty(user.getActivity())) {
            MintService.requestUserActivity(context, user.getUserId());
        }
    }

    /**
     * The poked flag is whether pokedMessages contains the user id; the last factory argument
     * comes from getPokeViewed.
     */
    private ScreenItem createItem(List pokedMessages, boolean feedback, boolean statusIcon, boolean active, UserInfo user) {

        MessageBoxModel item = MessageBoxModel.Factory.create(user,
                userMapper.mapAvatar(user.getAvatar()),
                userMapper.mapSex(user.getSex()),
                pokedMessages.contains(user.getUserId()),
                feedback,
                user.getPokeViewed());
        item.setStatusIcon(statusIcon);
        item.setActive(active);
        return item;
    }

    private rx.Observable<List<ScreenItem>> onRebuildError(Throwable e) {
        Logger.log(this, "rebuild list error ", e);
        loadingSubject.onNext(false);
        return rx.Observable.empty();
    }

    /**
     * Changes the new list in place: an empty result gets one placeholder row and, for listType 0,
     * FlagEvent(true); a non-empty result emits FlagEvent(false). Empty lists of other types emit
     * no FlagEvent.
     */
    private void updateEmptyState(List<ScreenItem> list) {
        if(list.isEmpty()) {
            list.add(emptyPaneProvider.get());
            if(listType == 0)
                rxBus.emit(new FlagEvent(true));
        }
        else
            rxBus.emit(new FlagEvent(false));
    }

    /**
     * An equal list is not swapped, so the spinner is stopped here instead of in replaceItems.
     */
    private Boolean hasItemsChanged(List<ScreenItem> list) {
        boolean changed = !items.equals(list);
        if(!changed)
            loadingSubject.onNext(false);
        return changed;
    }

    /**
     * Full swap with notifyDataSetChanged, since rows may have moved anywhere.
     */
    private void replaceItems(ScreenRecyclerAdapter adapter, List<ScreenItem> list) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        loadingSubject.onNext(false);
    }

    private static void setRefreshing(MessageBoxView view, Boolean r) {
        view.binding.swipeRefresh.setRefreshing(r);
    }

    private void onRealmChanged(RealmResults r) {
        refreshSubject.onNext(true);
    }

    /**
     * Marks every row with this user id as not seen and notifies it; there is no scheduler change,
     * so it runs on the thread that emitted the TextEvent.
     */
    private rx.Observable searchItems(String n) {
        return rx.Observable.from(items)
                .filter(MessageBoxPresenter::isUserItemFilter)
                .map(MessageBoxPresenter::toUserItem)
                .filter(s -> matchesUserId(n, s))
                .doOnNext((rx.functions.Action1<MessageBoxModel>) MessageBoxPresenter::markUnseen);
    }

    private static void markUnseen(MessageBoxModel i) {
        i.setSeen(false);
        i.notifyChange();
    }

    private static Boolean matchesUserId(String n, MessageBoxModel model) {
        return n.equals(model.getUserId());
    }

    private static MessageBoxModel toUserItem(ScreenItem item) {
        return (MessageBoxModel) item;
    }

    private static Boolean isUserItemFilter(ScreenItem item) {
        return item instanceof MessageBoxModel;
    }

    private static String senderIdOf(MessageHolder h) {
        return h.getMessage().getSenderId();
    }

    /**
     * Marks every row whose id matches the message sender as seen; runs on the main thread because
     * of the observeOn before it.
     */
    private rx.Observable findUserItems(String senderId) {
        return rx.Observable.from(items)
                .filter(MessageBoxPresenter::isUserItemCheck)
                .map(MessageBoxPresenter::toUserItemCast)
                .filter(model -> matchesUserIdFilter(senderId, model))
                .doOnNext((rx.functions.Action1<MessageBoxModel>) MessageBoxPresenter::markSeen);
    }

    private static void markSeen(MessageBoxModel model) {
        model.setSeen(true);
        model.notifyChange();
    }

    private static Boolean matchesUserIdFilter(String senderId, MessageBoxModel model) {
        return senderId.equals(model.getUserId());
    }

    private static MessageBoxModel toUserItemCast(ScreenItem item) {
        return (MessageBoxModel) item;
    }

    private static Boolean isUserItemCheck(ScreenItem item) {
        return item instanceof MessageBoxModel;
    }

    private void onStringValue(StringValue v) {
        refreshSubject.onNext(true);
    }

    private void onPlaceholderEvent(PlaceholderEvent event) {
        refreshSubject.onNext(true);
    }

    private void onRetry(Void t) {
        reloadSubject.onNext(true);
    }

    private static Reminder extractReminder(ReminderHolder rr) {
        return rr.getReminder();
    }

    private Boolean isReminderMode(ReminderHolder i) {
        return listType == 5;
    }

    /**
     * Resolves the reminder's user through findUser on io; a failed lookup drops the reminder.
     */
    private rx.Observable<UserInfo> onReminderReceived(Reminder reminder) {
        return userRepository.findUser(reminder.getUserId(), reminder.getUserName())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(MessageBoxPresenter::ignoreError);
    }

    private static rx.Observable ignoreError(Throwable e) {
        return rx.Observable.empty();
    }

    private void logReminderUser(UserInfo info) {
        Logger.log(this, "ReminderReceivedEvent ui "+info.getUserId()+" "+info.getNick()+" "+info.getAge());
    }

    /**
     * Reminder rows are built with only the last factory flag set.
     */
    private MessageBoxModel createReminderItem(UserInfo info) {
        return MessageBoxModel.Factory.create(info,
                userMapper.mapAvatar(info.getAvatar()),
                userMapper.mapSex(info.getSex()),
                false,
                false,
                true);
    }
    /**
     * Inserts at the top through removeSubject, replacing the placeholder if it is the only row.
     */
    private void onReminderItem(MessageBoxModel mb) {
        Logger.log(this, "ReminderReceivedEvent mb "+mb.getUserId()+" "+mb.getNick()+" "+mb.getAge());
        removeSubject.onNext(new android.support.v4.util.Pair<>(mb, 0));
    }

    private Boolean isGroupMode(ReceivedEvent receivedEvent) {
        return listType == 4;
    }

    /**
     * Resolves the event's user through findUser on io; a failed lookup drops the event.
     */
    private rx.Observable<UserInfo> onFriendAdded(ReceivedEvent re) {
        return userRepository.findUser(re.getUserId(), re.getUserName())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(MessageBoxPresenter::emptyError);
    }

    private static rx.Observable emptyError(Throwable e) {
        return rx.Observable.empty();
    }

    private void logEventUser(UserInfo info) {
        Logger.log(this, "ReminderReceivedEvent ui "+info.getUserId()+" "+info.getNick()+" "+info.getAge());
    }

    /**
     * Received-event rows are built with only the second factory flag set.
     */
    private MessageBoxModel createEventItem(UserInfo info) {
        return MessageBoxModel.Factory.create(info,
                userMapper.mapAvatar(info.getAvatar()),
                userMapper.mapSex(info.getSex()),
                false,
                true,
                false);
    }

    /**
     * Inserts at the top through removeSubject, replacing the placeholder if it is the only row.
     */
    private void logReminderItem(MessageBoxModel mb) {
        Logger.log(this, "ReminderReceivedEvent mb "+mb.getUserId()+" "+mb.getNick()+" "+mb.getAge());
        removeSubject.onNext(new android.support.v4.util.Pair<>(mb, 0));
    }

    /**
     * Drops updates without a user id, since matchesUserInfo calls equals on it.
     */
    private static Boolean hasUserId(UserInfo i) {
        return !TextUtils.isEmpty(i.getUserId());
    }

    private void logModelUpdate(UserInfo info) {
        Logger.log(this, "upadte model 1 "+info.getUserId()+" "+info.getNick());
    }

    /**
     * Patches each row with the updated user's id and publishes its index; rebinding happens on
     * the main thread through updateSubject.
     */
    private rx.Observable updateItems(UserInfo info) {
        return rx.Observable.from(items)
                .filter(item -> isModelItem(item))
                .map(item -> asUserItemCast(item))
                .filter(model -> matchesUserInfo(info, model))
                .doOnNext((rx.functions.Action1<MessageBoxModel>) model -> updateItemFromUser(info, model))
                .doOnNext((rx.functions.Action1<MessageBoxModel>) this::emitUpdateIndex);
    }

    /**
     * indexOf gives -1 when the row is no longer in items; isValidIndex filters that out.
     */
    private void emitUpdateIndex(MessageBoxModel model) {
        updateSubject.onNext(items.indexOf(model));
    }

    private static Boolean matchesUserInfo(UserInfo info, MessageBoxModel model) {
        return info.getUserId().equals(model.getUserId());
    }

    private static MessageBoxModel asUserItemCast(ScreenItem item) {
        return (MessageBoxModel) item;
    }

    private static Boolean isModelItem(ScreenItem item) {
        return item instanceof MessageBoxModel;
    }

    /**
     * Copies the display fields, then notifyChange so bound views refresh.
     */
    private void updateItemFromUser(UserInfo info, MessageBoxModel model) {
        Logger.log(this, "upadte model "+info.getUserId() + " " + info.getNick());
        model.setAvatar(userMapper.mapAvatar(info.getAvatar()));
        model.setSex(userMapper.mapSex(info.getSex()));
        model.setAge(info.getAge());
        model.setNick(info.getNick());
        model.setBlocked(info.getBlocked());
        model.setFavourite(info.getFavourite());

        model.notifyChange();
    }

    private static Boolean isRealmLoaded(RealmResults results) {
        return results.isValid() && results.isLoaded() && results.size()>0;
    }

    private void logRealmUsers(RealmResults results) {
        UserInfo info = ((OrderedRealmCollection<UserInfo>) results).get(0);
        Logger.log(this, "update users "+ info.getNick());
    }

    /**
     * Server fetch per type, returning whether a local rebuild should follow. Type 0 saves
     * connections and passes on their result; a failed read gives an empty stream that
     * defaultIfEmpty turns into false. Types 1 and 2 load lists into the repository, and a failure
     * becomes null and then false. Types 3 and 4 acknowledge pokes and give false on failure; 5
     * always gives true, any other value false.
     */
    private rx.Observable<Boolean> fetchConnectionsByType() {
        if(listType == 0) {
            return apiService.getAllConnections(MintSettings.INSTANCE.getSesionToken())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .onErrorResumeNext(this::onConnectionsError)
                    .flatMap(this::fetchFromConnections)
                    .defaultIfEmpty(false)
                    .onErrorResumeNext(this::onBlockedListError);
        }
        else if(listType == 1) {
            return apiService.blocked(MintSettings.INSTANCE.getSesionToken())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .flatMap(userRepository::loadBlockedUsers)
                    .onErrorResumeNext(this::onBlockedError)
                    .map(list -> isNotNullList((List) list));
        }
        else if(listType == 2) {
            return apiService.favourites(MintSettings.INSTANCE.getSesionToken())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .flatMap(userRepository::loadFavourites)
                    .onErrorResumeNext(this::onFavouritesError)
                    .map(list -> isNotNull((List) list));

        }
        else if(listType == 3 || listType == 4) {
            return apiService.getPokes(MintSettings.INSTANCE.getSesionToken())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .flatMap(userRepository::acknowledgePokes)
                    .onErrorResumeNext(this::onPokesError);
        }
        else if(listType == 5) {
            return rx.Observable.just(true);
        }
        else {
            return rx.Observable.just(false);
        }
    }

    /**
     * Null marks failure for the isNotNull step, which maps it to false.
     */
    private rx.Observable onFavouritesError(Throwable e) {
        Logger.log(this, "get favourites error", e);
        errorHandler.handle(e, true);
        return rx.Observable.just((Object) null);
    }

    private static Boolean isNotNull(List<UserInfo> l) {
        return l !=null;
    }

    private rx.Observable onPokesError(Throwable e) {
        Logger.log(this, "get pokes error", e);
        errorHandler.handle(e, true);
        return rx.Observable.just(false);
    }

    private rx.Observable onBlockedError(Throwable e) {
        Logger.log(this, "get blocked error", e);
        errorHandler.handle(e, true);
        return rx.Observable.just((Object)null);
    }

    private static Boolean isNotNullList(List<UserInfo> l) {
        return l != null;
    }

    private rx.Observable<Connections> onConnectionsError(Throwable e) {
        Logger.log(this, "read all connections error "+e.getMessage(), e);
        return rx.Observable.empty();
    }

    /**
     * The Boolean from saveConnections decides whether a rebuild follows.
     */
    private rx.Observable<Boolean> fetchFromConnections(Connections connections) {
        return userRepository.saveConnections(connections);
    }

    /**
     * Catches errors from saving connections or later in the chain and yields false, which stops
     * the spinner.
     */
    private rx.Observable<Boolean> onBlockedListError(Throwable throwable) {
        Logger.log(this, "get blocked error", throwable);
        errorHandler.handle(throwable, true);
        return rx.Observable.just(false);
    }

    // commits a removal whose undo snackbar is still open
    @Override
    protected void onSave(Bundle savedState) {
        // getAndSet takes and clears the slot in one step, so this call commits a given pending
        // pair only once.
        super.onSave(savedState);
        android.support.v4.util.Pair<MessageBoxModel, Integer> item = pendingRemoval.getAndSet(null);
        if (item != null) {
            undoSubject.onNext(item);
        }
    }

    /**
     * Handles a swiped holder: takes its current adapter position, removes that row through
     * indexSubject and offers undo. The row at that position has to be a MessageBoxModel for the
     * cast.
     */
    void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int i = holder.getAdapterPosition();
        MessageBoxModel item = (MessageBoxModel) items.get(i);
        indexSubject.onNext(i);
        showUndoSnackbar(item, i);
    }

    /**
     * Shows a short snackbar whose action puts the row back, while any other dismissal commits the
     * removal through emitUndo. The pair is stored in pendingRemoval last, so onSave can commit it
     * if the state is saved before the snackbar closes.
     */
    private void showUndoSnackbar(MessageBoxModel item, int i) {
        Snackbar snackbar = Snackbar.make((View) getView(), R.string.hint_list_snackbar, Snackbar.LENGTH_SHORT);
        snackbar.setAction(R.string.hint_list_snackbar_cancel, n -> onUndoClick(item, i, n));
        final android.support.v4.util.Pair<MessageBoxModel, Integer> pair = new android.support.v4.util.Pair<>(item, i);
        // One dismiss subscription is added per snackbar and kept with the other load
        // subscriptions.
        addLoadSubscription(com.jakewharton.rxbinding.support.design.widget.RxSnackbar.dismisses(snackbar)
                .filter(MessageBoxPresenter::isNotSpecial)
                .subscribe((rx.functions.Action1<Integer>) n -> emitUndo(pair, n)));
        SnackbarStyler.styleSnackbar(snackbar, context);
        snackbar.show();

        pendingRemoval.set(pair);
    }

    /**
     * Snackbar reports dismiss event 1 when its action button was pressed; onUndoClick handles
     * that case, so only other dismissals commit.
     */
    private static Boolean isNotSpecial(Integer n) {
        return n != 1;
    }

    private void onUndoClick(MessageBoxModel item, int i, View n) {
        // Puts the row back at its saved position without any server call.
        removeSubject.onNext(new android.support.v4.util.Pair<>(item, i));
    }

    /**
     * Clears pendingRemoval only if it still holds this pair, then commits.
     */
    private void emitUndo(android.support.v4.util.Pair<MessageBoxModel, Integer> pair, Integer i) {
        pendingRemoval.compareAndSet(pair, null);
        undoSubject.onNext(pair);
    }

    /**
     * Always false.
     */
    boolean isPaginating() {
        return false;
    }

    /**
     * Returns false for every pair of holders.
     */
    boolean canSwipe(RecyclerView n, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        return false;
    }

    /**
     * Local user source per listType; 3 and 4 call getUsersByFilter with false and true. The
     * default branch, which also serves 0, reads the user's conversations and keeps their users.
     * Only that branch uses the userId argument; the others read UserProfile directly.
     */
    private rx.Observable<List<UserInfo>> fetchItemsByType(String userId) {
        switch (listType) {
            case 1:
                return userRepository.getOnlineUsers();
            case 2:
                return userRepository.getContacts();
            case 3:
                return userRepository.getUsersByFilter(UserProfile.INSTANCE.getUserId(), false);
            case 4:
                return userRepository.getUsersByFilter(UserProfile.INSTANCE.getUserId(), true);
            case 5:
                return userRepository.searchUsers(UserProfile.INSTANCE.getUserId());
            default:
                return userRepository.getConversations(userId)
                        .flatMap(this::fetchConversations);
        }
    }

    /**
     * Keeps conversations that have content, takes their users and removes null users from the
     * collected list. As a side effect each state-2 conversation queues its user id for archive
     * sync.
     */
    private rx.Observable fetchConversations(List<Conversation> list) {
        return rx.Observable.from(list)
                .doOnNext((rx.functions.Action1<Conversation>) this::logConversationState)
                .filter(MessageBoxPresenter::hasContent)
                .map(Conversation::getUser)
                .toList()
                .doOnNext((rx.functions.Action1<List>) MessageBoxPresenter::removeNulls);
    }

    /**
     * Runs before the hasContent filter, so it sees every conversation; a state-2 user id goes to
     * userIdSubject.
     */
    private void logConversationState(Conversation c) {
        if(c.getState() == 2)
            userIdSubject.onNext(c.getUser().getUserId());
    }

    private static Boolean hasContent(Conversation c) {
        // Example: no items, state 0 and firstMessageId -1 is dropped; the same with state 2 or
        // any other first message id is kept.
        return !c.getItems().isEmpty() || c.getState() == 2 || c.getFirstMessageId() != -1L;
    }

    private static void removeNulls(List<UserInfo> conversationsList) {
        // removeAll with a singleton null removes every null entry, not only the first; it relies
        // on the list from toList being mutable.
        conversationsList.removeAll(Collections.singleton(null));
    }
}
