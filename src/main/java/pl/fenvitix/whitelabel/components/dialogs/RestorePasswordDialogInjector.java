/*
 * Static setters that write the dependency fields of RestorePasswordDialog. Only five methods
 * assign a field directly. Each other method forwards to one of them by parameter type:
 * RetrofitService, ErrorHandler, AnalyticsTracker, EventBus or CompositeSubscription. This lets a
 * component use whichever method name it calls. A later call replaces the value an earlier one
 * wrote.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public final class RestorePasswordDialogInjector {
    public static void setDisposables(final RestorePasswordDialog t, final rx.subscriptions.CompositeSubscription v) {
        t.disposables = v;
    }

    public static void setRetrofitService(final RestorePasswordDialog t, final RetrofitService v) {
        t.retrofitService = v;
    }

    public static void setErrorHandler(final RestorePasswordDialog t, final ErrorHandler v) {
        t.errorHandler = v;
    }

    public static void setAnalytics(final RestorePasswordDialog t, final AnalyticsTracker v) {
        t.analytics = v;
    }

    public static void setEventBus(final RestorePasswordDialog t, final EventBus v) {
        t.eventBus = v;
    }

    // Other names the generated components use for the setters above.
    public static void injectErrorHandler(final RestorePasswordDialog t, final ErrorHandler v) {
        setErrorHandler(t, v);
    }
    public static void injectScheduler(final RestorePasswordDialog t, final rx.subscriptions.CompositeSubscription v) {
        // The scheduler-named methods take a CompositeSubscription, so they fill disposables, like
        // injectDisposables.
        setDisposables(t, v);
    }
    public static void injectService(final RestorePasswordDialog t, final RetrofitService v) {
        // injectService and injectRetrofitService both end in retrofitService.
        setRetrofitService(t, v);
    }
    public static void injectTracker(final RestorePasswordDialog t, final AnalyticsTracker v) {
        // injectTracker, setAnalyticsTracker and injectAnalytics all write the one analytics
        // field.
        setAnalytics(t, v);
    }
    public static void setAnalyticsTracker(final RestorePasswordDialog t, final AnalyticsTracker v) {
        setAnalytics(t, v);
    }
    public static void setMainScheduler(final RestorePasswordDialog t, final rx.subscriptions.CompositeSubscription v) {
        setDisposables(t, v);
    }
    public static void setScheduler(final RestorePasswordDialog t, final rx.subscriptions.CompositeSubscription v) {
        setDisposables(t, v);
    }
    public static void injectEventBus(final RestorePasswordDialog t, final EventBus v) {
        setEventBus(t, v);
    }
    public static void injectAnalytics(final RestorePasswordDialog t, final AnalyticsTracker v) {
        setAnalytics(t, v);
    }
    public static void injectDisposables(final RestorePasswordDialog t, final rx.subscriptions.CompositeSubscription v) {
        setDisposables(t, v);
    }
    public static void injectRetrofitService(final RestorePasswordDialog t, final RetrofitService v) {
        setRetrofitService(t, v);
    }
}
