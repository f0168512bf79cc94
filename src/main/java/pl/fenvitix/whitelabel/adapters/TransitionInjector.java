/*
 * Static setters that fill ScreenTransition's package-private fields from outside the object;
 * ensureInitialized reaches them through component.inject. Five base setters write one field each:
 * state, activity, navigator, viewTracker and subscriber. Every other method forwards to one of
 * them, so the field written depends only on the parameter type, not on the method name.
 */
package pl.fenvitix.whitelabel.adapters;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public final class TransitionInjector {

    /**
     * The state stored here is the object ScreenTransition switches between RUNNING and IDLE.
     */
    public static void setState(ScreenTransition instance, ScreenTransition.TransitionState value) {
        instance.state = value;
    }

    public static void setActivity(ScreenTransition instance, ActivityHolder value) {
        instance.activity = value;
    }

    /**
     * The navigator is required before the first transition: changeKey calls navigateTo and
     * onTransitionEnd calls dismissCurrent.
     */
    public static void setNavigator(ScreenTransition instance, TreeNavigator value) {
        instance.navigator = value;
    }

    public static void setViewTracker(ScreenTransition instance, AnalyticsTracker value) {
        instance.viewTracker = value;
    }

    public static void setSubscriber(ScreenTransition instance, rx.subscriptions.CompositeSubscription value) {
        instance.subscriber = value;
    }


    // Other names the generated components use for the setters above.

    public static void injectActivityHolder(ScreenTransition instance, ActivityHolder value) {

    
    // Each alias below only calls its base setter, so changing a base setter changes every alias
    // that maps to it.
    setActivity(instance, value);

    }

    public static void injectAnalyticsTracker(ScreenTransition instance, AnalyticsTracker value) {

    
    setViewTracker(instance, value);

    }

    /**
     * The scheduler-named aliases take a CompositeSubscription and store it in subscriber, the
     * same as setSubscriber.
     */
    public static void injectMainScheduler(ScreenTransition instance, rx.subscriptions.CompositeSubscription value) {

    
    setSubscriber(instance, value);

    }

    public static void injectNavigator(ScreenTransition instance, TreeNavigator value) {

    
    setNavigator(instance, value);

    }

    public static void injectScheduler(ScreenTransition instance, rx.subscriptions.CompositeSubscription value) {

    
    setSubscriber(instance, value);

    }

    public static void injectTracker(ScreenTransition instance, AnalyticsTracker value) {

    
    setViewTracker(instance, value);

    }

    public static void injectTransitionState(ScreenTransition instance, ScreenTransition.TransitionState value) {

    
    setState(instance, value);

    }

    public static void setActivityHolder(ScreenTransition instance, ActivityHolder value) {

    
    setActivity(instance, value);

    }

    public static void setAnalyticsTracker(ScreenTransition instance, AnalyticsTracker value) {

    
    setViewTracker(instance, value);

    }

    public static void setMainScheduler(ScreenTransition instance, rx.subscriptions.CompositeSubscription value) {

    
    setSubscriber(instance, value);

    }

    public static void setScheduler(ScreenTransition instance, rx.subscriptions.CompositeSubscription value) {

    
    setSubscriber(instance, value);

    }

    public static void setSubscriptions(ScreenTransition instance, rx.subscriptions.CompositeSubscription value) {

    
    setSubscriber(instance, value);

    }

    public static void setTransitionState(ScreenTransition instance, ScreenTransition.TransitionState value) {

    
    setState(instance, value);

    }

    /**
     * Despite its name, this stores an ActivityHolder into the activity field.
     */
    public static void injectScopedPresenter(ScreenTransition instance, ActivityHolder value) {
        setActivity(instance, value);
    }

    /**
     * Despite its name, this stores a TransitionState into the state field.
     */
    public static void injectAuthComponent(ScreenTransition instance, ScreenTransition.TransitionState value) {
        setState(instance, value);
    }

    public static void injectActivity(ScreenTransition instance, ActivityHolder value) {

    
    setActivity(instance, value);

    }

    public static void injectState(ScreenTransition instance, ScreenTransition.TransitionState value) {

    
    setState(instance, value);

    }

    /**
     * Sets the tracker whose trackScreenOf is called on each screen view that changeKey shows.
     */
    public static void injectViewTracker(ScreenTransition instance, AnalyticsTracker value) {

    
    setViewTracker(instance, value);

    }
}
