/*
 * Drives one row of hexagonal avatar tiles in a list and turns touches on them into profile
 * openings. onBind sizes and offsets the row from the HexRowRecyclerItem given through setRowData,
 * reuses or inflates tile views, loads images with Glide and wires the subscriptions. Touches feed
 * hexSelectionSubject as (pressed, position) pairs. A held press is highlighted after
 * debounceMillis by emitting a Hotspot on the event bus. A release on a user tile sends a rating
 * request, pushes the user id into selectionSubject and opens the profile. Screen changes and
 * cancelled touches push a cleared pair into the same subject.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.multihex;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.fenvitix.animation.AnimatorObservable;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.activity.vip.VipActivity;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.listitems.multihex.a.Flag;
import pl.fenvitix.whitelabel.components.panes.listitems.multihex.a.Hotspot;
import pl.fenvitix.whitelabel.components.panes.listitems.multihex.row.HexRowRecyclerItem;
import pl.fenvitix.whitelabel.components.panes.listitems.multihex.row.HexRowUser;
import pl.fenvitix.whitelabel.components.screens.main.events.ScreenEvent;
import pl.fenvitix.whitelabel.databinding.LayoutBinding;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.RatingEvent;
import pl.fenvitix.whitelabel.models.rest.RatingInfo;
import pl.fenvitix.whitelabel.models.rest.ResponseMessageStatus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.views.HexImageView;

public class HexRowPresenter extends LifecycleComponent<HexRowView> {

    /**
     * Delay between a press and its highlight in buildStateStream.
     */
    long debounceMillis;

    /**
     * Used by openProfile to read the shared-element transition name.
     */
    Context context;

    ActivityHolder navigator;

    /**
     * Gives the placeholder and error drawable for a tile, chosen from the user's nick.
     */
    AvatarUrls analytics;

    AnalyticsTracker tracker;

    EventBus eventBus;

    RetrofitService ratingService;

    ErrorHandler errorHandler;

    /**
     * Receives the id of each user whose tile was released and rated, just before that profile
     * opens.
     */
    rx.subjects.BehaviorSubject<String> selectionSubject;

    /**
     * Border color for tiles that hold a user.
     */
    int frameColor;

    /**
     * Border color for tiles with no user, drawn with the white hex.
     */
    int emptyColor;

    int dimension;


    /**
     * Must be set through setRowData before onBind or getItemForPosition run, since both read it
     * without a null check.
     */
    private HexRowRecyclerItem rowData;

    /**
     * Carries touch state as (pressed, position), with position null when a selection is cleared.
     * As a BehaviorSubject it replays its latest pair to each new subscriber, so the inner stream
     * that buildStateStream makes for a press starts with that press.
     */
    private rx.subjects.BehaviorSubject<android.support.v4.util.Pair<Boolean, Integer>> hexSelectionSubject = rx.subjects.BehaviorSubject.create();


    /**
     * Package-private; HexRowPresenterFactory creates it and then fills its fields.
     */
    HexRowPresenter() {}

    @Override
    protected void onBind(Bundle state) {
        super.onBind(state);

        HexRowView view = getView();

        final Context context = view.getContext();
        final com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(context);

        final LayoutBinding binding = view.binding;

        final List<HexRowUser> items = rowData.getItems();

        logger.info(this, "Users per row: " + items.size());

        // Half a tile width; rows where isEven is true get this as left margin, other rows get
        // none. getHexW() 101 gives 50 by integer division.
        float radius = rowData.getHexW() / 2;
        boolean zero = rowData.isEven();
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = !zero ? 0 : (int)radius;

        final LayoutInflater inflater = LayoutInflater.from(context);
        view.getLayoutParams().height = rowData.getHexH();


        int generate = items.size();
        int childCount = view.getChildCount();
        // Tile slot count: rows that are not even get two extra slots, and their slot 0 maps to no
        // user (see getItemForPosition). For getSize() 5 such a row has 7 slots and an even row 5.
        int size = rowData.getSize() + (zero ? 0 : 2);

        // Existing children are reused; only those whose size differs from the current tile size
        // are resized.
        for ( int i = 0; i < childCount; i++)
        {
            View child = view.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if ( layoutParams.height != rowData.getHexH() || layoutParams.width != rowData.getHexW() ) {
                child.getLayoutParams().width = rowData.getHexW();
                child.getLayoutParams().height = rowData.getHexH();
            }
        }

        // Inflates only the tiles still missing up to size, without attaching at inflate time so
        // the row's layout params are created, then adds them; childCount grows so the next loop
        // covers them.
        for ( int i = childCount; i < size; i++ )
        {
            View child = inflater
                    .inflate(R.layout.layout_hex_item, view, false);
            child.getLayoutParams().width = rowData.getHexW();
            child.getLayoutParams().height = rowData.getHexH();
            view.addView(child);
            childCount++;
        }


        // Tiles past size are set GONE so a reused row with fewer slots shows no leftovers; the
        // rest are made visible and filled.
        for ( int i = 0; i < childCount; i++ )
        {
            View child = view.getChildAt(i);

            HexRowUser user;

            if ( i >= size )
            {
                child.setVisibility(View.GONE);
                continue;
            }

            // Null for the leading slot of rows that are not even and for slots past the item
            // list; those tiles get emptyColor and the white hex.
            user = getItemForPosition(i);
            child.setVisibility(View.VISIBLE);

            if ( user != null )
            {
                final int position = i;
                final String url = user.getNick();
                final HexImageView imageView = (HexImageView) child.findViewById(R.id.hex_image);

                imageView.setBorderColor(frameColor);

                // Serves as both placeholder and error image, so a tile shows this while loading
                // and if the load fails.
                final int defaultAvatar = analytics.defaultAvatarDrawable(url);

                // A user with an empty id is a VIP tile: it shows the vip_on drawable and a click
                // opens the VIP screen, with no touch tracking.
                if ( TextUtils.isEmpty(user.getUserId()) )
                {
                    glide.load( R.drawable.vip_on)
                            .asBitmap()
                            .placeholder(defaultAvatar)
                            .error(defaultAvatar)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .into(imageView);

                    addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(child)
                            .subscribe(this::onVipClicked));
                }
                else
                {
                    glide.load(user.getAvatarUrl())
                            .asBitmap()
                            .placeholder(defaultAvatar)
                            .error(defaultAvatar)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .into(imageView);

                    // Raw touches rather than clicks, so press, release and cancel can each drive
                    // hexSelectionSubject.
                    addLoadSubscription(com.jakewharton.rxbinding.view.RxView.touches(child)
                            .subscribe(event -> this.onHexTouched(position, event)));
                }
            }
            else
            {
                final HexImageView imageView = (HexImageView) child.findViewById(R.id.hex_image);

                imageView.setBorderColor(emptyColor);

                glide.load(R.drawable.white_hex)
                        .asBitmap()
                        .into(imageView);
            }

        }

        // Any screen event whose getScreen() is not 0 clears the current selection.
        addLoadSubscription(eventBus.ofType(ScreenEvent.class)
                .filter(HexRowPresenter::isScreenShown)
                .subscribe(this::clearSelection));

        // Each press starts a fresh inner stream via switchMap, dropping the previous one. From
        // what it emits, only releases with a position pass on; they are mapped to a user, rated,
        // recorded in selectionSubject and open the profile on the main thread. Cancels carry a
        // null position and so open nothing.
        addLoadSubscription(hexSelectionSubject
                .filter(this::onPrimaryState)
                .switchMap((rx.functions.Func1<android.support.v4.util.Pair<Boolean, Integer>, rx.Observable<android.support.v4.util.Pair<Boolean, Integer>>>)
                        showState -> buildStateStream(view, showState))
                .onBackpressureBuffer()
                .filter(HexRowPresenter::isNotSelected)
                .map(this::rowItemFor)
                .filter(HexRowPresenter::isPresent)

                .flatMap(this::submitRating)
                .map(HexRowUser::getUserId)
                .doOnNext(this::emitQuery)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(id -> this.openProfile(view, id)));

        // The row grows in from half size on each axis over 400 ms with a slight overshoot; X and
        // Y use separate animators started by separate subscriptions.
        addLoadSubscription(rx.Observable.just(ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f)
                .setDuration(400))
                .doOnNext(HexRowPresenter::applyOvershootX)
                .flatMap(AnimatorObservable::startObservable)
                .subscribe());

        addLoadSubscription(rx.Observable.just(ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)
                .setDuration(400))
                .doOnNext(HexRowPresenter::applyOvershootY)
                .flatMap(AnimatorObservable::startObservable)
                .subscribe());

        // Forces pending data-binding changes to apply now instead of on the next frame.
        binding.executePendingBindings();
    }

    /**
     * Same tracking and navigation as the empty-id branch of openProfile.
     */
    private void onVipClicked(Void aVoid) {
        tracker.trackEvent("Klik w VIP na Grid2", "gridItem:click", UserProfile.INSTANCE.getUserId());
        Activity activity = navigator.getActivityRef();
        activity.startActivity(new Intent(activity, VipActivity.class));
    }

    /**
     * ACTION_DOWN sends (true, position), ACTION_UP (false, position) and ACTION_CANCEL (false,
     * null); moves and all other actions are ignored.
     */
    private void onHexTouched(int position, MotionEvent event) {
        switch ( event.getActionMasked() )
        {
            case MotionEvent.ACTION_UP:
                hexSelectionSubject.onNext(new android.support.v4.util.Pair<>(false, position));
                break;
            case MotionEvent.ACTION_DOWN:
                hexSelectionSubject.onNext(new android.support.v4.util.Pair<>(true, position));
                break;
            case MotionEvent.ACTION_CANCEL:
                hexSelectionSubject.onNext(new android.support.v4.util.Pair<>(false, null));
                break;
        }
    }

    /**
     * True for any screen other than 0.
     */
    private static Boolean isScreenShown(ScreenEvent itemSelectionFlag) {
        return itemSelectionFlag.getScreen() != 0;
    }

    private void clearSelection(ScreenEvent actionBar) {
        hexSelectionSubject.onNext(new android.support.v4.util.Pair<>(false, null));
    }

    /**
     * Outer filter that passes only presses on to switchMap; a release or cleared pair is dropped
     * here after Flag(false) is emitted on the bus.
     */
    private Boolean onPrimaryState(android.support.v4.util.Pair<Boolean, Integer> showState) {

        logger.info(this, "show0 " + showState);

        if ( !showState.first )
        {
            eventBus.emit(new Flag(false));
        }

        return showState.first;
    }

    /**
     * Built once per press. Releases pass at once. Presses pass after debounceMillis, on the main
     * thread, only when the position is a current child index, and only after that tile is
     * highlighted. distinct drops pairs equal to one this inner stream already emitted. Example:
     * press on 2 held longer than the delay, then release, yields (true,2) and then (false,2).
     */
    private rx.Observable<android.support.v4.util.Pair<Boolean, Integer>> buildStateStream(HexRowView view,
            android.support.v4.util.Pair<Boolean, Integer> showState) {

        return rx.Observable.merge(

                hexSelectionSubject
                        .filter(this::negatedVisibility),
                hexSelectionSubject
                        .filter(this::visibilityValue)
                        .delay(debounceMillis, TimeUnit.MILLISECONDS)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .filter(integerBooleanPair -> isValidChildIndex(view, integerBooleanPair))
                        .doOnNext(integerBooleanPair -> highlightChild(view, integerBooleanPair))

        ).distinct();
    }

    /**
     * Passes releases and cleared pairs, emitting Flag(false) for each as onPrimaryState does on
     * the outer stream.
     */
    private Boolean negatedVisibility(android.support.v4.util.Pair<Boolean, Integer> showState) {
        logger.info(this, "show1 " + showState);

        if ( !showState.first )
        {
            eventBus.emit(new Flag(false));
        }

        return !showState.first;
    }

    /**
     * Passes presses only; they are then delayed before the highlight step.
     */
    private Boolean visibilityValue(android.support.v4.util.Pair<Boolean, Integer> showState) {
        logger.info(this, "show2 " + showState);

        return showState.first;
    }

    /**
     * Keeps highlightChild from null or out-of-range positions, such as a cleared pair or a row
     * that now has fewer children.
     */
    private static Boolean isValidChildIndex(HexRowView view, android.support.v4.util.Pair<Boolean, Integer> showState) {
        return showState.second != null && view.getChildCount() > showState.second && showState.second >= 0;
    }

    /**
     * Moves the tile image's local drawing rect to its on-screen position, giving bounds in screen
     * coordinates. A 120 px wide tile at screen (40, 300) gives left 40, top 300, right 160. A
     * Hotspot is emitted only if a user sits at that position.
     */
    private void highlightChild(HexRowView view, android.support.v4.util.Pair<Boolean, Integer> integerBooleanPair) {

        int[] coordinates = new int[2];
        Rect visibleRect = new Rect();

        View rootView = view.getChildAt(integerBooleanPair.second)
                .findViewById(R.id.hex_image);

        rootView.getLocationOnScreen(coordinates);
        rootView.getDrawingRect(visibleRect);

        visibleRect.offsetTo(coordinates[0], coordinates[1]);

        HexRowUser user = getItemForPosition(integerBooleanPair.second);
        if ( user != null)
        {
            eventBus.emit(new Hotspot(visibleRect, user.getUserId(), true));
        }
    }

    /**
     * Final release check: not pressed and with a position; cleared pairs with a null position
     * stop here.
     */
    private static Boolean isNotSelected(android.support.v4.util.Pair<Boolean, Integer> integerBooleanPair) {
        return !integerBooleanPair.first && integerBooleanPair.second != null;
    }

    private HexRowUser rowItemFor(android.support.v4.util.Pair<Boolean, Integer> integerBooleanPair) {
        return getItemForPosition(integerBooleanPair.second);
    }

    private static Boolean isPresent(HexRowUser hexRowUser) {
        return hexRowUser != null;
    }

    /**
     * Reports a picture view of the user with the session token on the io scheduler. An error is
     * logged, passed to errorHandler and replaced by an empty stream, so that touch opens no
     * profile while the outer pipeline keeps running. The response status is ignored and the same
     * user flows on.
     */
    private rx.Observable<HexRowUser> submitRating(HexRowUser hexRowUser) {

        return ratingService.increaseRating(
                MintSettings.INSTANCE.getSesionToken(),
                new RatingInfo(hexRowUser.getUserId(), RatingEvent.PICTURE_VIEW))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(error -> onRatingError(hexRowUser, error))
                .map(status -> ignoreStatus(hexRowUser, status));
    }

    private static HexRowUser ignoreStatus(HexRowUser hexRowUser, ResponseMessageStatus status) {
        return hexRowUser;
    }

    private rx.Observable<ResponseMessageStatus> onRatingError(HexRowUser hexRowUser, Throwable error) {
        logger.error(this, "increase rating error for: " + hexRowUser, error);
        errorHandler.handle(error, true);
        return rx.Observable.empty();
    }

    private void emitQuery(String id) {
        selectionSubject.onNext(id);
    }

    /**
     * An empty id takes the VIP path. Otherwise ProfileActivity opens with the id as extra,
     * sharing the whole row view under the event-image transition name. It starts for result with
     * request code 0 and a fade transition.
     */
    private void openProfile(HexRowView view, String s) {
        if(TextUtils.isEmpty(s)){
            tracker.trackEvent("Klik w VIP na Grid2", "gridItem:click", UserProfile.INSTANCE.getUserId());
            Activity activity = navigator.getActivityRef();
            activity.startActivity(new Intent(activity, VipActivity.class));
        } else {
            Activity activity = navigator.getActivityRef();
            Intent intent = new Intent(activity, ProfileActivity.class);
            intent.putExtra(ProfileActivity.idExtra, s);
            List<android.support.v4.util.Pair<View, String>> sharedElements = new LinkedList<>();
            sharedElements.add(new android.support.v4.util.Pair<>(view, context.getString(R.string.transition_event_image)));
            android.support.v4.app.ActivityOptionsCompat options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(navigator.getActivityRef(),
                    sharedElements.toArray(new android.support.v4.util.Pair[sharedElements.size()]));

            android.support.v4.app.ActivityCompat.startActivityForResult(navigator.getActivityRef(), intent, 0, options.toBundle());
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

    }

    /**
     * Tension 0.5 lets the scale pass full size slightly before settling; applyOvershootY does the
     * same for Y.
     */
    private static void applyOvershootX(ObjectAnimator propertyAnimator) {
        propertyAnimator.setInterpolator(new OvershootInterpolator(0.5f));
    }

    private static void applyOvershootY(ObjectAnimator propertyAnimator) {
        propertyAnimator.setInterpolator(new OvershootInterpolator(0.5f));
    }

    /**
     * Maps a tile slot to a user. In a row that is not even, slot 0 gives -1 and so null, and slot
     * 3 gives item 2; in an even row slot 3 gives item 3. Out-of-range indexes return null instead
     * of throwing.
     */
    public HexRowUser getItemForPosition(final int position) {
        // Rows that are not even start with one leading hex that holds no user.
        int adjustedPosition = position - (rowData.isEven() ? 0 : 1);

        if ( adjustedPosition < rowData.getItems().size() && adjustedPosition >= 0 ) {
            return rowData.getItems().get(adjustedPosition);
        }

        return null;
    }

    /**
     * Only replaces the row; tiles change on the next onBind.
     */
    public void setRowData(HexRowRecyclerItem row) {
        rowData = row;
    }
}
