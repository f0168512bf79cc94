/*
 * Static setters that write the dependency fields of AcceptTermsDialog. Only three methods assign
 * a field directly. Each other method forwards to one of them, chosen by the parameter type:
 * EventBus goes to eventBus, ActivityHolder to activityHolder, and CompositeSubscription to
 * disposables. This lets a component use whichever method name it calls. A later call replaces the
 * value an earlier one wrote.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;

public final class AcceptTermsDialogInjector {
    public static void setEventBus(final AcceptTermsDialog t, final EventBus v) {
        t.eventBus = v;
    }

    public static void setActivityHolder(final AcceptTermsDialog t, final ActivityHolder v) {
        t.activityHolder = v;
    }

    public static void setDisposables(final AcceptTermsDialog t, final rx.subscriptions.CompositeSubscription v) {
        t.disposables = v;
    }

    // Other names the generated components use for the setters above.
    public static void injectEventBus(final AcceptTermsDialog t, final EventBus v) {
        setEventBus(t, v);
    }
    public static void injectScheduler(final AcceptTermsDialog t, final rx.subscriptions.CompositeSubscription v) {
        // The scheduler-named methods take a CompositeSubscription, so they fill disposables, not
        // a scheduler.
        setDisposables(t, v);
    }
    public static void setMainScheduler(final AcceptTermsDialog t, final rx.subscriptions.CompositeSubscription v) {
        setDisposables(t, v);
    }
    public static void setNavigator(final AcceptTermsDialog t, final ActivityHolder v) {
        // setNavigator, setPresenter, setActivity and the inject variants all take an
        // ActivityHolder, so each ends in activityHolder.
        setActivityHolder(t, v);
    }
    public static void setPresenter(final AcceptTermsDialog t, final ActivityHolder v) {
        setActivityHolder(t, v);
    }
    public static void setScheduler(final AcceptTermsDialog t, final rx.subscriptions.CompositeSubscription v) {
        setDisposables(t, v);
    }
    public static void setSubscriptions(final AcceptTermsDialog t, final rx.subscriptions.CompositeSubscription v) {
        setDisposables(t, v);
    }
    // Some components pass the holder under this name; matched by type.
    public static void setDisposables(final AcceptTermsDialog t, final ActivityHolder v) {
        // Java picks this overload when the argument is an ActivityHolder. The call then writes
        // activityHolder and leaves disposables unchanged.
        setActivityHolder(t, v);
    }
    public static void injectPresenter(final AcceptTermsDialog t, final ActivityHolder v) {
        setActivityHolder(t, v);
    }
    public static void setSecondEventBus(final AcceptTermsDialog t, final EventBus v) {
        // There is one eventBus field, so this overwrites whatever injectEventBus or setEventBus
        // stored.
        setEventBus(t, v);
    }
    public static void setActivity(final AcceptTermsDialog t, final ActivityHolder v) {
        setActivityHolder(t, v);
    }
    public static void injectActivityHolder(final AcceptTermsDialog t, final ActivityHolder v) {
        setActivityHolder(t, v);
    }
    public static void injectDisposables(final AcceptTermsDialog t, final rx.subscriptions.CompositeSubscription v) {
        setDisposables(t, v);
    }
}
