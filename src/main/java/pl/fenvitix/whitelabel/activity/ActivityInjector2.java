/*
 * Static setters that write each dependency straight into the matching field of a BaseActivity.
 * They can reach those fields because this class shares BaseActivity's package, and several of the
 * fields are package-private. The first nine methods each set one field. Every later method only
 * forwards to one of those nine, so an alias and its target leave the same field set. The class
 * holds no state, and V only matches BaseActivity<V>.
 */
package pl.fenvitix.whitelabel.activity;

import android.view.View;

import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public final class ActivityInjector2<V extends View> {

    public static <V extends View> void injectActivityProvider(BaseActivity<V> instance, ActivityHolder activityProvider) {
        instance.activityProvider = activityProvider;
    }

    /**
     * eventBus and eventStream share the EventBus type but are separate fields. BaseActivity reads
     * RetrySignal only from eventStream and most other events from eventBus, so passing the wrong
     * bus here changes which events the screen reacts to.
     */
    public static <V extends View> void injectEventBus(BaseActivity<V> instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static <V extends View> void injectEventStream(BaseActivity<V> instance, EventBus eventStream) {
        instance.eventStream = eventStream;
    }

    public static <V extends View> void injectAnalytics(BaseActivity<V> instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    /**
     * The BackHandlerStack stored here is asked first in handleBackPressed, through dispatchBack.
     */
    public static <V extends View> void injectConnectivity(BaseActivity<V> instance, BackHandlerStack connectivity) {
        instance.connectivity = connectivity;
    }

    /**
     * The phase of this state decides whether handleBackPressed reaches the Flow router at all.
     */
    public static <V extends View> void injectBackStack(BaseActivity<V> instance, ScreenTransition.TransitionState backStack) {
        instance.backStack = backStack;
    }

    public static <V extends View> void injectAccountRepository(BaseActivity<V> instance, ApiService accountRepository) {
        instance.accountRepository = accountRepository;
    }

    public static <V extends View> void injectRetrofitService(BaseActivity<V> instance, RetrofitService retrofitService) {
        instance.retrofitService = retrofitService;
    }

    /**
     * showLoading pushes true and hideLoading pushes false into this subject.
     */
    public static <V extends View> void injectLoadingSubject(BaseActivity<V> instance, rx.subjects.BehaviorSubject<Boolean> loadingSubject) {
        instance.loadingSubject = loadingSubject;
    }

    // Other names the generated components use for the setters above.
    public static <V extends View> void injectApiService(BaseActivity<V> instance, ApiService accountRepository) {
        injectAccountRepository(instance, accountRepository);
    }
    public static <V extends View> void injectBackHandlerStack(BaseActivity<V> instance, BackHandlerStack connectivity) {
        injectConnectivity(instance, connectivity);
    }
    /**
     * Every BehaviorSubject<Boolean> alias from here on writes the same loadingSubject field.
     * Whichever of them runs last decides the subject BaseActivity uses.
     */
    public static <V extends View> void injectBooleanObservable(BaseActivity<V> instance, rx.subjects.BehaviorSubject<Boolean> loadingSubject) {
        injectLoadingSubject(instance, loadingSubject);
    }
    public static <V extends View> void injectBooleanSubject(BaseActivity<V> instance, rx.subjects.BehaviorSubject<Boolean> loadingSubject) {
        injectLoadingSubject(instance, loadingSubject);
    }
    public static <V extends View> void injectConfigRepository(BaseActivity<V> instance, ApiService accountRepository) {
        injectAccountRepository(instance, accountRepository);
    }
    /**
     * Despite its name, this alias sets loadingSubject, not connectivity.
     */
    public static <V extends View> void injectConnectivityStream(BaseActivity<V> instance, rx.subjects.BehaviorSubject<Boolean> loadingSubject) {
        injectLoadingSubject(instance, loadingSubject);
    }
    public static <V extends View> void injectFlagSubject(BaseActivity<V> instance, rx.subjects.BehaviorSubject<Boolean> loadingSubject) {
        injectLoadingSubject(instance, loadingSubject);
    }
    public static <V extends View> void injectInboxSubject(BaseActivity<V> instance, rx.subjects.BehaviorSubject<Boolean> loadingSubject) {
        injectLoadingSubject(instance, loadingSubject);
    }
    public static <V extends View> void injectTransitionState(BaseActivity<V> instance, ScreenTransition.TransitionState backStack) {
        injectBackStack(instance, backStack);
    }
    // MainScreenFactory passes its first EventBus under this name; matched by type, it is the
    // eventBus field.
    public static <V extends View> void injectAccountRepository(BaseActivity<V> instance, EventBus eventBus) {
        injectEventBus(instance, eventBus);
    }
}
