/*
 * Static setters that write the dependency fields of SetPasswordDialog. Only five methods assign a
 * field directly. Each other method forwards to one of them by parameter type: RetrofitService,
 * ApiService, ErrorHandler, AnalyticsTracker or CompositeSubscription. This lets a component use
 * whichever method name it calls. A later call replaces the value an earlier one wrote.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public final class SetPasswordDialogInjector {
    public static void setDisposables(final SetPasswordDialog t, final rx.subscriptions.CompositeSubscription v) {
        t.disposables = v;
    }

    public static void setRetrofitService(final SetPasswordDialog t, final RetrofitService v) {
        t.retrofitService = v;
    }

    public static void setAccountService(final SetPasswordDialog t, final ApiService v) {
        t.accountService = v;
    }

    public static void setErrorHandler(final SetPasswordDialog t, final ErrorHandler v) {
        t.errorHandler = v;
    }

    public static void setAnalytics(final SetPasswordDialog t, final AnalyticsTracker v) {
        t.analytics = v;
    }

    // Other names the generated components use for the setters above.
    public static void injectApiService(final SetPasswordDialog t, final ApiService v) {
        // injectApiService, setApiService and injectAccountService all end in accountService,
        // since that field holds the ApiService.
        setAccountService(t, v);
    }
    public static void injectErrorHandler(final SetPasswordDialog t, final ErrorHandler v) {
        setErrorHandler(t, v);
    }
    public static void injectRetrofitService(final SetPasswordDialog t, final RetrofitService v) {
        // Writes retrofitService, which SetPasswordDialog uses for the secureAccount call,
        // separate from accountService.
        setRetrofitService(t, v);
    }
    public static void injectScheduler(final SetPasswordDialog t, final rx.subscriptions.CompositeSubscription v) {
        // The scheduler- and subscription-named methods take a CompositeSubscription, so they fill
        // disposables.
        setDisposables(t, v);
    }
    public static void injectTracker(final SetPasswordDialog t, final AnalyticsTracker v) {
        // injectTracker, setAnalyticsTracker and injectAnalytics all write the one analytics
        // field.
        setAnalytics(t, v);
    }
    public static void setAnalyticsTracker(final SetPasswordDialog t, final AnalyticsTracker v) {
        setAnalytics(t, v);
    }
    public static void setApiService(final SetPasswordDialog t, final ApiService v) {
        setAccountService(t, v);
    }
    public static void setMainScheduler(final SetPasswordDialog t, final rx.subscriptions.CompositeSubscription v) {
        setDisposables(t, v);
    }
    public static void setScheduler(final SetPasswordDialog t, final rx.subscriptions.CompositeSubscription v) {
        setDisposables(t, v);
    }
    public static void setSubscriptions(final SetPasswordDialog t, final rx.subscriptions.CompositeSubscription v) {
        setDisposables(t, v);
    }
    public static void injectAccountService(final SetPasswordDialog t, final ApiService v) {
        setAccountService(t, v);
    }
    public static void injectAnalytics(final SetPasswordDialog t, final AnalyticsTracker v) {
        setAnalytics(t, v);
    }
    public static void injectDisposables(final SetPasswordDialog t, final rx.subscriptions.CompositeSubscription v) {
        setDisposables(t, v);
    }
}
