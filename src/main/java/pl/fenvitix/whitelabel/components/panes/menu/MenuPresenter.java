/*
 * Drives the side menu pane: builds the list of menu entries, binds them to the RecyclerView and
 * recolors the list when the profile's generated colors are ready. Entering the scope opens a
 * Realm, closed on exit, and subscribes to HeaderPlaceholder events on the bus, each of which
 * pushes the current colors-generated flag into colorsSubject. onLoad then wires the adapter and
 * decoration and applies the dark background for every true value of that subject on the main
 * thread. Each menu action records an analytics event with the user id, then navigates or emits
 * bus events.
 */
package pl.fenvitix.whitelabel.components.panes.menu;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import io.realm.Realm;

import java.util.LinkedList;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.header.placeholder.HeaderPlaceholder;
import pl.fenvitix.whitelabel.components.panes.menu.item.MenuItemHandler;
import pl.fenvitix.whitelabel.components.panes.menu.item.single.SingleItem;
import pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxPane;
import pl.fenvitix.whitelabel.components.screens.main.events.ShowConversationsEvent;
import pl.fenvitix.whitelabel.components.screens.settings.SettingsScreen;
import pl.fenvitix.whitelabel.data.DismissSignal;
import pl.fenvitix.whitelabel.data.LogoutSignal;
import pl.fenvitix.whitelabel.data.SyncSignal;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public class MenuPresenter extends LifecycleComponent<MenuView> {

	javax.inject.Provider<MenuAdapter> adapterProvider;
	ActivityHolder activityNavigator;
	EventBus navigator;
	AnalyticsTracker userStore;
	RecyclerView.ItemDecoration itemDecoration;
	ApiService repository;

	javax.inject.Provider<Realm> realmProvider;

	private Realm realm;
	private int dividerIndex;
	/**
	 * Each value pushed here starts one fetch, edit and save of the user's profile in onLoad's
	 * pipeline.
	 */
	private final rx.subjects.PublishSubject<Boolean> eventSubject = rx.subjects.PublishSubject.create();
	rx.subjects.BehaviorSubject<Boolean> colorsSubject;

	MenuPresenter() {
		// Seeding the BehaviorSubject with the value at construction means the subscriber added in
		// onLoad receives a value at once, even without any HeaderPlaceholder event.
		colorsSubject = rx.subjects.BehaviorSubject.create(UserProfile.INSTANCE.getColorsGenerated());
	}

	@Override
	protected void onEnterScope(mortar.MortarScope scope) {
		super.onEnterScope(scope);
		// The Realm is kept for the whole scope and closed in onExitScope, so the two must stay
		// paired.
		realm = realmProvider.get();
		addScopeSubscription(navigator.ofType(HeaderPlaceholder.class)
									  .subscribe(placeholder -> onHeaderPlaceholder(placeholder)));
	}


	private void onHeaderPlaceholder(HeaderPlaceholder placeholder) {
		colorsSubject.onNext(UserProfile.INSTANCE.getColorsGenerated());
	}

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		super.onLoad(savedInstanceState);

		MenuAdapter adapter = adapterProvider.get();

		MenuView view = getView();
		final Context context = view.getContext();
		adapter.setContext(context);
		// A LinkedList subclass whose initializer adds the nine entries in display order; the
		// helper methods below live in that subclass and reach the presenter's fields through it.
		adapter.setItems(new LinkedList<MenuItemHandler>() {{

			add(new SingleItem(context.getString(R.string.menu_item_chat_history), R.drawable.vector_menu_ico_inbox, () -> openChatHistory()));
			add(new SingleItem(context.getString(R.string.menu_item_favorite), R.drawable.vector_button_friends, () -> openFavorites(context)));
			add(new SingleItem(context.getString(R.string.menu_item_blocked), R.drawable.vector_menu_ico_blocked, () -> openBlocked(context)));
			add(new SingleItem(context.getString(R.string.menu_item_poke_out), R.drawable.vector_menu_ico_zaczepione, () -> openSentPokes(context)));
			add(new SingleItem(context.getString(R.string.menu_item_poke_in), R.drawable.vector_menu_ico_zainteresowani, () -> openReceivedPokes(context)));
			add(new SingleItem(context.getString(R.string.menu_item_reminders), R.drawable.vector_menu_ico_reminders, () -> openReminders(context)));
			// Taken after six entries, so it holds 6, the index of the settings entry that opens
			// the last group of three.
			dividerIndex = size();
			add(new SingleItem(context.getString(R.string.menu_item_settings), R.drawable.vector_menu_ico_settings, () -> openSettings(context)));
			add(new SingleItem(context.getString(R.string.menu_item_terms), R.drawable.vector_menu_ico_regulamin, () -> openTerms()));
			add(new SingleItem(context.getString(R.string.menu_item_logout), R.drawable.vector_menu_ico_logout, () -> logout()));

		}

			private void openChatHistory() {
				userStore.trackEvent("Klik Pokaż Wiadomości", "menu:click", UserProfile.INSTANCE.getUserId());
				navigator.emit(new ShowConversationsEvent());
				navigator.emit(new LogoutSignal());
			}

			private void openFavorites(Context context) {
				userStore.trackEvent("Klik Pokaż Ulubionych", "menu:click", UserProfile.INSTANCE.getUserId());
				// Each list entry opens a MessageBoxPane with a different number (favorites 2,
				// blocked 1, sent pokes 3, received pokes 4, reminders 5) through the Flow found
				// from the view's context.
				flow.Flow.get(context).set(new MessageBoxPane(2));
				navigator.emit(new LogoutSignal());
			}

			private void openBlocked(Context context) {
				userStore.trackEvent("Klik Pokaż Zablokowanych", "menu:click", UserProfile.INSTANCE.getUserId());
				flow.Flow.get(context).set(new MessageBoxPane(1));
				navigator.emit(new LogoutSignal());
			}

			private void openSentPokes(Context context) {
				userStore.trackEvent("Klik Pokaż Wysłane Zaczepki", "menu:click", UserProfile.INSTANCE.getUserId());
				flow.Flow.get(context).set(new MessageBoxPane(3));
				navigator.emit(new LogoutSignal());
			}

			private void openReceivedPokes(Context context) {
				userStore.trackEvent("Klik Pokaż Odebrane Zaczepki", "menu:click", UserProfile.INSTANCE.getUserId());
				flow.Flow.get(context).set(new MessageBoxPane(4));
				navigator.emit(new LogoutSignal());
			}

			private void openReminders(Context context) {
				userStore.trackEvent("Klik Pokaż Powiadomienia", "menu:click", UserProfile.INSTANCE.getUserId());
				flow.Flow.get(context).set(new MessageBoxPane(5));
				navigator.emit(new LogoutSignal());
			}

			private void openSettings(Context context) {
				userStore.trackEvent("Klik Pokaż Ustawienia", "menu:click", UserProfile.INSTANCE.getUserId());
				// Unlike the other entries, settings emits LogoutSignal before moving to the new
				// screen.
				navigator.emit(new LogoutSignal());
				flow.Flow.get(context).set(new SettingsScreen());
			}

			private void openTerms() {
				userStore.trackEvent("Klik Pokaż Ekran Regulaminu", "menu:click", UserProfile.INSTANCE.getUserId());
				navigator.emit(new SyncSignal());
				navigator.emit(new LogoutSignal());
			}

			private void logout() {
				userStore.trackEvent("Klik Wyloguj", "menu:click", UserProfile.INSTANCE.getUserId());
				navigator.emit(new DismissSignal());
				navigator.emit(new LogoutSignal());
			}
		});


		// For each value, the pipeline fetches the profile, turns its VIP gallery off and saves
		// it. A failed fetch is logged and skipped, but any later error ends the whole stream, so
		// no further values are handled until the next load.
		addLoadSubscription(eventSubject
									.subscribeOn(rx.schedulers.Schedulers.io())
									.flatMap(b -> loadColors(b))
									.doOnNext(MenuPresenter::disableVipGallery)
									.flatMap(this::saveProfile)
									.onErrorResumeNext(MenuPresenter::emptyOnError)
									.subscribe());

		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.menu_recycler);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(itemDecoration);
		// passThrough keeps only true values, so a false flag leaves the current background and
		// divider color as they are.
		addLoadSubscription(colorsSubject.filter(b -> passThrough(b))
											 .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
											 .subscribe(b -> {
												 applyDarkBackground(recyclerView, b);
											 }));
	}

	private rx.Observable<MyProfile> loadColors(Boolean b) {
		return repository.getMyProfile()
						 .onErrorResumeNext(this::handleProfileError);
	}

	/**
	 * Returns an empty stream, so the outer flatMap continues with no profile to save.
	 */
	private rx.Observable handleProfileError(Throwable e) {
		logger.error(this, "get profile error", e);
		return rx.Observable.empty();
	}

	private static void disableVipGallery(MyProfile profile) {
		profile.setVipGallery(false);
	}

	private rx.Observable<MyProfile> saveProfile(MyProfile p) {
		return repository.saveProfile(p);
	}

	private static rx.Observable emptyOnError(Throwable e) {
		return rx.Observable.empty();
	}


	/**
	 * The list background and the divider both take the dark background color. Item decorations
	 * are invalidated so the dividers redraw in it, a step skipped when the injected decoration is
	 * not a MenuItemDecoration.
	 */
	private void applyDarkBackground(RecyclerView recyclerView, Boolean b) {

		recyclerView.setBackgroundColor(UserProfile.INSTANCE.getDarkBackgroundColor());


			RecyclerView.ItemDecoration decoration = itemDecoration;
			if (decoration instanceof MenuItemDecoration) {
				((MenuItemDecoration) decoration).setDividerColor(UserProfile.INSTANCE.getDarkBackgroundColor());
				recyclerView.invalidateItemDecorations();
			}
		}

	@Override
	protected void onSave(Bundle outState) {
		super.onSave(outState);
	}

	@Override
	protected void onExitScope() {
		super.onExitScope();
		realm.close();
	}

	private static Boolean passThrough(Boolean b) {
		return b;
	}
}
