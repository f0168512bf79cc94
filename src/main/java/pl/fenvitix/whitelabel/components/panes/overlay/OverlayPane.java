/*
 * Drives an overlay view from event-bus and view-state streams: hotspot events place a popup
 * beside the hotspot's bounds, Flag events and back presses drive view.stop, and state values from
 * the view update the shown flag, call MintService.start and post GridToggleEvent. Every stream is
 * subscribed in onCreate through addLoadSubscription, and the streams share the mutable fields
 * bounds, pendingCode and isShown. The hotspot chain therefore has to finish writing bounds before
 * the popup position is computed. The pane registers as a back handler on attach, unregisters on
 * detach, and consumes a back press only while the last view state was non-zero.
 */
package pl.fenvitix.whitelabel.components.panes.overlay;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.observables.ObservableFactory;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.header.placeholder.HeaderPlaceholder;
import pl.fenvitix.whitelabel.components.panes.listitems.multihex.a.Flag;
import pl.fenvitix.whitelabel.components.panes.listitems.multihex.a.Hotspot;
import pl.fenvitix.whitelabel.components.screens.main.events.GridToggleEvent;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

/**
 Presenter of the overlay that positions a popup next to the selected hotspot and handles back presses while it is shown.
 */
public class OverlayPane extends LifecycleComponent<OverlayView> implements BackHandlerStack.BackHandler {

    /**
     * Signals that a popup position has been applied. A BehaviorSubject hands its starting false
     * to the subscriber in onCreate, and hide() calls view.start() for any value, so start runs
     * once at subscription and again after each applyPosition.
     */
    private final rx.subjects.BehaviorSubject<Boolean> layoutSubject = rx.subjects.BehaviorSubject.create(false);

    /**
     * Holds the value passed to view.stop and is fed by Flag events and by back presses. Because
     * distinctUntilChanged sits downstream, a repeated value does not call stop again, for example
     * a second back press while the value is already true.
     */
    private final rx.subjects.BehaviorSubject<Boolean> popupSubject = rx.subjects.BehaviorSubject.create(false);

    /**
     * Starts true and only ever receives true from onHeaderPlaceholder, so with
     * distinctUntilChanged downstream applyAccentColor runs for the initial value only.
     */
    private final rx.subjects.BehaviorSubject<Boolean> headerSubject = rx.subjects.BehaviorSubject.create(true);

    Context context;
    EventBus eventBus;
    /**
     * Injected Rect reused as scratch space. After each hotspot it holds that hotspot's padded
     * bounds in view coordinates, and computePopupPosition reads it from here rather than from a
     * parameter.
     */
    Rect bounds;
    float density;
    AnalyticsTracker preferences;
    ApiService repository;
    /**
     * Label of the most recent Hotspot, read by shareCode and requestMint; it stays null until the
     * first hotspot arrives.
     */
    String pendingCode;
    RetrofitService apiService;
    ErrorHandler analytics;
    /**
     * Set from each view state, where non-zero means shown, and read by handleBackPress.
     */
    private boolean isShown;
    BackHandlerStack paneRegistry;

    OverlayPane() {}

    @Override
    protected void onAttach(mortar.MortarScope scope) {
        super.onAttach(scope);
        // Paired with removeHandler in onDetach, so the pane is offered back presses only between
        // attach and detach.
        paneRegistry.addHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OverlayView view = getView();
        // This local context comes from the view and is what requestMint receives, while shareCode
        // uses the injected context field.
        Context context = view.getContext();

        addLoadSubscription(eventBus.ofType(GridToggleEvent.class)
                .distinctUntilChanged()
                .subscribe(this::handleStateChange));

        addLoadSubscription(layoutSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(hide -> hide(view, hide)));

        addLoadSubscription(popupSubject
                .distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view::stop));

        // Each step reads what the step before it wrote. bindItem sets pendingCode,
        // computeItemBounds overwrites bounds, and computePopupPosition relies on that bounds
        // value. Observable.just emits synchronously inside flatMap, so the three steps run in
        // this order for each hotspot.
        addLoadSubscription(eventBus.ofType(Hotspot.class)
                .doOnNext((rx.functions.Action1<Hotspot>) item -> bindItem(view, item))
                .flatMap((rx.functions.Func1<Hotspot, rx.Observable<Rect>>) item -> computeItemBounds(view, item))
                .map(rect -> computePopupPosition(view, rect))
                .subscribe(position -> applyPosition(view, position)));

        addLoadSubscription(eventBus.ofType(Flag.class)
                .subscribe(this::onFlagChanged));

        addLoadSubscription(headerSubject
                .distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(show -> applyAccentColor(view, show)));

        addLoadSubscription(eventBus.ofType(HeaderPlaceholder.class)
                .subscribe(this::onHeaderPlaceholder));

        // cache() lets the view's state stream be shared, and the doOnNext steps run in order, so
        // isShown is current before the other side effects. After logging, onErrorResumeNext turns
        // any upstream error into completion, so later states are no longer observed.
        addLoadSubscription(OverlayView
                .observeState(view)
                .cache()
                .doOnNext(this::updateVisibility)
                .doOnNext(this::shareCode)
                .doOnNext(this::postScreenState)
                .onErrorResumeNext((rx.functions.Func1<Throwable, rx.Observable<Integer>>) this::onError)
                .filter(OverlayPane::isSuccessState)
                .flatMap(success -> requestMint(context, success))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(success -> showPopup(view, success)));
    }

    private void handleStateChange(GridToggleEvent event) {
        logger.info(this, "state change " + event.getValue());
    }

    private static void hide(OverlayView view, Boolean hide) {
        view.start();
    }

    private void bindItem(OverlayView view, Hotspot item) {
        pendingCode = item.getLabel();
        view.setBitmapEnabled(item.getSelected());
    }

    private rx.Observable<Rect> computeItemBounds(OverlayView view, Hotspot item) {
        // Starts as the view's drawing rect and is then moved to this view's own origin.
        Rect rect = new Rect();

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        view.getDrawingRect(rect);

        // bounds is the injected Rect and is overwritten in place for every hotspot. Rect fields
        // are ints, so each compound assignment truncates. With density 3, left 100 becomes 98,
        // right 200 becomes 201, top 50 becomes 48 and bottom 80 becomes 81.
        bounds.set(item.getBounds());
        // Padding by half the density widens the hotspot on each side before it is shifted.
        bounds.left -= density / 2f;
        bounds.right += density / 2f;
        bounds.top -= density / 2f;
        bounds.bottom += density / 2f;

        // Subtracting the view's screen position makes a hotspot given in screen coordinates
        // relative to the view's top-left corner, the same origin rect now has.
        bounds.offset(-location[0], -location[1]);
        rect.offsetTo(0, 0);

        return rx.Observable.just(rect);
    }

    private int[] computePopupPosition(OverlayView view, Rect rect) {
        int[] position = new int[2];
        Rect drawingRect = new Rect();
        view.binding.pokesLayout.getDrawingRect(drawingRect);

        // Example with a popup drawing rect of 0,0,200,100 (centerX 100) and bounds of left 100,
        // top 300, right 200, bottom 330. Since 100 < 300, the popup goes above: y = 300 - 100 =
        // 200 and x = 150 - 100 = 50, which centres it over the hotspot.
        if (drawingRect.height() < bounds.top) {
            // there is enough space above to put the main view there
            position[1] = bounds.top - drawingRect.height();
            position[0] = bounds.centerX() - drawingRect.centerX();
        } else if (rect.bottom - bounds.bottom > drawingRect.height()) {
            // there is enough space below to put the main view there
            position[1] = bounds.bottom;
            position[0] = bounds.centerX() - drawingRect.centerX();
        } else {
            // otherwise put it to the left or to the right of the item.
            if (bounds.centerX() < rect.centerX()) {
                position[0] = bounds.right;
            } else {
                position[0] = bounds.left - drawingRect.width();
            }
            position[1] = bounds.centerY() - drawingRect.centerY();
        }

        return position;
    }

    private void applyPosition(OverlayView view, int[] position) {
        // the position is applied through the margins of the existing LayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.binding.pokesLayout.getLayoutParams();

        layoutParams.topMargin = position[1];
        layoutParams.leftMargin = position[0];

        // Mutating the margins alone does not relayout the view; requestLayout makes the new
        // position take effect.
        view.binding.pokesLayout.requestLayout();

        // Emitted only after the margins are set, so view.start() is posted with the popup already
        // placed.
        layoutSubject.onNext(true);
    }

    private void onFlagChanged(Flag flag) {
        popupSubject.onNext(flag.getEnabled());
    }

    private static void applyAccentColor(OverlayView view, Boolean accentColor) {
        // The Boolean argument is ignored; the colour always comes from UserProfile.INSTANCE.
        view.setAccentColor(UserProfile.INSTANCE.getAccentColor());
    }

    private void onHeaderPlaceholder(HeaderPlaceholder placeholder) {
        headerSubject.onNext(true);
    }

    private void updateVisibility(Integer flag) {
        // Any non-zero state counts as shown; 0 is the only state in which handleBackPress leaves
        // the press unhandled.
        isShown = flag != 0;
    }

    private void shareCode(Integer flag) {
        // Needs both state 1 and a label from an earlier Hotspot event; before any hotspot,
        // pendingCode is null and nothing starts.
        if (flag == 1 && pendingCode != null) {
            MintService.start(context, pendingCode);
        }
    }

    private void postScreenState(Integer flag) {
        // Posts true for every state except 2, and false for state 2.
        eventBus.emit(new GridToggleEvent(flag != 2));
    }

    private rx.Observable onError(Throwable error) {
        logger.error(this, "error ", error);
        // Returning an empty Observable completes the state chain instead of passing the error on
        // to subscribe.
        return rx.Observable.empty();
    }

    private static Boolean isSuccessState(Integer state) {
        return state == 2;
    }

    private rx.Observable<Boolean> requestMint(Context context, Integer state) {
        // The state argument is not used, and the flag is looked up by pendingCode. distinct()
        // lets each Boolean through at most once for each state-2 value.
        return ObservableFactory.observeNamedFlag(context, pendingCode, false).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).distinct();
    }

    private void showPopup(OverlayView view, Boolean show) {
        logger.info(this, "popup " + show);
        // Calls stop(true) whatever value arrives; the value is only logged.
        view.stop(true);
    }

    @Override
    protected void onDetach() {
        super.onDetach();
        paneRegistry.removeHandler(this);
    }

    @Override
    public boolean handleBackPress() {
        // While shown, the press is consumed and true is pushed so the view is stopped. The return
        // value tells the caller whether the press was handled here.
        if (isShown) {
            popupSubject.onNext(true);
        }
        return isShown;
    }
}
