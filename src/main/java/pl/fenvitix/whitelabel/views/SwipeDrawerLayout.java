package pl.fenvitix.whitelabel.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import rx.Subscription;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import pl.fenvitix.animation.ValueAnimatorObservable;
import pl.fenvitix.whitelabel.utils.Log2;

/**
 * FrameLayout that slides a content view and a drawer together horizontally, settles them into
 * collapsed, peek or expanded, and publishes the state and offset.
 */
public class SwipeDrawerLayout extends FrameLayout {

	// Duration for animation
	private static final int SETTLE_DURATION_MS = 175;

	private static final String TAG = "b";
	// Velocity at or below which the default settle duration is used
	private static final double MIN_X_DELTA = 0.05;
	// States for this layout
	public static final int STATE_SETTLING = -1;
	public static final int STATE_COLLAPSED = 0;
	public static final int STATE_PEEK = 1;
	public static final int STATE_EXPANDED = 2;

	// Current animation state
	private int state;
	/**
	 * Target of the current or last settle, while state is the committed one.
	 */
	private int settleState;

	// validates if the layout is enabled for events and actions
	private boolean enabled = false;

	// One of the components
	View contentView;

	// Second component
	View drawerView;

	private int touchSlop;
	private int activePointerId = -1;

	// Subscriptions to handle RX lifecycle
	private CompositeSubscription subscriptions;
	// Subscription of the latest settle animation
	private Subscription settleSubscription;

	// Count of visible width which is allocated for displaying navigation
	float peekWidth;
	private int maxFlingVelocity;

	// When fling is faster we should expand or collapse menu
	private int minFlingVelocity;
	// When fling is far we should expand or collapse menu
	private int flingDistanceThreshold;

	private int contentWidth;
	private int drawerWidth;

	// Dragging data and helpers
	private boolean isDragging;
	private boolean dragBlocked;
	private VelocityTracker velocityTracker;

	// -1 : left 1 : right
	private int direction;
	private boolean animating;

	// Subject allowing to refer to the state of this component
	private final BehaviorSubject<Integer> stateSubject = BehaviorSubject.create();

	// Subject allowing to refer to the offset of this component
	private final BehaviorSubject<Float> offsetSubject = BehaviorSubject.create();

	// Defines if peek mode is disabled (when peek is set to 0 this is irrelevant)
	boolean peekDisabled;

	public SwipeDrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}


	public int getState() {
		return state;
	}

	public void setState(int state) {
		if (!enabled) {
			return;
		}
		// Peek is refused when there is no peek width to show.
		if (peekWidth == 0 && state == STATE_PEEK) {
			return;
		}
		// Acts only on a new target. Zero velocity always gives the default settle duration.
		if (settleState != state && state != STATE_SETTLING) {
			this.settleState = state;
			settleToState(0f);
		}
	}

	void setStateInternal(int newState) {
		if (state == newState) {
			return;
		}
		state = newState;
		if (newState != stateSubject.getValue()) {
			stateSubject.onNext(newState);
		}
	}

	public BehaviorSubject<Integer> stateObservable() {
		return stateSubject;
	}

	public BehaviorSubject<Float> offsetObservable() {
		return offsetSubject;
	}

	private void initialize() {
		subscriptions = new CompositeSubscription();

		final ViewConfiguration configuration = ViewConfiguration.get(getContext());
		touchSlop = configuration.getScaledPagingTouchSlop();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
		final float density = getResources().getDisplayMetrics().density;
		// Thresholds are given in dp and converted to px for this screen.
		flingDistanceThreshold = (int) (75f * density);
		minFlingVelocity = (int) (400f * density);

	}

	/**
	 * Recognizes which one of the child views is a drawer view and whether its from the left or right
	 * side. Requires both views to be defined.
	 *
	 * @param contentView Main application layout
	 * @param drawerView  View for extra stuff or navigation
	 */
	public void attachViews(View contentView, View drawerView) {
		if (contentView == null || drawerView == null) {
			enabled = false;
			return;
		}

		this.contentView = contentView;
		this.drawerView = drawerView;

		enabled = true;

		// Only exactly LEFT or START means a left drawer. Any other gravity, including combined
		// flags, is treated as right.
		LayoutParams drawerParams = (LayoutParams) this.drawerView.getLayoutParams();
		if (drawerParams.gravity == Gravity.LEFT || drawerParams.gravity == Gravity.START) {
			direction = -1;
		} else {
			direction = 1;
		}

		setState(STATE_COLLAPSED);
		// Seeds both subjects so that later comparisons against getValue() have a value. -1 is the
		// collapsed offset.
		stateSubject.onNext(STATE_COLLAPSED);
		offsetSubject.onNext(-1f);

		// Widths are read here once, so this must run after layout. With widths of 0 every offset
		// clamps to 0.
		contentWidth = contentView.getWidth();
		drawerWidth = this.drawerView.getWidth();
		this.drawerView.setX(direction == -1 ? -drawerWidth : contentWidth);
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setPeekWidth(int resContentWidthId) {
		this.peekWidth = getResources().getDimension(resContentWidthId);
	}

	public void setPeekDisabled(boolean peekDisabled) {
		this.peekDisabled = peekDisabled;
	}

	public void setPeekWidth(float peekWidth) {
		this.peekWidth = peekWidth;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!enabled) {
			return false;
		}

		final int action = ev.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			Log2.info(TAG, "INTERCEPT : ACTION CANCEL || ACTION UP");

			// Release state and finish action
			resetTouchState();
			return false;
		}

		// After DOWN the decision is already made, so a drag keeps intercepting and a blocked one
		// never does.
		if (action != MotionEvent.ACTION_DOWN) {
			// Already dragging or blocked, no further checks needed.
			if (isDragging) {
				return true;
			} else if (dragBlocked) {
				Log2.info(TAG, "We are unable to drag.");
				return false;
			}
		}
		// The returned value. True takes the rest of the gesture from the children.
		boolean passToChild = isDragging;
		switch (action) {
			case MotionEvent.ACTION_DOWN: {
				Log2.info(TAG, "INTERCEPT : ACTION DOWN");
				dragBlocked = false;
				lastX = ev.getX();
				initialX = lastX;
				lastY = ev.getY();
				initialY = lastY;
				activePointerId = ev.getPointerId(0);
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				final int activePointerId = this.activePointerId;
				if (activePointerId == -1) {
					// We don't have an active pointer, there's nothing to do here.
					break;
				}
				final int pointerIndex = ev.findPointerIndex(activePointerId);
				final float x = ev.getX(pointerIndex);
				final float dx = x - lastX;
				final float xDiff = Math.abs(x - initialX);
				final float y = ev.getY(pointerIndex);
				final float yDiff = Math.abs(y - lastY);
				// Moving past the rest position is not intercepted. The position is still kept so
				// the next dx starts from here.
				if (!canDragBy(dx)) {
					lastX = x;
					lastY = y;
					return false;
				}
				// Horizontal travel must pass the slop and be more than twice the vertical step.
				// For example, 30 px across against 14 px down starts a drag.
				if (xDiff > touchSlop && xDiff * 0.5f > yDiff) {
					Log2.info(TAG, "The drag has started.");
					isDragging = true;
					passToChild = true;
					requestParentDisallowIntercept(true);
					lastX = x;
					lastY = y;
				} else if (yDiff > touchSlop) {
					Log2.info(TAG, "Unable to drag. Passing events to children.");
					passToChild = false;
					dragBlocked = true;
				}
				if (isDragging) {
					passToChild = true;
					dragByDelta(dx);
				}
				break;
			}
			case MotionEvent.ACTION_POINTER_UP: {
				onPointerUp(ev);
				break;
			}
		}
		// Intercepted events feed the tracker too, so the fling speed covers the whole gesture.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		return passToChild;
	}


	/**
	 * Drag is not possible when the content is at its rest position and the delta points away from the drawer
	 */
	private boolean canDragBy(float deltaDx) {
		// Exact comparison, so dragging away from the drawer is blocked only at the exact rest
		// position.
		if(contentView.getX() == 0) {
			if(-1 == direction && deltaDx < 0) {
				return false;
			} else if(1 == direction && deltaDx > 0) {
				return false;
			}

		}
		return true;
	}

	float lastX;
	float initialX;

	float lastY;
	float initialY;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		// No interactions till fully animated
		if (animating) {
			return true;
		}

		// Ignore touches starting on an edge
		if (!enabled || (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getEdgeFlags() != 0)) {
			Log2.info(TAG, "TOUCH : EDGE FLAGS != 0");
			return false;
		}

		//Tracks current move speed
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);

		final int action = ev.getAction();
		switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
				Log2.info(TAG, "TOUCH : ACTION DOWN");
				lastX = ev.getX();
				initialX = lastX;
				lastY = ev.getY();
				initialY = lastY;
				activePointerId = ev.getPointerId(0);
				break;
			}

			case MotionEvent.ACTION_MOVE: {
				final int pointerIndex = ev.findPointerIndex(activePointerId);
				if (pointerIndex == -1) {
					resetTouchState();
					break;
				}

				final float x = ev.getX(pointerIndex);
				final float y = ev.getY(pointerIndex);
				final float dx = x - lastX;

				if (!isDragging) {
					// Start dragging once the horizontal movement exceeds the slop and the vertical one
					final float absXDiff = Math.abs(x - initialX);
					final float absYDiff = Math.abs(y - initialY);
					// Here the horizontal travel only has to exceed the vertical travel, both
					// measured from the start.
					if (absXDiff > touchSlop && absXDiff > absYDiff) {
						Log2.info(TAG, "The drag has started.");
						isDragging = true;
						requestParentDisallowIntercept(true);
					}
				}
				// Updated on every move, so dx is always the step since the previous event.
				lastX = x;
				lastY = y;
				if (isDragging) {
					dragByDelta(dx);
				}

				break;
			}

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP: {
				Log2.info(TAG, "TOUCH : ACTION UP || CANCEL");
				finishDrag();
				break;
			}

			case MotionEvent.ACTION_POINTER_UP: {
				onPointerUp(ev);
				final int activePointerIndex = ev.findPointerIndex(activePointerId);
				lastX = ev.getX(activePointerIndex);
				break;
			}

			// The newest pointer takes over, and lastX is reset so the content does not jump.
			case MotionEvent.ACTION_POINTER_DOWN: {
				final int pointerIndex = MotionEventCompat.getActionIndex(ev);
				lastX = ev.getX(pointerIndex);
				activePointerId = ev.getPointerId(pointerIndex);
				break;
			}
		}
		return true;
	}

	void dragByDelta(float deltaDx) {
		if (!canDragBy(deltaDx)) {
			return;
		}

		final float newOffset = contentView.getX() + deltaDx;
		setDragOffset(newOffset);
	}

	void setDragOffset(float contentOffset) {
		// Every drag step and animation frame marks the layout as moving. onSettled commits the
		// final state.
		setStateInternal(STATE_SETTLING);

		// Clamp the content offset and move the drawer along with it
		final float offset;
		// Left drawer: the content moves right within 0..drawerWidth and the drawer's right edge
		// follows the content's left edge. For example, drawerWidth 300 and content at 120 put the
		// drawer at -180.
		if (-1 == direction) {
			offset = contentOffset =
					Math.min(drawerWidth, Math.max(0, contentOffset));
			contentView.setX(contentOffset);
			drawerView.setX(Math.min(0f, Math.max(-drawerWidth, contentOffset - drawerWidth)));
		} else {
			// Right drawer: the content moves left within -drawerWidth..0 and the drawer follows
			// its right edge. For example, width 1080, drawer 300 and offset -120 put the drawer
			// at 960.
			offset = contentOffset =
					Math.max(-drawerWidth, Math.min(0f, contentOffset));
			contentView.setX(contentOffset);
			drawerView.setX(Math.max(contentWidth - drawerWidth, Math.min(contentWidth, contentOffset + contentWidth)));
		}
		updateOffset(offset);
	}

	private void updateOffset(float offset) {
		// Maps the offset onto -1..1: -1 is collapsed, 0 is at peekWidth and 1 is at contentWidth.
		// For example, peekWidth 100, contentWidth 400 and offset 250 give -1 + 1 + 0.5 = 0.5.
		// With peekWidth 0 the range is -1..0.
		offset = Math.abs(offset);
		// Min offset for peek is -1f
		final float minOffsetForPeek = -1f;
		// Calculate peek offset
		final float peekOffset =
				minOffsetForPeek +
						(peekWidth == 0 ? 0 : Math.min(1f, offset / peekWidth)) +
						Math.min(1f, Math.max(0, (offset - peekWidth) / (contentWidth - peekWidth)));
		// Emits only on change. Relies on attachViews having seeded the subject with -1.
		if (peekOffset != offsetSubject.getValue()) {
			offsetSubject.onNext(peekOffset);
		}
	}

	private void finishDrag() {
		final float menuWidth = Math.abs(contentView.getX());
		final float peekThreshold = peekWidth * 0.5f;
		final float openThreshold = drawerWidth * 0.5f;

		// The final velocity along the x axis in pixels per second
		final float xVelocity = getXVelocity();
		final float absXVelocity = Math.abs(xVelocity);
		final float absXDiff = Math.abs(initialX - lastX);

		// Diff must be higher than threshold and speed aswell
		final boolean xPositive = absXVelocity > minFlingVelocity && absXDiff > flingDistanceThreshold;
		// True when the finger moves toward opening: rightwards for a left drawer, leftwards for a
		// right one.
		final boolean xVelocityDir = xVelocity > 0 && direction == -1 || xVelocity < 0 && direction == 1;

		final int prevState = settleState;
		// A fling moves one step from the current target state. An opening fling from collapsed
		// goes to peek, or straight to expanded when peekWidth is 0.
		if (xPositive) {
			switch (settleState) {
				case STATE_COLLAPSED: {
					settleState = xVelocityDir ? (peekWidth == 0 ? STATE_EXPANDED : STATE_PEEK) : STATE_COLLAPSED;
					break;
				}
				case STATE_PEEK: {
					settleState = xVelocityDir ? STATE_EXPANDED : STATE_COLLAPSED;
					break;
				}
				case STATE_EXPANDED: {
					settleState = peekDisabled ? (xVelocityDir ? STATE_EXPANDED : STATE_COLLAPSED) :
							(xVelocityDir ? STATE_EXPANDED : STATE_PEEK);
					break;
				}
			}
			// Choose a state based on proximity thresholds.
		} else if (menuWidth >= openThreshold) {
			/// We are almost open
			settleState = STATE_EXPANDED;
		} else if (menuWidth >= peekThreshold && peekThreshold > 0) {
			settleState = peekDisabled ? STATE_EXPANDED : STATE_PEEK;
		} else {
			// close
			settleState = STATE_COLLAPSED;
		}
		// A drag leaves state at STATE_SETTLING, so the content is snapped back even when the
		// target state did not change.
		if (state == STATE_SETTLING || settleState != prevState) {
			settleToState(xVelocity);
		} else {
			resetTouchState();
		}
	}

	private void settleToState(float xVelocity) {
		int duration;

		// Calculate target offset and duration for a given state
		final float targetOffset;
		switch (settleState) {
			case STATE_EXPANDED:
				targetOffset = direction == -1 ? drawerWidth : -drawerWidth;
				break;
			case STATE_PEEK:
				if (!peekDisabled) {
					targetOffset = direction == -1 ? peekWidth : -peekWidth;
				} else {
					targetOffset = direction == -1 ? drawerWidth : -drawerWidth;
				}
				break;
			case STATE_COLLAPSED:
				targetOffset = 0;
				break;
			default:
				// STATE_SETTLING or any unknown value has no target, so nothing is animated.
				targetOffset = Float.MAX_VALUE;
				break;
		}
		if (targetOffset == Float.MAX_VALUE) {
			return;
		}

		// Calculate millis needed to smoothly end animation
		final float absXVelocity = Math.abs(xVelocity);
		if (absXVelocity > MIN_X_DELTA) {
			final float remaining = contentView.getX() - targetOffset;
			// Velocity is in px/s, so this is four times the time left at release speed. For
			// example, 300 px left at 8000 px/s gives 38 ms × 4 = 152 ms.
			duration = 4 * Math.round(1000 * Math.abs(remaining / absXVelocity));
		} else {
			duration = SETTLE_DURATION_MS;
		}
		// Never longer than SETTLE_DURATION_MS. Slow flings take the default, and only fast flings
		// end sooner.
		duration = Math.min(duration, SETTLE_DURATION_MS);

		ValueAnimator settleAnimator = new ValueAnimator();
		settleAnimator.setFloatValues(contentView.getX(), targetOffset);
		settleAnimator.setDuration(duration);
		settleAnimator.setInterpolator(new DecelerateInterpolator());

		final float finalTargetOffset = targetOffset;

		// The outer stream starts the animation. Frames move the views until the target is
		// reached, and onSettled then commits settleState.
		if (settleSubscription != null) {
			subscriptions.remove(settleSubscription);
		}
		settleSubscription = ValueAnimatorObservable.startObservable(settleAnimator)
				.flatMap(started -> buildSettleSequence(settleAnimator, finalTargetOffset, started))
				.subscribe(this::onSettled);
		subscriptions.add(settleSubscription);
	}


	private rx.Observable<List<Float>> buildSettleSequence(final ValueAnimator settleAnimator, final float targetOffset, Void started) {
		// Set before frames arrive, so touches are ignored for the whole animation.
		animating = true;

		return ValueAnimatorObservable.fromValueAnimator(settleAnimator)
				.map(animation -> readAnimatedValue(settleAnimator, animation))
				.takeUntil(finalValue -> isAtTarget(targetOffset, finalValue))
				.doOnNext(this::setDragOffset)
				.toList();
	}

	private static Float readAnimatedValue(ValueAnimator v, ValueAnimator animation) {
		return (float) v.getAnimatedValue();
	}

	private static Boolean isAtTarget(float targetOffset, Float finalValue) {
		// Exact equality, so only a value that equals the target ends the frame stream.
		return finalValue == targetOffset;
	}

	private void onSettled(List events) {
		animating = false;
		setStateInternal(settleState);
		resetTouchState();
	}

	private void resetTouchState() {
		Log2.info(TAG, "State RESET.");
		lastX = 0;
		lastY = 0;
		initialX = 0;
		initialY = 0;
		activePointerId = -1;
		// The tracker is recycled here and a new one is obtained on the next event.
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
		isDragging = false;
		dragBlocked = false;
	}

	@Override
	protected void onDetachedFromWindow() {
		subscriptions.clear();
		animating = false;
		super.onDetachedFromWindow();
	}

	private void requestParentDisallowIntercept(boolean disallowIntercept) {
		final ViewParent parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(disallowIntercept);
		}
	}

	private float getXVelocity() {
		// Gives px per second, capped by maxFlingVelocity. onTouchEvent creates the tracker before
		// finishDrag runs.
		velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
		return velocityTracker.getXVelocity();
	}

	private void onPointerUp(MotionEvent ev) {
		final int pointerIndex = MotionEventCompat.getActionIndex(ev);
		final int pointerId = ev.getPointerId(pointerIndex);
		if (pointerId == activePointerId) {
			// This was our active pointer going up. Choose a new
			// active pointer and adjust accordingly.
			final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
			lastX = ev.getX(newPointerIndex);
			activePointerId = ev.getPointerId(newPointerIndex);
			if (velocityTracker != null) {
				velocityTracker.clear();
			}
		}
	}

}
