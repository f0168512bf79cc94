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

import io.realm.ac;
import io.realm.ai;
import io.realm.at;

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
import pl.fenvitix.whitelabel.utils.SnackbarStyler;

/**
 * Presents one list pane whose data, removal call and events depend on listType. 0 is
 * conversations, 1 blocked, 2 favourites, 3 and 4 pokes, and 5 reminders.
 */
public class MessageBoxPresenter extends LifecycleComponent<MessageBoxView> {

    javax.a.a_2<ScreenRecyclerAdapter> adapterProvider;
    javax.a.a_2<String> titleProvider;
    ApiService userRepository;
    RetrofitService apiService;
    EventBus rxBus;
    ErrorHandler errorHandler;
    EventBus eventBus;
    AnalyticsTracker analytics;
    Context context;
    AvatarUrls userMapper;

    javax.a.a_2<ai> realmProvider;
    int listType;
    boolean readOnly;
    javax.a.a_2<EmptyRecyclerItemModel> emptyPaneProvider;
    ActivityHolder activityProvider;

    private ai realm;
    /**
     * Every change to items is followed by an adapter notify call, so the list and the adapter
     * stay in step.
     */
    private List<ScreenItem> items = new LinkedList<>();
    // removal waiting for its undo snackbar to close
    private AtomicReference<android.support.v4.f.j_2<MessageBoxModel, Integer>> pendingRemoval = new AtomicReference<>();
    /**
     * Starts at true so applyTheme runs as soon as the view loads.
     */
    private final j.i.a_2<Boolean> headerVisibleSubject = j.i.a_2.b(true);
    private final j.i.a_2<Boolean> loadingSubject = j.i.a_2.n();
    private final j.i.b_2<Boolean> reloadSubject = j.i.b_2.n();
    private final j.i.a_2<Boolean> refreshSubject = j.i.a_2.b(true);
    private final j.i.b_2<android.support.v4.f.j_2<MessageBoxModel, Integer>> removeSubject = j.i.b_2.n();
    private final j.i.b_2<Integer> indexSubject = j.i.b_2.n();
    private final j.i.b_2<Integer> updateSubject = j.i.b_2.n();
    private final j.i.b_2<android.support.v4.f.j_2<MessageBoxModel, Integer>> undoSubject = j.i.b_2.n();

    private final j.i.b_2<String> userIdSubject = j.i.b_2.n();
    private final j.i.b_2<String> invalidUserSubject = j.i.b_2.n();

    MessageBoxPresenter() {
    }

    @Override
    protected void a(f.b_2 scope) {
        super.a(scope);

        realm = realmProvider.a();

        // ToggleEvent(false) is sent only by editable lists, both here and again on load.
        if(!readOnly) {
            rxBus.emit(new ToggleEvent(false));
        }

        addScopeSubscription(invalidUserSubject
                .d(this::closeArchive).k());

        // The spinner starts on every reload. hideLoadingIfIdle stops it only for a false result.
        // On true, it keeps running until the refresh chain stops it in hasItemsChanged or
        // replaceItems.
        addScopeSubscription(reloadSubject
                .a((j.c.b_2<Boolean>) n -> showLoading(n))
                .d(n -> fetchConnectionList(n))
                .c(n -> hideLoadingIfIdle(n))
                .b((j.c.b_2<Boolean>) n -> requestRefresh(n)));

        // Handles the conversations that logConversationState reports in state 2. It stores the
        // conversation state first, then reads and saves their archive. keepUserId passes the same
        // id on to fetchArchive.
        addScopeSubscription(userIdSubject
                .a((j.c.b_2<String>) n -> logUserId(n))
                .d()
                .d(n -> storeConversation(n))
                .d(n -> fetchArchive(n))
                .k());

        addScopeSubscription(rxBus.ofType(FavouriteStatusEvent.class)
                .d(this::addFavourite)
                .b((j.c.b_2<UserInfo>) MessageBoxPresenter::ignoreUser));

        addScopeSubscription(rxBus.ofType(BlockStatusEvent.class)
                .d(this::setBlockStatus)
                .b((j.c.b_2<UserInfo>) this::onUserChangeBlocked));

        // Any activity result, such as returning from a profile, triggers a refresh.
        addScopeSubscription(rxBus.ofType(ActivityResultEvent.class)
                .b((j.c.b_2<ActivityResultEvent>) this::onActivityEvent));

        // The initial reload and refresh run right after the subscriptions above exist, so no
        // emission is missed.
        reloadSubject.onNext(true);

        refreshSubject.onNext(true);

        // Reminder mode calls unblockUser with the own user id once per scope. Errors are only
        // logged.
        if(listType == 5)
            addScopeSubscription(userRepository.unblockUser(UserProfile.INSTANCE.getUserId())
                    .b(j.h.a_2.c())
                    .f(this::onReadRemindersError)
                    .k());

        addScopeSubscription(undoSubject.e()
                .d(this::removeItem)
                .k());
    }

    private j.f_2 closeArchive(String userId) {
        return userRepository.fetchToken(UserProfile.INSTANCE.getUserId(), userId)
                .b(j.h.a_2.c())
                .f(this::onCloseArchiveError);
    }

    private j.f_2 onCloseArchiveError(Throwable throwable) {
        r.a(this, "close archive error");
        return j.f_2.b();
    }

    private void showLoading(Boolean active) {
        loadingSubject.onNext(true);
    }

    private j.f_2 fetchConnectionList(Boolean active) {
        return fetchConnectionsByType()
                .b(j.h.a_2.c());
    }

    private Boolean hideLoadingIfIdle(Boolean active) {
        if(!active)
            loadingSubject.onNext(false);
        return active;
    }

    private void requestRefresh(Boolean active) {
        refreshSubject.onNext(true);
    }

    private void logUserId(String userId) {
        r.a(this, "userid "+userId);
    }

    private j.f_2 storeConversation(String msg) {
        return userRepository.getConversation(msg, 3)
                .b(j.h.a_2.c())
                .f(throwable -> onStoreConversationError(msg, throwable))
                .e(map -> keepUserId(msg, map));
    }

    private static String keepUserId(String msg, Conversation map) {
        return msg;
    }

    private j.f_2 onStoreConversationError(String mgs, Throwable e) {
        r.a(this, "store conversation state error " + mgs, e);
        return j.f_2.b();
    }

    /**
     * Requests the first page of the archive: offset "0", with 10 messages.
     */
    private j.f_2 fetchArchive(String msg) {
        return apiService.getArchive(MintSettings.INSTANCE.getSesionToken(), new RequestArchive2(msg, "0", String.valueOf(10)))
                .b(j.h.a_2.c())
                .f(throwable -> onReadArchiveError(msg, throwable))
                .c(MessageBoxPresenter::isArchiveNotNull)
                .a((j.c.b_2<Archive>) n -> logArchive(msg, n))
                .d(arcive -> storeArchive(msg, arcive));
    }

    /**
     * An archive read error falls back to reading the conversation state. noArchive always yields
     * null, which isArchiveNotNull reports as false, so nothing is saved.
     */
    private j.f_2 onReadArchiveError(String userId, Throwable e) {
        r.a(this, "readArchive error "+e.getMessage(), e);
        return userRepository.getConversation(userId, 1)
                .b(j.h.a_2.c())
                .f(throwable -> onStoreStateError(e, userId, throwable))
                .e(MessageBoxPresenter::noArchive);
    }

    private static Archive noArchive(Conversation c) {
        return null;
    }

    /**
     * ACCOUNT_NOT_FOUND is checked on the original archive error, e, and only after the fallback
     * state read has also failed. In that case the user goes to invalidUserSubject, which calls
     * closeArchive.
     */
    private j.f_2 onStoreStateError(Throwable e, String userId, Throwable throwable) {
        if("ACCOUNT_NOT_FOUND".equals(errorHandler.handle(e, true).getMessage()))
            invalidUserSubject.onNext(userId);
        r.a(this, "store conversation state error " + userId, throwable);
        return j.f_2.b();
    }

    private static Boolean isArchiveNotNull(Archive a) {
        return a!= null;
    }

    private void logArchive(String msg, Archive a) {
        r.a(this, "userid "+msg + " "+ a.getMessages());
    }

    private j.f_2 storeArchive(String userId, Archive arcive) {
        return userRepository.saveArchive(context, UserProfile.INSTANCE.getUserId(), userId, arcive)
                .b(j.h.a_2.c())
                .f(this::onStoreArchiveError);
    }

    private j.f_2 onStoreArchiveError(Throwable throwable) {
        r.a(this, "storeArchive error "+throwable.getMessage(), throwable);
        return j.f_2.b();
    }

    private j.f_2 addFavourite(FavouriteStatusEvent msg) {
        return userRepository.getProfileInfo(msg.getUserId(), msg.isFavourite())
                .b(j.h.a_2.c())
                .f(this::onAddFavouriteError);
    }

    private j.f_2 onAddFavouriteError(Throwable throwable) {
        r.a(this, "store favourite error", throwable);
        return j.f_2.b();
    }

    private j.f_2 setBlockStatus(BlockStatusEvent event) {
        return userRepository.getUserInfo(event.getUserId(), event.isBlocked())
                .b(j.h.a_2.c());
    }

    private void onUserChangeBlocked(UserInfo info) {
        r.a(this, "user change blocked ");
    }

    private static void ignoreUser(UserInfo info) {
    }

    private void onActivityEvent(ActivityResultEvent event) {
        refreshSubject.onNext(true);
    }

    private j.f_2 onReadRemindersError(Throwable throwable) {
        r.d(this, "readAllReminders error "+throwable.getMessage());
        return j.f_2.b();
    }

    /**
     * Commits a swipe removal on the server for the current list type. On a failed or rejected
     * call, the row is restored through removeSubject. Unknown list types do nothing on the
     * server.
     */
    private j.f_2 removeItem(android.support.v4.f.j_2<MessageBoxModel, Integer> pair) {
        switch (listType) {
            case 5:
                return userRepository.changePassword(UserProfile.INSTANCE.getUserId(), pair.a.getUserId())
                        .b(j.h.a_2.c())
                        .a((j.c.b_2<ResponseStatus>) this::logRemovedNotification)
                        .f(throwable -> onRemoveRemindersError(pair, throwable));
            case 4:
                return userRepository.verifyCode(UserProfile.INSTANCE.getUserId(), pair.a.getUserId())
                        .b(j.h.a_2.c())
                        .a((j.c.b_2<ResponseStatus>) this::logRemovedReceivedPokes)
                        .f(throwable -> onRemovePokesError(pair, throwable));
            case 3:
                return userRepository.verifyCode(UserProfile.INSTANCE.getUserId(), pair.a.getUserId())
                        .b(j.h.a_2.c())
                        .a((j.c.b_2<ResponseStatus>) this::logRemovedSentPokes)
                        .f(throwable -> onRemovePockedError(pair, throwable));
            case 1:
                return apiService.unblock(MintSettings.INSTANCE.getSesionToken(), pair.a.getUserId())
                        .b(j.h.a_2.c())
                        .f(throwable -> onUnblockError(pair, throwable))
                        .c(responseStatus -> onUnblockResult(pair, responseStatus))
                        .a((j.c.b_2<ResponseStatus>) r -> onUnblocked(pair, r));
            case 2:
                return apiService.removeFromFavourites(MintSettings.INSTANCE.getSesionToken(), pair.a.getUserId())
                        .b(j.h.a_2.c())
                        .f(throwable -> onRemoveFavouriteError(pair, throwable))
                        .a((j.c.b_2<ResponseStatus>) r -> onRemoveFavouriteOk(pair, r))
                        .a((j.c.b_2<ResponseStatus>) MessageBoxPresenter::ignoreStatus);
            case 0:
                return apiService.removeConversation(MintSettings.INSTANCE.getSesionToken(), pair.a.getUserId())
                        .b(j.h.a_2.c())
                        .f(throwable -> onRemoveConversationError(pair, throwable))
                        .c(responseStatus -> onRemoveConversationResult(pair, responseStatus))
                        .d(responseStatus -> deleteConversationState(pair, responseStatus));
            default:
                return j.f_2.b();
        }
    }

    /**
     * A USER_NOT_FAVOURITE error means the user is already off the list. It is turned into an OK
     * status, so the row stays removed and the follow-up runs.
     */
    private j.f_2 onRemoveFavouriteError(android.support.v4.f.j_2<MessageBoxModel, Integer> pair, Throwable throwable) {
        ErrorMessage err = errorHandler.handle(throwable, true);
        r.a(this, "remove from favourite error: " + err, throwable);
        if("USER_NOT_FAVOURITE".equals(err.getMessage()))
            return j.f_2.a(new ResponseStatus("OK"));

        removeSubject.onNext(pair);
        return j.f_2.b();
    }

    /**
     * On OK this emits FavouriteStatusEvent(false), which this presenter also receives (see
     * addFavourite), so local favourite state is updated. A non-OK status brings the row back.
     */
    private void onRemoveFavouriteOk(android.support.v4.f.j_2<MessageBoxModel, Integer> pair, ResponseStatus r) {
        if(r.isOk()) {
            rxBus.emit(new FavouriteStatusEvent(pair.a.getUserId(), false));
            analytics.trackEvent("Gest Usu\u0144 z Ulubionych", "list:swipeToRemove", UserProfile.INSTANCE.getUserId());
        }
        else
            removeSubject.onNext(pair);
    }

    private static void ignoreStatus(ResponseStatus r) {
    }

    /**
     * MOBILE_REQUEST_FAILED is treated as success here. The row stays removed and the local
     * conversation state is still deleted.
     */
    private j.f_2 onRemoveConversationError(android.support.v4.f.j_2<MessageBoxModel, Integer> pair, Throwable throwable) {
        ErrorMessage err = errorHandler.handle(throwable, true);
        r.a(this, "remove conversation error: " + err, throwable);
        if("MOBILE_REQUEST_FAILED".equals(err.getMessage()))
            return j.f_2.a(new ResponseStatus("OK"));

        removeSubject.onNext(pair);
        return j.f_2.b();
    }

    /**
     * Returns true only for an OK status. Otherwise it restores the row first and returns false,
     * and deleteConversationState is not reached.
     */
    private Boolean onRemoveConversationResult(android.support.v4.f.j_2<MessageBoxModel, Integer> pair, ResponseStatus responseStatus) {
        if(responseStatus.isOk())
            return true;
        removeSubject.onNext(pair);
        return false;
    }

    /**
     * Deletes local state under the key built from the own user id and the other user's id. On
     * success it posts ProfileIdEvent, which in conversation mode looks the user up in items.
     */
    private j.f_2 deleteConversationState(android.support.v4.f.j_2<MessageBoxModel, Integer> pair, ResponseStatus responseStatus) {
        return userRepository.checkStatus(Conversation.createKey(UserProfile.INSTANCE.getUserId(), pair.a.getUserId()))
                .b(j.h.a_2.c())
                .a((j.c.b_2<ResponseStatus>) r -> postRemovedEvent(pair, r))
                .a((j.c.b_2<ResponseStatus>) this::logRemovedFromHistory)
                .f(throwable -> onRemoveConversationFailed(pair, throwable));
    }

    private void postRemovedEvent(android.support.v4.f.j_2<MessageBoxModel, Integer> pair, ResponseStatus responseStatus) {
        eventBus.emit(new ProfileIdEvent(pair.a.getUserId()));
    }

    private void logRemovedFromHistory(ResponseStatus responseStatus) {
        analytics.trackEvent("Gest Usu\u0144 z Historii Rozm\u00f3w", "list:swipeToRemove", UserProfile.INSTANCE.getUserId());
    }

    private j.f_2 onRemoveConversationFailed(android.support.v4.f.j_2<MessageBoxModel, Integer> pair, Throwable throwable) {
        r.a(this, "remove conversation error", throwable);
        rxBus.emit(new ButtonItem(R.string.error_remove_from_conversation));
        removeSubject.onNext(pair);
        return j.f_2.b();
    }

    private void logRemovedSentPokes(ResponseStatus responseStatus) {
        analytics.trackEvent("Gest Usu\u0144 z Wys\u0142ane Zaczepki", "list:swipeToRemove", UserProfile.INSTANCE.getUserId());
    }

    private j.f_2 onRemovePockedError(android.support.v4.f.j_2<MessageBoxModel, Integer> pair, Throwable throwable) {
        r.a(this, "remove remainders error", throwable);
        rxBus.emit(new ButtonItem(R.string.error_remove_from_pocked));
        removeSubject.onNext(pair);
        return j.f_2.b();
    }

    private void logRemovedReceivedPokes(ResponseStatus responseStatus) {
        analytics.trackEvent("Gest Usu\u0144 z Odebrane Zaczepki", "list:swipeToRemove", UserProfile.INSTANCE.getUserId());
    }

    private j.f_2 onRemovePokesError(android.support.v4.f.j_2<MessageBoxModel, Integer> pair, Throwable throwable) {
        r.a(this, "remove remainders error", throwable);
        rxBus.emit(new ButtonItem(R.string.error_remove_from_pokes));
        removeSubject.onNext(pair);
        return j.f_2.b();
    }

    private void logRemovedNotification(ResponseStatus responseStatus) {
        analytics.trackEvent("Gest Usu\u0144 z Powiadomienia", "list:swipeToRemove", UserProfile.INSTANCE.getUserId());
    }

    private j.f_2 onRemoveRemindersError(android.support.v4.f.j_2<MessageBoxModel, Integer> pair, Throwable throwable) {
        r.a(this, "remove remainders error", throwable);
        rxBus.emit(new ButtonItem(R.string.error_remove_from_reminders));
        removeSubject.onNext(pair);
        return j.f_2.b();
    }

    private static void ignoreList(List l) {
    }

    /**
     * USER_NOT_BLOCKED means the user is already unblocked. It counts as OK, so onUnblocked still
     * emits BlockStatusEvent(false).
     */
    private j.f_2 onUnblockError(android.support.v4.f.j_2<MessageBoxModel, Integer> pair, Throwable throwable) {
        ErrorMessage err = errorHandler.handle(throwable, true);
        r.b(this, "remove from blocked error: " + err);
        if("USER_NOT_BLOCKED".equals(err.getMessage()))
            return j.f_2.a(new ResponseStatus("OK"));

        removeSubject.onNext(pair);
        return j.f_2.b();
    }

    /**
     * True when only the empty placeholder is shown, or always for list types 3 and 4.
     */
    boolean shouldShowHint() {
        return (items.size() == 1 && items.get(0) instanceof EmptyRecyclerItemModel) || listType == 3 || listType == 4;
    }

    /**
     * A non-OK status restores the row and returns false, so onUnblocked runs only for an OK
     * status.
     */
    private Boolean onUnblockResult(android.support.v4.f.j_2<MessageBoxModel, Integer> pair, ResponseStatus responseStatus) {
        boolean result = responseStatus.isOk();
        if(!result)
            removeSubject.onNext(pair);

        return result;
    }

    private void onUnblocked(android.support.v4.f.j_2<MessageBoxModel, Integer> x, ResponseStatus responseStatus) {
        analytics.trackEvent("Gest Usu\u0144 z Zablokownych", "list:swipeToRemove", UserProfile.INSTANCE.getUserId());
        rxBus.emit(new BlockStatusEvent(x.a.getUserId(), false));
    }

    @Override
    protected void a() {
        super.a();
        // Closes the Realm obtained in a(scope). Realm queries must not be used after this.
        realm.close();
    }

    @Override
    protected void a(Bundle savedState) {
        super.a(savedState);

        if(!readOnly) {
            rxBus.emit(new ToggleEvent(false));
        }

        MessageBoxView view = (MessageBoxView) c();
        // This local shadows the field context for the rest of this method. openProfile and
        // showUndoSnackbar use the field.
        final Context context = view.getContext();

        ScreenRecyclerAdapter adapter = adapterProvider.a();
        adapter.setContext(context);

        view.binding.list.setLayoutManager(new LinearLayoutManager(context));
        view.binding.list.setAdapter(adapter);
        view.binding.toolbar.setNavigationIcon(R.drawable.ic_navigate_back_24dp);
        view.binding.title.setText(titleProvider.a());

        if(readOnly) {
            view.binding.swipeRefresh.setEnabled(false);
        }

        adapter.setItems(items);

        addLoadSubscription(eventBus.ofType(ProfileIdEvent.class)
                .c(n -> isConversationMode(n))
                .e(o -> o.getUserId())
                .d(n -> findItemPosition(n))
                .b((j.c.b_2<List>) MessageBoxPresenter::ignoreList));

        addLoadSubscription(realm.a(UserInfo.class)
                .a("blocked", true)
                .d("nick")
                .h()
                .c(results -> isRealmNonEmpty(results))
                .b((j.c.b_2<at>) result -> logRealmUpdate(result)));

        // Despite its name, removeSubject puts a row back. Every failed server removal sends its
        // pair here, and the row returns at its saved position. New reminder and received-event
        // rows also arrive here with position 0.
        addLoadSubscription(removeSubject.a(j.a.b.a_2.a())
                .a((j.c.b_2<android.support.v4.f.j_2<MessageBoxModel, Integer>>) item -> clearPending(item))
                .b((j.c.b_2<android.support.v4.f.j_2<MessageBoxModel, Integer>>) item -> addOrReplaceItem(adapter, item)));

        addLoadSubscription(indexSubject.a(j.a.b.a_2.a())
                .a((j.c.b_2<Integer>) this::logRemoveIndex)
                .b((j.c.b_2<Integer>) index -> removeItemAt(adapter, index)));

        addLoadSubscription(updateSubject.a(j.a.b.a_2.a())
                .a((j.c.b_2<Integer>) this::logItemUpdated)
                .c(index -> isValidIndex(adapter, index))
                .b((j.c.b_2<Integer>) adapter::notifyItemChanged));

        addLoadSubscription(headerVisibleSubject.b((j.c.b_2<Boolean>) active -> applyTheme(view, context, active)));

        addLoadSubscription(rxBus.ofType(HeaderPlaceholder.class)
                .b((j.c.b_2<HeaderPlaceholder>) h -> onHeaderPlaceholder(h)));

        addLoadSubscription(rxBus.ofType(FloatValue.class)
                .c(n -> isReadOnly(n))
                .e(n -> n.getValue())
                .a(j.a.b.a_2.a())
                .e(n -> applyScrollAlpha(view, n))
                .b((j.c.b_2<Boolean>) f -> setToolbarVisible(view, f)));

        addLoadSubscription(rxBus.ofType(ProfileEvent.class)
                .c(n -> isNotDeleted(n))
                .b((j.c.b_2<ProfileEvent>) n -> openProfile(view, n)));

        addLoadSubscription(com.g.a.b.c.a.h_2.b(view.binding.toolbar)
                .b((j.c.b_2<Void>) n -> onNewMessageClick(view, n)));

        // Refresh pipeline. It reads the pokes, rebuilds rows for the list type, and adds the
        // empty placeholder when there are none. The adapter is touched only when the result
        // differs from items.
        addLoadSubscription(refreshSubject
                .g()
                .b(j.h.a_2.c())
                .d(ignore -> fetchUserState(ignore))
                .d(this::rebuildList)
                .a(j.a.b.a_2.a())
                .b(j.a.b.a_2.a())
                .a((j.c.b_2<List>) this::updateEmptyState)
                .a(j.a.b.a_2.a())
                .c(list -> hasItemsChanged((List) list))
                .b((j.c.b_2<List>) list -> replaceItems(adapter, list)));

        addLoadSubscription(loadingSubject.g()
                .a(j.a.b.a_2.a())
                .b((j.c.b_2<Boolean>) r -> setRefreshing(view, r)));

        // The conversation list refreshes on every Realm change to this profile's conversations.
        // Other lists instead update the seen flag on rows in place.
        if(listType == 0)
            addLoadSubscription(realm.a(Conversation.class)
                    .a("profileUserId", UserProfile.INSTANCE.getUserId())
                    .c()
                    .h()
                    .b((j.c.b_2<at>) this::onRealmChanged));
        else {
            addLoadSubscription(eventBus.ofType(TextEvent.class)
                    .e(TextEvent::getUserId)
                    .d(this::searchItems)
                    .k());
            addLoadSubscription(eventBus.ofType(MessageHolder.class)
                    .a(j.a.b.a_2.a())
                    .e(MessageBoxPresenter::senderIdOf)
                    .d(this::findUserItems)
                    .k());
        }

        addLoadSubscription(rxBus.ofType(StringValue.class)
                .b((j.c.b_2<StringValue>) this::onStringValue));

        addLoadSubscription(rxBus.ofType(PlaceholderEvent.class)
                .b((j.c.b_2<PlaceholderEvent>) this::onPlaceholderEvent));

        addLoadSubscription(com.g.a.b.b.b.a_2.a(view.binding.swipeRefresh)
                .b((j.c.b_2<Void>) this::onRetry));

        // Reminder mode only. The reminder's user is looked up and shown as a new row at position
        // 0. Lookup errors are dropped.
        addLoadSubscription(eventBus.ofType(ReminderHolder.class)
                .c(this::isReminderMode)
                .e(MessageBoxPresenter::extractReminder)
                .d(this::onReminderReceived)
                .a((j.c.b_2<UserInfo>) this::logReminderUser)
                .e(this::createReminderItem)
                .b((j.c.b_2<MessageBoxModel>) this::onReminderItem));

        // Type 4 only. Like reminders, but the row is built with feedback on.
        addLoadSubscription(eventBus.ofType(ReceivedEvent.class)
                .c(this::isGroupMode)
                .d(this::onFriendAdded)
                .a((j.c.b_2<UserInfo>) this::logEventUser)
                .e(this::createEventItem)
                .b((j.c.b_2<MessageBoxModel>) this::logReminderItem));

        // Ids that are null or empty are rejected here. This is what lets matchesUserInfo call
        // equals on info.getUserId() without a null check.
        addLoadSubscription(eventBus.ofType(UserInfoHolder.class)
                .b(j.h.a_2.b())
                .e(UserInfoHolder::getUserInfo)
                .c(MessageBoxPresenter::hasUserId)
                .a((j.c.b_2<UserInfo>) this::logModelUpdate)
                .d(this::updateItems)
                .k());

        addLoadSubscription(realm.a(UserInfo.class)
                .a("blocked", true)
                .d("nick")
                .h()
                .c(MessageBoxPresenter::isRealmLoaded)
                .b((j.c.b_2<at>) this::logRealmUsers));
    }

    private Boolean isConversationMode(ProfileIdEvent i) {
        return listType == 0;
    }

    /**
     * Emits the index in items of the row for userId. The counter starts at -1 and is incremented
     * for every item before the type check, so placeholders are counted too. For example, a match
     * as the third element emits 2.
     */
    private j.f_2 findItemPosition(String userId) {
        // This is a one-element array so the lambdas can change it.
        final int[] counter = {-1};
        return j.f_2.a(items)
                .a((j.c.b_2<ScreenItem>) item -> incrementCounter(counter, item))
                .a((j.c.b_2<ScreenItem>) item -> logLookup(userId, counter, item))
                .c(item -> isUserItem(item))
                .e(item -> asUserItem(item))
                .e(MessageBoxModel::getUserId)
                .c(userId::equals)
                .a((j.c.b_2<String>) id -> logFound(counter, id))
                .a((j.c.b_2<String>) id -> emitIndex(counter, id))
                .h(id -> alwaysFalse(id))
                .m();
    }

    private static Boolean alwaysFalse(String id) {
        return false;
    }

    private static void incrementCounter(int[] counter, ScreenItem item) {
        counter[0]++;
    }

    private void logLookup(String userId, int[] counter, ScreenItem item) {
        r.a(this, "looking for "+userId +" "+item + " "+counter[0]);
    }

    private static MessageBoxModel asUserItem(ScreenItem item) {
        return (MessageBoxModel) item;
    }

    private static Boolean isUserItem(ScreenItem item) {
        return item instanceof MessageBoxModel;
    }

    private void logFound(int[] counter, String id) {
        r.a(this, "found "+ id + " "+ counter[0]);
    }

    private void emitIndex(int[] counter, String id) {
        indexSubject.onNext(counter[0]);
    }

    private static Boolean isRealmNonEmpty(at results) {
        return results.isValid()  && results.e() && results.size() > 0;
    }

    private void logRealmUpdate(at results) {
        UserInfo info = ((ac<UserInfo>)results).a(0);
        r.a(this, "update users "+ info.getNick());
    }

    /**
     * compareAndSet compares by reference. It clears the pending removal only when it is this
     * exact pair object, so a newer pending removal is kept.
     */
    private void clearPending(android.support.v4.f.j_2<MessageBoxModel, Integer> item) {
        pendingRemoval.compareAndSet(item, null);
    }

    /**
     * Puts a row back, or adds a new one. A list made only of the empty placeholder has the
     * placeholder replaced, so no placeholder stays beside a real row.
     */
    private void addOrReplaceItem(ScreenRecyclerAdapter adapter, android.support.v4.f.j_2<MessageBoxModel, Integer> item) {
        if(items.size() == 1 && items.get(0) instanceof EmptyRecyclerItemModel) {
            items.set(0, item.a);
            adapter.notifyItemChanged(0);
        }
        else {
            // The saved position may be past the end after other removals. For example, a saved
            // position of 7 in a 3-item list inserts at 3, the end.
            int p = Math.min(items.size(), item.b);
            items.add(p, item.a);
            adapter.notifyItemInserted(p);
        }
    }

    private void logRemoveIndex(Integer index) {
        r.a(this, "remove index: "+index);
    }

    /**
     * The list is never left empty. Removing the last row swaps it for the empty placeholder, and
     * in that case the index is not used.
     */
    private void removeItemAt(ScreenRecyclerAdapter adapter, Integer index) {
        if(items.size() == 1) {
            items.set(0, emptyPaneProvider.a());
            adapter.notifyItemChanged(0);
        }
        else {
            items.remove(index.intValue());
            adapter.notifyItemRemoved(index);
        }
    }

    private void logItemUpdated(Integer index) {
        r.a(this, "itemUpdated " + index);
    }

    /**
     * Only indexes from 0 to itemCount - 1 reach notifyItemChanged.
     */
    private static Boolean isValidIndex(ScreenRecyclerAdapter adapter, Integer index) {
        return index >= 0 && index < adapter.getItemCount();
    }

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
     * Negative values are clamped to 0. The icon fades opposite to the toolbar and is clickable
     * only below 1. For example, 0.3 gives toolbar 0.3, icon 0.7, clickable and shown, while -0.2
     * gives toolbar 0, icon 1, and the toolbar hidden.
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
     * Opens the profile with request code 0. The pane view is paired with the
     * transition_event_image name.
     */
    private void openProfile(MessageBoxView view, ProfileEvent n) {
        Activity activity = activityProvider.getActivity();
        Intent intent = new Intent(
                activity,
                ProfileActivity.class);
        intent.putExtra(ProfileActivity.idExtra, n.getUserId());
        intent.putExtra(ProfileActivity.messagesExtra, n.getMessages());

        List<android.support.v4.f.j_2<View, String>> pairs = new LinkedList<>();
        pairs.add(new android.support.v4.f.j_2(view, context.getString(R.string.transition_event_image)));
        android.support.v4.app.a_2.a(activity, intent, 0, android.support.v4.app.b_2.a(activityProvider.getActivity(), pairs.toArray(new android.support.v4.f.j_2[pairs.size()])).a());
    }

    private void onNewMessageClick(MessageBoxView view, Void n) {
        c.e_2.a(view).b();
        rxBus.emit(new EmptyEvent());
    }

    private j.f_2 fetchUserState(Boolean active) {
        return userRepository.getPokes(UserProfile.INSTANCE.getUserId())
                .f(this::onUpdateModelError);
    }

    /**
     * An empty list lets the rebuild go on with no row marked as poked.
     */
    private j.f_2 onUpdateModelError(Throwable throwable) {
        r.a(this, "update message model error", throwable);
        return j.f_2.a((Object) new ArrayList<>());
    }

    private j.f_2 rebuildList(List list) {
        return fetchItemsByType(UserProfile.INSTANCE.getUserId())
                .b(j.h.a_2.c())
                .d(messages -> buildItems(list, messages))
                .f(this::onRebuildError);
    }

    /**
     * The flags come from the list type. The status icon is off only for type 1 (blocked), rows
     * are inactive only for type 2 (favourites), and feedback is on only for type 4.
     */
    private j.f_2 buildItems(List pokedMessages, List<UserInfo> users) {
        boolean statusIcon = listType != 1;
        boolean active = listType != 2;
        boolean feedback = listType == 4;
        return j.f_2.a(users)
                .a((j.c.b_2<UserInfo>) user -> requestActivityUpdate(user))
                .e(user -> createItem(pokedMessages, feedback, statusIcon, active, user))
                .m();
    }

    /**
     * A user with an empty activity triggers one MintService request per rebuild.
     */
    private void requestActivityUpdate(UserInfo user) {
        if(TextUtils.isEmpty(user.getActivity())) {
            MintService.requestUserActivity(context, user.getUserId());
        }
    }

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

    private j.f_2 onRebuildError(Throwable e) {
        r.a(this, "rebuild list error ", e);
        loadingSubject.onNext(false);
        return j.f_2.b();
    }

    /**
     * FlagEvent(true) is emitted only in conversation mode and only when the list is empty. Any
     * non-empty result emits FlagEvent(false) whatever the type.
     */
    private void updateEmptyState(List<ScreenItem> list) {
        if(list.isEmpty()) {
            list.add(emptyPaneProvider.a());
            if(listType == 0)
                rxBus.emit(new FlagEvent(true));
        }
        else
            rxBus.emit(new FlagEvent(false));
    }

    /**
     * When the list is unchanged the spinner is still stopped, because replaceItems, which would
     * stop it, does not run.
     */
    private Boolean hasItemsChanged(List<ScreenItem> list) {
        boolean changed = !items.equals(list);
        if(!changed)
            loadingSubject.onNext(false);
        return changed;
    }

    private void replaceItems(ScreenRecyclerAdapter adapter, List<ScreenItem> list) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        loadingSubject.onNext(false);
    }

    private static void setRefreshing(MessageBoxView view, Boolean r) {
        view.binding.swipeRefresh.setRefreshing(r);
    }

    private void onRealmChanged(at r) {
        refreshSubject.onNext(true);
    }

    private j.f_2 searchItems(String n) {
        return j.f_2.a(items)
                .c(MessageBoxPresenter::isUserItemFilter)
                .e(MessageBoxPresenter::toUserItem)
                .c(s -> matchesUserId(n, s))
                .a((j.c.b_2<MessageBoxModel>) MessageBoxPresenter::markUnseen);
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

    private j.f_2 findUserItems(String senderId) {
        return j.f_2.a(items)
                .c(MessageBoxPresenter::isUserItemCheck)
                .e(MessageBoxPresenter::toUserItemCast)
                .c(model -> matchesUserIdFilter(senderId, model))
                .a((j.c.b_2<MessageBoxModel>) MessageBoxPresenter::markSeen);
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

    private j.f_2 onReminderReceived(Reminder reminder) {
        return userRepository.findUser(reminder.getUserId(), reminder.getUserName())
                .b(j.h.a_2.c())
                .f(MessageBoxPresenter::ignoreError);
    }

    private static j.f_2 ignoreError(Throwable e) {
        return j.f_2.b();
    }

    private void logReminderUser(UserInfo info) {
        r.a(this, "ReminderReceivedEvent ui "+info.getUserId()+" "+info.getNick()+" "+info.getAge());
    }

    private MessageBoxModel createReminderItem(UserInfo info) {
        return MessageBoxModel.Factory.create(info,
                userMapper.mapAvatar(info.getAvatar()),
                userMapper.mapSex(info.getSex()),
                false,
                false,
                true);
    }
    private void onReminderItem(MessageBoxModel mb) {
        r.a(this, "ReminderReceivedEvent mb "+mb.getUserId()+" "+mb.getNick()+" "+mb.getAge());
        removeSubject.onNext(new android.support.v4.f.j_2<>(mb, 0));
    }

    private Boolean isGroupMode(ReceivedEvent receivedEvent) {
        return listType == 4;
    }

    private j.f_2 onFriendAdded(ReceivedEvent re) {
        return userRepository.findUser(re.getUserId(), re.getUserName())
                .b(j.h.a_2.c())
                .f(MessageBoxPresenter::emptyError);
    }

    private static j.f_2 emptyError(Throwable e) {
        return j.f_2.b();
    }

    private void logEventUser(UserInfo info) {
        r.a(this, "ReminderReceivedEvent ui "+info.getUserId()+" "+info.getNick()+" "+info.getAge());
    }

    private MessageBoxModel createEventItem(UserInfo info) {
        return MessageBoxModel.Factory.create(info,
                userMapper.mapAvatar(info.getAvatar()),
                userMapper.mapSex(info.getSex()),
                false,
                true,
                false);
    }

    private void logReminderItem(MessageBoxModel mb) {
        r.a(this, "ReminderReceivedEvent mb "+mb.getUserId()+" "+mb.getNick()+" "+mb.getAge());
        removeSubject.onNext(new android.support.v4.f.j_2<>(mb, 0));
    }

    private static Boolean hasUserId(UserInfo i) {
        return !TextUtils.isEmpty(i.getUserId());
    }

    private void logModelUpdate(UserInfo info) {
        r.a(this, "upadte model 1 "+info.getUserId()+" "+info.getNick());
    }

    /**
     * Copies the fresh UserInfo into every row with the same user id and reports each row's index
     * for a redraw.
     */
    private j.f_2 updateItems(UserInfo info) {
        return j.f_2.a(items)
                .c(item -> isModelItem(item))
                .e(item -> asUserItemCast(item))
                .c(model -> matchesUserInfo(info, model))
                .a((j.c.b_2<MessageBoxModel>) model -> updateItemFromUser(info, model))
                .a((j.c.b_2<MessageBoxModel>) this::emitUpdateIndex);
    }

    /**
     * indexOf gives -1 when the row has gone, and isValidIndex rejects that.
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

    private void updateItemFromUser(UserInfo info, MessageBoxModel model) {
        r.a(this, "upadte model "+info.getUserId() + " " + info.getNick());
        model.setAvatar(userMapper.mapAvatar(info.getAvatar()));
        model.setSex(userMapper.mapSex(info.getSex()));
        model.setAge(info.getAge());
        model.setNick(info.getNick());
        model.setBlocked(info.getBlocked());
        model.setFavourite(info.getFavourite());

        model.notifyChange();
    }

    private static Boolean isRealmLoaded(at results) {
        return results.isValid() && results.e() && results.size()>0;
    }

    private void logRealmUsers(at results) {
        UserInfo info = ((ac<UserInfo>) results).a(0);
        r.a(this, "update users "+ info.getNick());
    }

    /**
     * The Boolean result drives the spinner. True means a refresh will follow and stop it. False
     * means nothing will follow, so it is stopped at once.
     */
    private j.f_2<Boolean> fetchConnectionsByType() {
        if(listType == 0) {
            return apiService.getAllConnections(MintSettings.INSTANCE.getSesionToken())
                    .b(j.h.a_2.c())
                    .f(this::onConnectionsError)
                    .d(this::fetchFromConnections)
                    .f(this::onBlockedListError);
        }
        else if(listType == 1) {
            return apiService.blocked(MintSettings.INSTANCE.getSesionToken())
                    .b(j.h.a_2.c())
                    .d(userRepository::loadBlockedUsers)
                    .f(this::onBlockedError)
                    .e(list -> isNotNullList((List) list));
        }
        else if(listType == 2) {
            return apiService.favourites(MintSettings.INSTANCE.getSesionToken())
                    .b(j.h.a_2.c())
                    .d(userRepository::loadFavourites)
                    .f(this::onFavouritesError)
                    .e(list -> isNotNull((List) list));

        }
        else if(listType == 3 || listType == 4) {
            return apiService.getPokes(MintSettings.INSTANCE.getSesionToken())
                    .b(j.h.a_2.c())
                    .d(userRepository::acknowledgePokes)
                    .f(this::onPokesError);
        }
        else if(listType == 5) {
            // Reminder mode fetches nothing here. True hands the work over to the refresh chain.
            return j.f_2.a(true);
        }
        else {
            return j.f_2.a(false);
        }
    }

    /**
     * The null result maps to false in isNotNull, so a failed favourites fetch stops the spinner.
     */
    private j.f_2 onFavouritesError(Throwable e) {
        r.a(this, "get favourites error", e);
        errorHandler.handle(e, true);
        return j.f_2.a((Object) null);
    }

    private static Boolean isNotNull(List<UserInfo> l) {
        return l !=null;
    }

    /**
     * Yields false, so a failed pokes fetch stops the spinner.
     */
    private j.f_2 onPokesError(Throwable e) {
        r.a(this, "get pokes error", e);
        errorHandler.handle(e, true);
        return j.f_2.a(false);
    }

    /**
     * As with favourites, null maps to false through isNotNullList.
     */
    private j.f_2 onBlockedError(Throwable e) {
        r.a(this, "get blocked error", e);
        errorHandler.handle(e, true);
        return j.f_2.a((Object)null);
    }

    private static Boolean isNotNullList(List<UserInfo> l) {
        return l != null;
    }

    private j.f_2 onConnectionsError(Throwable e) {
        r.a(this, "read all connections error "+e.getMessage(), e);
        return j.f_2.b();
    }

    private j.f_2 fetchFromConnections(Connections connections) {
        return userRepository.saveConnections(connections);
    }

    private j.f_2 onBlockedListError(Throwable throwable) {
        r.a(this, "get blocked error", throwable);
        errorHandler.handle(throwable, true);
        return j.f_2.a(false);
    }

    // commits a removal whose undo snackbar is still open
    @Override
    protected void b(Bundle savedState) {
        super.b(savedState);
        // getAndSet clears the slot in the same step, so a pending removal is pushed to
        // undoSubject at most once from here.
        android.support.v4.f.j_2<MessageBoxModel, Integer> item = pendingRemoval.getAndSet(null);
        if (item != null) {
            undoSubject.onNext(item);
        }
    }

    /**
     * Called once a row has been swiped away. It captures the row's model and position, asks for
     * the row to be removed, then offers undo. The position is read from the holder, not from the
     * position argument.
     */
    void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int i = holder.e();
        // The model is read before the index is emitted, so the snackbar and any later restore
        // still hold the removed model.
        MessageBoxModel item = (MessageBoxModel) items.get(i);
        indexSubject.onNext(i);
        showUndoSnackbar(item, i);
    }

    /**
     * Shows the undo snackbar for one swiped row. Its events feed two paths. The action button
     * restores the row through removeSubject. Any event other than 1 goes to undoSubject, which
     * commits the removal on the server through removeItem.
     */
    private void showUndoSnackbar(MessageBoxModel item, int i) {
        Snackbar snackbar = Snackbar.make((View) c(), R.string.hint_list_snackbar, Snackbar.LENGTH_SHORT);
        snackbar.setAction(R.string.hint_list_snackbar_cancel, n -> onUndoClick(item, i, n));
        final android.support.v4.f.j_2<MessageBoxModel, Integer> pair = new android.support.v4.f.j_2<>(item, i);
        addLoadSubscription(com.g.a.b.a.a.a_2.a(snackbar)
                .c(MessageBoxPresenter::isNotSpecial)
                .b((j.c.b_2<Integer>) n -> emitUndo(pair, n)));
        SnackbarStyler.styleSnackbar(snackbar, context);
        snackbar.f();

        // This is set only after the snackbar is shown. Until the snackbar closes, the pair is the
        // removal that b(Bundle) commits.
        pendingRemoval.set(pair);
    }

    private static Boolean isNotSpecial(Integer n) {
        return n != 1;
    }

    private void onUndoClick(MessageBoxModel item, int i, View n) {
        removeSubject.onNext(new android.support.v4.f.j_2<>(item, i));
    }

    private void emitUndo(android.support.v4.f.j_2<MessageBoxModel, Integer> pair, Integer i) {
        undoSubject.onNext(pair);
    }

    boolean isPaginating() {
        return false;
    }

    boolean canSwipe(RecyclerView n, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        return false;
    }

    private j.f_2<List<UserInfo>> fetchItemsByType(String userId) {
        switch (listType) {
            case 1:
                return userRepository.getContacts();
            case 2:
                return userRepository.getOnlineUsers();
            case 3:
                return userRepository.getUsersByFilter(UserProfile.INSTANCE.getUserId(), false);
            case 4:
                return userRepository.getUsersByFilter(UserProfile.INSTANCE.getUserId(), true);
            case 5:
                return userRepository.searchUsers(UserProfile.INSTANCE.getUserId());
            default:
                return userRepository.getConversations(userId)
                        .d(this::fetchConversations);
        }
    }

    /**
     * Keeps conversations that have items, are in state 2, or have a first message id other than
     * -1. Their users form the list.
     */
    private j.f_2 fetchConversations(List<Conversation> list) {
        return j.f_2.a(list)
                .a((j.c.b_2<Conversation>) this::logConversationState)
                .c(MessageBoxPresenter::hasContent)
                .e(Conversation::getUser)
                .m()
                .a((j.c.b_2<List>) MessageBoxPresenter::removeNulls);
    }

    /**
     * Each conversation in state 2 starts an archive fetch through userIdSubject.
     */
    private void logConversationState(Conversation c) {
        if(c.getState() == 2)
            userIdSubject.onNext(c.getUser().getUserId());
    }

    private static Boolean hasContent(Conversation c) {
        return !c.getItems().isEmpty() || c.getState() == 2 || c.getFirstMessageId() != -1L;
    }

    /**
     * Removes every null user in place, not just the first one.
     */
    private static void removeNulls(List<UserInfo> conversationsList) {
        conversationsList.removeAll(Collections.singleton(null));
    }
}
