/*
 * Drives one message box list item. In onBind it pushes the item model into the data binding, then
 * wires each button's clicks through throttling, guard filters, analytics, and either a server
 * call or an event on the shared bus. Enable and disable states live in BehaviorSubjects, so
 * changes are reapplied on the main thread and repeated values are skipped. Block and favourite
 * taps flip the model first, call the API on the io scheduler, and roll back on failure. While the
 * item is visible online, each click source here instead feeds matchingSubject, whose poke
 * matching check can refresh the avatar and disable both toggles.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.TimeUnit;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.map.MapActivity;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.observables.ObservableFactory;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.header.placeholder.HeaderPlaceholder;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.BlockStatusEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.FavouriteStatusEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.events.ProfileEvent;
import pl.fenvitix.whitelabel.components.panes.messagebox.item.model.MessageBoxModel;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.databinding.AbstractMessageBoxItemBinding;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.ErrorMessage;
import pl.fenvitix.whitelabel.models.rest.ResponsePokeMatching;
import pl.fenvitix.whitelabel.models.rest.ResponseStatus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.DrawableFactory;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.Logger;

/**
 * Presenter of a single message box list item: binds the item model to the view
 * and handles taps on its buttons (block, favourite, profile, chat, location).
 */
public class MessageBoxItemPresenter extends LifecycleComponent<MessageBoxItemView> {
	/**
	 * Seeded with true so a subscriber gets a value at once; onHeaderPlaceholder pushes true
	 * again, which reapplies the tinted icons.
	 */
	rx.subjects.BehaviorSubject<Boolean> headerVisible = rx.subjects.BehaviorSubject.create(true);
	/**
	 * Holds whether the block toggle is enabled; the seed true is replaced in onBind by the
	 * inverse of the item's visible-online state.
	 */
	rx.subjects.BehaviorSubject<Boolean> blockEnabled = rx.subjects.BehaviorSubject.create(true);
	rx.subjects.BehaviorSubject<Boolean> favouriteEnabled = rx.subjects.BehaviorSubject.create(true);

	/**
	 * Starts a poke matching check on each push; as a PublishSubject it keeps no value, so pushes
	 * made before onBind subscribes are lost.
	 */
	private final rx.subjects.PublishSubject<Boolean> matchingSubject = rx.subjects.PublishSubject.create();
	/**
	 * Seeded with true so the avatar loads as soon as onBind subscribes; onMatchAccepted pushes
	 * again to reload it.
	 */
	private final rx.subjects.BehaviorSubject<Boolean> avatarRefresh = rx.subjects.BehaviorSubject.create(true);

	EventBus userPreferences;
	EventBus eventBus;
	RetrofitService apiService;
	ApiService relationRepository;
	ErrorHandler errorMapper;
	String screenName;
	AnalyticsTracker analytics;
	ActivityHolder activityProvider;
	/**
	 * Must be set through setItem before onBind, because onBind and most handlers read it without
	 * a null check.
	 */
	private MessageBoxModel item;

	MessageBoxItemPresenter() {
	}

	@Override
	protected void onBind(Bundle savedState) {
		super.onBind(savedState);
		// These values are pushed before the subscriptions below, so each subscriber sees only the
		// latest value: a visible-online item starts with both toggles disabled.
		favouriteEnabled.onNext(!item.isVisibleOnline());
		blockEnabled.onNext(!item.isVisibleOnline());

		MessageBoxItemView view = getView();
		Context context = view.getContext();
		RequestManager requestManager = com.bumptech.glide.Glide.with(context);
		AbstractMessageBoxItemBinding binding = view.binding;
		binding.setItem(item);
		// executePendingBindings applies the model to the views immediately rather than on the
		// next frame, so the layout is filled before the click flows are wired.
		binding.executePendingBindings();

		// Any HeaderPlaceholder on the bus re-tints the icons through headerVisible.
		addLoadSubscription(
				eventBus.ofType(HeaderPlaceholder.class)
						.subscribe(this::onHeaderPlaceholder)
		);

		// distinctUntilChanged means pushing true twice touches the toggle once. observeOn is
		// needed because the block flow's results arrive on io threads and setEnabled must run on
		// the main thread.
		addLoadSubscription(
				blockEnabled.distinctUntilChanged()
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(enabled -> setBlockEnabled(view, enabled))
		);
		addLoadSubscription(
				favouriteEnabled.distinctUntilChanged()
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(enabled -> setFavouriteEnabled(view, enabled))
		);
		// echoSelected returns its input as the filter result, so only true re-tints the icons and
		// false is dropped.
		addLoadSubscription(
				headerVisible.filter(MessageBoxItemPresenter::echoSelected)
						.subscribe(visible -> updateIcons(view, context, visible))
		);
		addLoadSubscription(
				avatarRefresh.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(visible -> loadAvatar(view, requestManager, visible))
		);

		// Staged match check. A string check and then a named flag check for this item id must
		// each emit true. Then the poke matching request runs. A non-null response copies its
		// viewed flag into the model. Only if the item is not visible online are the avatar and
		// toggles updated on the main thread. Each stage's error handler returns an empty stream,
		// so a failure ends that one check while the outer subscription keeps listening.
		addLoadSubscription(
				matchingSubject.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.flatMap(current -> loadPokeOut(context, current))
						.filter(MessageBoxItemPresenter::echoVisible)
						.flatMap(current -> loadPokeOutDetailed(context, current))
						.filter(MessageBoxItemPresenter::echoEnabled)
						.subscribeOn(rx.schedulers.Schedulers.io())
						.flatMap(current -> loadProfile(current))
						.filter(MessageBoxItemPresenter::isMatchValid)
						.doOnNext(this::markViewed)
						.filter(this::shouldShowMatch)
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(this::onMatchAccepted)
		);
		// Block flow. At most one tap per 200 ms passes, and the model must exist and not be
		// visible online. The blocked flag is then flipped and the toggle disabled before the
		// request, whose direction follows the flipped state. Example: tapping an unblocked item
		// makes it blocked, so block is called; if that fails, isBlockResponseOk flips it back and
		// re-enables the toggle.
		addLoadSubscription(
				com.jakewharton.rxbinding.view.RxView.clicks(binding.muteToggle)
						.throttleFirst(200L, TimeUnit.MILLISECONDS)
						.filter(this::isModelReadyForBlock)
						.filter(this::checkBlockAllowed)
						.doOnNext(this::onBlockTapped)
						.flatMap(this::toggleBlockRequest)
						.filter(this::isBlockResponseOk)
						.subscribe(this::onBlockChanged)
		);
		// Same shape as the block flow, using the favourite flag, the favourites endpoints and
		// favouriteEnabled.
		addLoadSubscription(
				com.jakewharton.rxbinding.view.RxView.clicks(binding.checkToggle)
						.throttleFirst(200L, TimeUnit.MILLISECONDS)
						.filter(this::isModelReadyForFavourite)
						.filter(this::checkFavouriteAllowed)
						.doOnNext(this::onFavouriteTapped)
						.flatMap(this::toggleFavouriteRequest)
						.filter(this::isFavouriteResponseOk)
						.subscribe(this::onFavouriteChanged)
		);

		// Profile details open only when the item is not visible online; otherwise the tap starts
		// a match check.
		addLoadSubscription(
				com.jakewharton.rxbinding.view.RxView.clicks(binding.descriptionLayout)
						.throttleFirst(200L, TimeUnit.MILLISECONDS)
						.filter(this::checkProfileAllowed)
						.doOnNext(this::trackProfileShow)
						.subscribe(this::openProfileDetails)
		);
		// Not throttled; each tap starts a match check, but only while the item is visible online.
		addLoadSubscription(
				com.jakewharton.rxbinding.view.RxView.clicks(binding.buttonContainer)
						.filter(this::isPokeActive)
						.subscribe(this::requestPokeRefresh)
		);
		// Same rule as the button container, for the item view itself.
		addLoadSubscription(
				com.jakewharton.rxbinding.view.RxView.clicks(view) //the entire item view
						.filter(this::isInboxEnabled)
						.subscribe(this::onInboxTapped)
		);
		// Emits a ProfileEvent that differs from the description tap's only in its last argument,
		// false instead of true.
		addLoadSubscription(
				com.jakewharton.rxbinding.view.RxView.clicks(binding.avatar)
						.throttleFirst(200L, TimeUnit.MILLISECONDS)
						.filter(this::checkDialogAllowed)
						.doOnNext(this::trackProfileClick)
						.subscribe(this::openProfileChat)
		);
		// onChatCardOpened clears the highlight and refreshes bindings before emitting a
		// ProfileEvent whose first and last arguments are true.
		addLoadSubscription(
				com.jakewharton.rxbinding.view.RxView.clicks(binding.selectToggle)
						.throttleFirst(200L, TimeUnit.MILLISECONDS)
						.filter(this::isProfileAllowed)
						.doOnNext(this::trackChatCard)
						.subscribe(this::onChatCardOpened)
		);
		// The tap is tracked before the location check, so it is counted even when the user has no
		// location; in that case the check posts an error and the map does not open.
		addLoadSubscription(
				com.jakewharton.rxbinding.view.RxView.clicks(binding.actionButton)
						.throttleFirst(200L, TimeUnit.MILLISECONDS)
						.filter(this::isLocationEnabled)
						.doOnNext(this::trackLocationClick)
						.filter(current -> checkLocationAvailable(context, current))
						.subscribe(this::openMap)
		);
	}

	private void onHeaderPlaceholder(HeaderPlaceholder placeholder) {
		headerVisible.onNext(true);
	}

	private static void setBlockEnabled(MessageBoxItemView view, Boolean enabled) {
		AbstractMessageBoxItemBinding binding = view.binding;

		binding.muteToggle.setEnabled(enabled);
	}

	private static void setFavouriteEnabled(MessageBoxItemView view, Boolean enabled) {
		AbstractMessageBoxItemBinding binding = view.binding;
		binding.checkToggle.setEnabled(enabled);
	}

	/**
	 * Builds a tinted state drawable for each of the four buttons from the profile's accent and
	 * dark accent colours. It then stores the accent colour on the model and calls notifyChange so
	 * bound views pick it up.
	 */
	private void updateIcons(MessageBoxItemView view, Context context, Boolean visible) {
		int color = UserProfile.INSTANCE.getAccentColor();
		int secondaryColor = UserProfile.INSTANCE.getDarkAccentColor();
		AbstractMessageBoxItemBinding binding = view.binding;

		binding.selectToggle.setBackground(
				DrawableFactory.createTintedStateDrawable(context, R.drawable.vector_list_ico_talk, R.drawable.vector_list_ico_talk_active, secondaryColor, color)
		);
		binding.checkToggle.setBackground(
				DrawableFactory.createTintedStateDrawable(context, R.drawable.vector_list_ico_friends, R.drawable.vector_list_ico_friends_delete, secondaryColor, color)
		);
		binding.muteToggle.setBackground(
				DrawableFactory.createTintedStateDrawable(context, R.drawable.vector_list_ico_block, R.drawable.vector_list_ico_block_active, secondaryColor, color)
		);

		binding.actionButton.setBackground(
				DrawableFactory.createTintedStateDrawable(context, R.drawable.vector_list_ico_location, R.drawable.vector_list_ico_location_active, secondaryColor, color)
		);

		item.setSelectedColor(color);
		item.notifyChange();
	}

	/**
	 * A visible-online item shows a fixed drawable. Otherwise the avatar URL is loaded as a
	 * bitmap, with getLevel as the placeholder resource and the disk cache keeping all variants.
	 */
	private void loadAvatar(MessageBoxItemView view, RequestManager requestManager, Boolean enabled) {
		AbstractMessageBoxItemBinding binding = view.binding;
		if (item.isVisibleOnline()) {
			binding.avatar.setImageResource(R.drawable.selector_dopasowanie_boy);
		}
		else {
			requestManager.load(item.getAvatarUrl())
					.asBitmap()
					.placeholder(item.getLevel())
					.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
					.into(binding.avatar);
		}
	}

	/**
	 * First gate of the match check for this item id. distinct lets true and false through at most
	 * once each. Errors are logged and become an empty stream, which ends this check.
	 */
	private rx.Observable<Boolean> loadPokeOut(Context context, Boolean enabled) {
		return ObservableFactory.observeStringCheck(context, item.getId())
				.distinct()
				.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.onErrorResumeNext(this::onPokeOutError);
	}

	private rx.Observable<Boolean> onPokeOutError(Throwable e) {
		Logger.log(this, "show poke out error", e);
		return rx.Observable.empty();
	}

	/**
	 * Second gate, reading a named flag for the item id; it handles errors the same way as
	 * loadPokeOut.
	 */
	private rx.Observable<Boolean> loadPokeOutDetailed(Context context, Boolean enabled) {
		return ObservableFactory.observeNamedFlag(context, item.getId(), true)
				.distinct()
				.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.onErrorResumeNext(this::onPokeOutDetailedError);
	}

	private rx.Observable<Boolean> onPokeOutDetailedError(Throwable e) {
		Logger.log(this, "show poke out error", e);
		return rx.Observable.empty();
	}

	/**
	 * The argument order depends on isOnline. Example: item id 42, own id 7; an online item calls
	 * checkPokeMatching(42, 7), and an offline one calls checkPokeMatching(7, 42). Errors are
	 * logged and end the check.
	 */
	private rx.Observable<ResponsePokeMatching> loadProfile(Boolean enabled) {
		return relationRepository
				.checkPokeMatching(
						item.isOnline() ? item.getId() : UserProfile.INSTANCE.getUserId(),
						item.isOnline() ? UserProfile.INSTANCE.getUserId() : item.getId()
				)
				.onErrorResumeNext(this::onProfileError);
	}

	private rx.Observable<ResponsePokeMatching> onProfileError(Throwable e) {
		Logger.log(this, "get profile error", e);
		return rx.Observable.empty();
	}

	/**
	 * Keeps a null response away from markViewed.
	 */
	private static Boolean isMatchValid(ResponsePokeMatching response) {
		return response != null;
	}

	private void markViewed(ResponsePokeMatching response) {
		item.setHidden(response.getViewed());
	}

	private Boolean shouldShowMatch(ResponsePokeMatching response) {
		return !item.isVisibleOnline();
	}

	/**
	 * Refreshes bindings, reloads the avatar and disables both toggles; they stay disabled until
	 * something pushes true to blockEnabled or favouriteEnabled.
	 */
	private void onMatchAccepted(ResponsePokeMatching response) {
		item.notifyChange();
		avatarRefresh.onNext(true);
		blockEnabled.onNext(false);
		favouriteEnabled.onNext(false);
	}

	private Boolean isModelReadyForBlock(Void current) {
		return item != null;
	}

	/**
	 * Shared gate, repeated by the favourite, profile, dialog and location checks: while the item
	 * is visible online, the tap is swallowed and a match check starts instead.
	 */
	private Boolean checkBlockAllowed(Void ignored) {
		if (item.isVisibleOnline()) {
			matchingSubject.onNext(true);
			return false;
		}
		return true;
	}

	/**
	 * The flip comes before the request so toggleBlockRequest reads the target state; disabling
	 * the toggle blocks further taps until a result arrives.
	 */
	private void onBlockTapped(Void ignored) {
		item.toggleBlocked();
		blockEnabled.onNext(false);
	}

	/**
	 * isBlocked here is the state after the flip, so true means the user asked to block.
	 */
	private rx.Observable<ResponseStatus> toggleBlockRequest(Void current) {
		if (item.isBlocked()) {
			return apiService.block(MintSettings.INSTANCE.getSesionToken(), item.getId())
					.subscribeOn(rx.schedulers.Schedulers.io())
					.onErrorResumeNext(this::onBlockError);
		}
		else {
			return apiService.unblock(MintSettings.INSTANCE.getSesionToken(), item.getId())
					.subscribeOn(rx.schedulers.Schedulers.io())
					.onErrorResumeNext(this::onUnblockError);
		}
	}

	/**
	 * An already-blocked error means the server is already in the wanted state, so it maps to an
	 * OK status. Any other error emits null, which isBlockResponseOk treats as failure.
	 */
	private rx.Observable<ResponseStatus> onBlockError(Throwable e) {
		ErrorMessage message = errorMapper.toErrorMessage(e, true);
		Logger.logWarning(this, "block error: " + message);
		if ("USER_ALREADY_BLOCKED".equals(message.getMessage())) {
			//treat as success
			return rx.Observable.just(new ResponseStatus("OK"));
		}
		return rx.Observable.just(null);
	}

	/**
	 * Mirror of onBlockError, where a not-blocked error counts as success for an unblock.
	 */
	private rx.Observable<ResponseStatus> onUnblockError(Throwable e) {
		ErrorMessage message = errorMapper.toErrorMessage(e, true);
		Logger.logWarning(this, "unblock error: " + message);
		if ("USER_NOT_BLOCKED".equals(message.getMessage())) {
			//treat as success
			return rx.Observable.just(new ResponseStatus("OK"));
		}
		return rx.Observable.just(null);
	}

	/**
	 * On failure the flip from onBlockTapped is undone and the toggle re-enabled; returning false
	 * stops this tap before onBlockChanged.
	 */
	private Boolean isBlockResponseOk(ResponseStatus response) {
		if (response != null && response.isOk()) {
			return true;
		}
		else {
			item.toggleBlocked();
			blockEnabled.onNext(true);
			return false;
		}
	}

	/**
	 * Runs only after a confirmed change. It tracks the action, broadcasts the new blocked state
	 * on the bus, then re-enables the toggle.
	 */
	private void onBlockChanged(ResponseStatus response) {
		analytics.trackEvent(
				item.isBlocked() ? "Klik Dodaj do Zablokownych" : "Klik Usu\u0144 z Zablokownych",
				screenName,
				UserProfile.INSTANCE.getUserId()
		);
		Logger.log(this, response.getStatus());
		eventBus.emit(new BlockStatusEvent(item.getId(), item.isBlocked()));
		blockEnabled.onNext(true);
	}

	private Boolean isModelReadyForFavourite(Void current) {
		return item != null;
	}

	private Boolean checkFavouriteAllowed(Void ignored) {
		if (item.isVisibleOnline()) {
			matchingSubject.onNext(true);
			return false;
		}
		return true;
	}

	/**
	 * Flips before the request, so toggleFavouriteRequest reads the target state.
	 */
	private void onFavouriteTapped(Void ignored) {
		item.toggleFavourite();
		favouriteEnabled.onNext(false);
	}

	/**
	 * isFavourite is the state after the flip, so true calls addToFavourites and false calls
	 * removeFromFavourites.
	 */
	private rx.Observable<ResponseStatus> toggleFavouriteRequest(Void current) {
		if (item.isFavourite()) {
			return apiService.addToFavourites(MintSettings.INSTANCE.getSesionToken(), item.getId())
					.subscribeOn(rx.schedulers.Schedulers.io())
					.onErrorResumeNext(this::onAddFavouriteError);
		}
		else {
			return apiService.removeFromFavourites(MintSettings.INSTANCE.getSesionToken(), item.getId())
					.subscribeOn(rx.schedulers.Schedulers.io())
					.onErrorResumeNext(this::onRemoveFavouriteError);
		}
	}

	/**
	 * ALREADY_FAVOURITE counts as success; other errors emit null and roll back in
	 * isFavouriteResponseOk.
	 */
	private rx.Observable<ResponseStatus> onAddFavouriteError(Throwable e) {
		ErrorMessage message = errorMapper.toErrorMessage(e, true);
		Logger.log(this, "add to favourite error " + message, e);
		if ("ALREADY_FAVOURITE".equals(message.getMessage())) {
			return rx.Observable.just(new ResponseStatus("OK"));
		}
		return rx.Observable.just(null);
	}

	private rx.Observable<ResponseStatus> onRemoveFavouriteError(Throwable e) {
		ErrorMessage message = errorMapper.toErrorMessage(e, true);
		Logger.log(this, "remove from favourite error: " + message, e);
		if ("USER_NOT_FAVOURITE".equals(message.getMessage())) {
			return rx.Observable.just(new ResponseStatus("OK"));
		}
		return rx.Observable.just(null);
	}

	/**
	 * Undoes the flip and re-enables the toggle when the response is null or not OK.
	 */
	private Boolean isFavouriteResponseOk(ResponseStatus response) {
		if (response != null && response.isOk()) {
			return true;
		}
		else {
			item.toggleFavourite();
			favouriteEnabled.onNext(true);
			return false;
		}
	}

	/**
	 * Tracks the action, broadcasts the new favourite state, then re-enables the toggle.
	 */
	private void onFavouriteChanged(ResponseStatus response) {
		analytics.trackEvent(
				item.isFavourite() ? "Klik Dodaj do Ulubionych" : "Klik Usu\u0144 z Ulubionych",
				screenName,
				UserProfile.INSTANCE.getUserId()
		);
		Logger.log(this, response.getStatus());
		eventBus.emit(new FavouriteStatusEvent(item.getId(), item.isFavourite()));
		favouriteEnabled.onNext(true);
	}

	private Boolean checkProfileAllowed(Void current) {
		if (item.isVisibleOnline()) {
			matchingSubject.onNext(true);
			return false;
		}
		return true;
	}

	private void trackProfileShow(Void current) {
		analytics.trackEvent("Klik Poka\u017c Profil usera", screenName, UserProfile.INSTANCE.getUserId());
	}

	private void openProfileDetails(Void current) {
		eventBus.emit(new ProfileEvent(item.getId(), false, false, true));
	}

	/**
	 * Inverse of the shared gate: passes only while the item is visible online.
	 */
	private Boolean isPokeActive(Void current) {
		return item.isVisibleOnline();
	}

	private void requestPokeRefresh(Void current) {
		matchingSubject.onNext(true);
	}

	private Boolean isInboxEnabled(Void current) {
		return item.isVisibleOnline();
	}

	private void onInboxTapped(Void current) {
		matchingSubject.onNext(true);
	}

	private Boolean checkDialogAllowed(Void current) {
		if (item.isVisibleOnline()) {
			matchingSubject.onNext(true);
			return false;
		}
		return true;
	}

	private void trackProfileClick(Void current) {
		analytics.trackEvent("Klik Poka\u017c Profil usera", screenName, UserProfile.INSTANCE.getUserId());
	}

	private void openProfileChat(Void current) {
		eventBus.emit(new ProfileEvent(item.getId(), false, false, false));
	}

	private Boolean isProfileAllowed(Void current) {
		if (item.isVisibleOnline()) {
			matchingSubject.onNext(true);
			return false;
		}
		return true;
	}

	private void trackChatCard(Void current) {
		analytics.trackEvent("Klik Poka\u017c kart\u0119 chatu", screenName, UserProfile.INSTANCE.getUserId());
	}

	private void onChatCardOpened(Void current) {
		item.setHighlighted(false);
		item.notifyChange();
		eventBus.emit(new ProfileEvent(item.getId(), true, false, true));
	}

	private Boolean isLocationEnabled(Void current) {
		if (item.isVisibleOnline()) {
			matchingSubject.onNext(true);
			return false;
		}
		return true;
	}

	private void trackLocationClick(Void current) {
		analytics.trackEvent("Klik Poka\u017c lokalizacj\u0119", screenName, UserProfile.INSTANCE.getUserId());
	}

	/**
	 * Without a location, posts a ButtonItem carrying the error string on the bus and returns
	 * false, so openMap never sees a null location.
	 */
	private Boolean checkLocationAvailable(Context context, Void current) {
		boolean hasLocation = item.getLocation() != null;
		if (!hasLocation) {
			eventBus.emit(new ButtonItem(context.getString(R.string.error_user_has_no_location)));
		}
		return hasLocation;
	}

	/**
	 * Passes the location, nick, id, favourite flag and three theme colours to MapActivity, and
	 * starts it for a result with request code 38.
	 */
	private void openMap(Void current) {
		Activity activity = activityProvider.getActivityRef();
		Intent intent = new Intent(activity, MapActivity.class);
		LatLng loc = item.getLocation();
		intent.putExtra(MapActivity.EXTRA_LONGITUDE, loc.longitude);
		intent.putExtra(MapActivity.EXTRA_LATITUDE, loc.latitude);
		intent.putExtra(MapActivity.EXTRA_USER_NICK, item.getName());
		intent.putExtra(MapActivity.EXTRA_TEXT_COLOR, UserProfile.INSTANCE.getAccentColor());
		intent.putExtra(MapActivity.EXTRA_TEXT_SECOND_COLOR, UserProfile.INSTANCE.getDarkAccentColor());
		intent.putExtra(MapActivity.EXTRA_BACKGROUND_COLOR, UserProfile.INSTANCE.getDarkBackgroundColor());
		intent.putExtra(MapActivity.EXTRA_USER_ID, item.getId());
		intent.putExtra(MapActivity.EXTRA_USER_FAVOURITE, item.isFavourite());
		ActivityCompat.startActivityForResult(activity, intent, 38, null);
	}

	/**
	 * Must be called before onBind; the data binding reads this same model and refreshes when
	 * notifyChange is called on it.
	 */
	public void setItem(MessageBoxModel item) {
		this.item = item;
	}

	/**
	 * Identity predicates used as filters, so only true values continue.
	 */
	private static Boolean echoSelected(Boolean current) {
		return current;
	}

	private static Boolean echoEnabled(Boolean current) {
		return current;
	}

	private static Boolean echoVisible(Boolean current) {
		return current;
	}
}
