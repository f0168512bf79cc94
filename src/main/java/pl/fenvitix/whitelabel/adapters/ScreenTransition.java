/*
 * Flow KeyChanger that replaces the screen shown in the activity's container view. On each
 * changeKey it injects its collaborators from the activity component the first time. It then asks
 * TreeNavigator for the incoming key's Mortar scope and inflates the key's ScreenLayout layout
 * into that scope's context. When the new view has a size, it animates from the old view to the
 * new one. At the end of the animation it removes the old view, lets the navigator close the
 * outgoing scope, and completes the traversal. TransitionState is RUNNING from the start of the
 * change until the end of the animation, and IDLE after.
 */
package pl.fenvitix.whitelabel.adapters;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

import flow.Direction;
import flow.KeyChanger;
import flow.State;
import flow.TraversalCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import pl.fenvitix.animation.AnimatorObservable;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public class ScreenTransition implements KeyChanger {
    rx.subscriptions.CompositeSubscription subscriber;
    /**
     * Static, so every instance shares it: each screen class's annotation is read once and its
     * layout id reused.
     */
    private static final Map<Class, Integer> layoutIdCache = new LinkedHashMap<>();
    AnalyticsTracker viewTracker;
    TransitionState state;
    ActivityHolder activity;
    TreeNavigator navigator;

    /**
     * Found once through the injected activity and kept afterwards.
     */
    protected ViewGroup container;

    @Override public void changeKey(State from,
                            State to,
                            Direction direction, Map<Object, Context> contexts, TraversalCallback callback) {

        Object toKey = to.getKey();
        Object fromKey = from != null ? from.getKey() : null;

        // Runs before the container is read below, because that is where the container is first
        // looked up.
        ensureInitialized(contexts, toKey);

        View oldChild;
        // Only the child at index 0 counts as the current screen; the new view is appended after
        // it, so both are present while the animation runs.
        if (container.getChildCount() > 0) {
            oldChild = container.getChildAt(0);
        } else {
            oldChild = null;
        }

        // No outgoing state but a view is already shown: keep it.
        if (from == null && oldChild != null) {
            viewTracker.trackScreenOf(oldChild);
            callback.onTraversalCompleted();
            return;
        }

        state.setPhase(TransitionState.TRANSITION_RUNNING);
        // The incoming key is passed first, and its scope is returned. The outgoing key is passed
        // second and remembered, so dismissCurrent can close its scope once the animation ends.
        mortar.MortarScope scope = navigator.navigateTo(toKey, fromKey);
        Context
                screenContext =
                scope.createContext(contexts.get(toKey));
        // Inflated without a parent, so the root's layout_ attributes are ignored; addView gives
        // it the container's default params.
        View newChild = LayoutInflater.from(screenContext)
                .inflate(getLayoutId(toKey), null);
        container.addView(newChild);
        viewTracker.trackScreenOf(newChild);

        // The slide reads view widths, so the animation waits until the new view has a non-zero
        // size.
        ViewSizeWaiter.waitForMeasure(newChild, (view, width, height) -> relayTransition(oldChild, newChild, direction, callback, view, width, height));
    }

    /**
     * The measured size arguments are not used; animateTransition reads widths from the views
     * again.
     */
    private void relayTransition(View oldChild, View newChild, Direction direction, TraversalCallback callback, View view1, int width, int height) {
        animateTransition(container, oldChild, newChild, direction, callback);
    }

    protected void animateTransition(final ViewGroup parent,
                                     View oldChild,
                                     View newChild,
                                     Direction direction, final TraversalCallback callback) {
        Animator animator;
        // REPLACE always fades. Other directions call createSlideAnimator, which a subclass may
        // override, as FadeTransition does to fade instead.
        if (direction != Direction.REPLACE)
            animator = createSlideAnimator(oldChild, newChild, direction);
        else
            animator = createFadeAnimator(oldChild, newChild);
        // The cleanup runs when the observable built from the animator emits; it is subscribed
        // before start() so the emission is not missed.
        AnimatorObservable.fromAnimator(animator)
                .subscribe(animator1 -> onTransitionEnd(parent, oldChild, callback, animator1));
        animator.start();
    }

    private void onTransitionEnd(ViewGroup parent,
                                 View oldChild,
                                 TraversalCallback callback,
                                 Animator animator1) {
        // Clearing listeners first stops any further emission. The old view is detached before its
        // scope is dismissed. The phase goes back to idle only after the traversal callback.
        animator1.removeAllListeners();
        parent.removeView(oldChild);
        navigator.dismissCurrent();
        onTransitionDone();
        callback.onTraversalCompleted();
        state.setPhase(TransitionState.TRANSITION_IDLE);
    }

    protected Animator createSlideAnimator(View oldChild,
                                           View newChild,
                                           Direction direction) {
        boolean backward = direction == Direction.BACKWARD;
        // Forward with both views 1080 px wide: the old view moves from its current position to
        // -1080 while the new one comes in from 1080 to 0. Backward mirrors this, so the old view
        // goes to 1080 and the new one starts at -1080.
        int oldXTranslation = backward ?
                oldChild.getWidth() : -oldChild.getWidth();
        int newXTranslation = backward ?
                -newChild.getWidth() : newChild.getWidth();

        AnimatorSet animator = new AnimatorSet();
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(400L);

        // With one value, the old view animates from its current translation to that target.
        animator.play(ObjectAnimator.ofFloat(oldChild,
                View.TRANSLATION_X,
                oldXTranslation));
        animator.play(ObjectAnimator.ofFloat(newChild,
                View.TRANSLATION_X,
                newXTranslation,
                0f));
        return animator;
    }

    protected Animator createFadeAnimator(View oldChild, View newChild) {
        if (newChild != null) {
            // Alpha is set to 0 before the animator starts, so the new view does not flash at full
            // opacity for a frame.
            newChild.setAlpha(0);
        }
        // A cross-fade with an old view lasts 400 ms; fading in with nothing to replace lasts 100
        // ms.
        final long duration = oldChild != null ? 400l : 100L;

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(duration);

        AnimatorSet.Builder builder = animatorSet.play(ObjectAnimator.ofFloat(newChild, View.ALPHA, 0f, 1f)
                .setDuration(duration));
        if (oldChild != null) {
            builder.with(ObjectAnimator.ofFloat(oldChild, View.ALPHA, 1f, 0f)
                    .setDuration(duration));
        }
        return animatorSet;
    }

    /** Called to notify subclasses that a transition has completed successfully. */
    protected void onTransitionDone() {
    }

    protected void ensureInitialized(Map<Object, Context> contexts, Object toKey) {
        // The component comes from the incoming key's context and fills activity, navigator, state
        // and tracker on this object.
        if (activity == null || this.navigator == null) {
            ScopedActivity.ActivityComponent
                    component =
                    (ScopedActivity.ActivityComponent) ServiceLocator.getService(contexts.get(toKey));
            component.inject(this);
        }
        if (container == null) {
            container = (ViewGroup) activity.getActivityRef()
                    .findViewById(R.id.container);
        }
    }

    /**
     * A screen class without ScreenLayout throws IllegalArgumentException, and nothing is cached
     * for it.
     */
    protected int getLayoutId(Object screen) {
        Class screenClass = screen.getClass();
        Integer cachedLayoutId = layoutIdCache.get(screenClass);
        if (cachedLayoutId == null) {
            ScreenLayout layoutAnnotation = (ScreenLayout) screenClass.getAnnotation(ScreenLayout.class);

            if (layoutAnnotation == null) {
                throw new IllegalArgumentException(String.format("@%s annotation not found on class %s",
                        ScreenLayout.class.getSimpleName(), screenClass.getName()));
            }
            cachedLayoutId = layoutAnnotation.value();
            layoutIdCache.put(screenClass, cachedLayoutId);
        }
        return cachedLayoutId;
    }

    /**
     * Phase flag shared through injection: RUNNING (-1) is set in changeKey and IDLE (0) in
     * onTransitionEnd. The package-private constructor leaves creation to TransitionStateFactory.
     */
    public static class TransitionState {
        public static final int TRANSITION_IDLE = 0;
        public static final int TRANSITION_RUNNING = -1;

        private int phase = TRANSITION_IDLE;

        TransitionState(){}

        public int getPhase() {
            return phase;
        }

        public void setPhase(int phase) {
            this.phase = phase;
        }
    }
}
