/*
 * Runs the sign-in pager, which holds a login page and a register page. onInit emits
 * ToggleEvent(false) and appends a LoginScreen and a RegisterScreen to the injected screens list.
 * onLoadState builds a ScreenPagerAdapter over that list, wires the pager and tabs of the attached
 * SignInView, and registers three load subscriptions. Settled page selections become a fixed
 * screen name that is stored on the view and passed to the AnalyticsTracker. Any LoginBase on the
 * event bus moves the pager to index 1, and a true value on the visibility subject fills empty tab
 * titles on the main thread.
 */
package pl.fenvitix.whitelabel.components.screens.signin;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.screens.ScreenTitle;
import pl.fenvitix.whitelabel.components.screens.signin.login.LoginScreen;
import pl.fenvitix.whitelabel.components.screens.signin.login.base.LoginBase;
import pl.fenvitix.whitelabel.components.screens.signin.register.RegisterScreen;
import pl.fenvitix.whitelabel.data.ToggleEvent;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.VideoPageTransformer;

public class SignInPresenter extends LifecycleComponent<SignInView> {

    EventBus eventBus;
    Context context;
    ActivityHolder activityRouter;
    AnalyticsTracker navigator;
    org.joda.time.format.DateTimeFormatter bus;
    List<Object> screens;
    Provider<ScreenPagerAdapter> adapterProvider;
    /**
     * Stays -1 until a page is picked; onSaveState writes it to the bundle under the key "serial".
     */
    private int selectedIndex = -1;

    /**
     * Starts with true, so the subscription in onLoadState gets true at once and fills tab titles
     * right after the pager is wired.
     */
    rx.subjects.BehaviorSubject<Boolean> visibility = rx.subjects.BehaviorSubject.create(true);

    /**
     * Left empty because SignInPresenterFactory sets every dependency field afterwards through
     * SignInPresenterInjector; until then the fields are null.
     */
    SignInPresenter() {}

    @Override
    protected void onInit(final mortar.MortarScope scope) {
        super.onInit(scope);

        // Emitted here and again in onLoadState, so it goes out on each state load, not only once
        // per scope.
        eventBus.emit(new ToggleEvent(false));

        // Insertion order fixes page positions, LoginScreen at 0 and RegisterScreen at 1, and
        // getPageTitle and selectSecondPage rely on that.
        screens.add(new LoginScreen());
        screens.add(new RegisterScreen());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onSaveState(final Bundle outState) {
        super.onSaveState(outState);
        outState.putInt("serial", selectedIndex);
    }

    @Override
    protected void onLoadState(final Bundle savedState) {
        super.onLoadState(savedState);
        eventBus.emit(new ToggleEvent(false));

        SignInView view = getView();
        Context context = view.getContext();
        ScreenPagerAdapter adapter = adapterProvider.get();
        adapter.setContext(context);
        adapter.setScreens(screens);
        adapter.refresh();
        // The true argument makes ViewPager draw its child pages in reverse order.
        view.binding.pager.setPageTransformer(true, new VideoPageTransformer(context));
        view.binding.pager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so both screens here stay
        // created while swiping.
        view.binding.pager.setOffscreenPageLimit(2);
        // Must follow setAdapter: the tab layout builds one tab per adapter page, and
        // updateTabTitles later edits those tabs by index.
        view.binding.tabs.setupWithViewPager(view.binding.pager);

        // report the name of the selected page once the selection settles
        addLoadSubscription(com.jakewharton.rxbinding.support.v4.view.RxViewPager.pageSelections(view.binding.pager)
                .filter(this::hasPages)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(this::getPageTitle)
                .filter(SignInPresenter::isNotEmpty)
                .subscribe(s -> onScreenSelected(view, s)));

        addLoadSubscription(eventBus.ofType(LoginBase.class)
                .subscribe(l -> selectSecondPage(view, l)));

        // Only true values pass, and only while the adapter reports pages, so getTabAt has tabs to
        // return; the title edit is moved to the main thread because it touches views.
        addLoadSubscription(visibility
                .filter(Boolean::valueOf)
                .filter(b -> hasAdapterItems(adapter, b))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(b -> updateTabTitles(view, b)));
    }

    /**
     * Ignores the page number and checks only the list; pageSelections emits the current item on
     * subscribe, and with an empty list this filter drops it before getPageTitle indexes into the
     * list.
     */
    private Boolean hasPages(final Integer pageNumber) {
        return screens.size() > 0;
    }

    /**
     * Chooses a fixed name by the screen's class: position 0 gives the login name and 1 the
     * register name. Any other type gives null, which isNotEmpty then drops.
     */
    private String getPageTitle(final Integer pageNumber) {
        Object screen = screens.get(pageNumber);
        if (screen instanceof LoginScreen) return "Ekran Zaloguj się";
        if (screen instanceof RegisterScreen) return "Ekran Załóż profil";
        return null;
    }

    private static Boolean isNotEmpty(final String s) {
        return !TextUtils.isEmpty(s);
    }

    /**
     * The stored name is what SignInView.getScreenName returns, and navigator receives the same
     * value.
     */
    private void onScreenSelected(final SignInView view, final String screenName) {
        logger.info(this, "wybór " + screenName);
        view.screenName = screenName;
        navigator.setScreenName(screenName);
    }

    /**
     * Ignores the event's payload; index 1 is the RegisterScreen added second in onInit.
     */
    private static void selectSecondPage(final SignInView view, final LoginBase loginBase) {
        view.binding.pager.setCurrentItem(1);
    }

    private static Boolean hasAdapterItems(final ScreenPagerAdapter adapter, final Boolean visibility) {
        return adapter.getCount() > 0;
    }

    // fills empty tab titles from the screens' title annotations
    private void updateTabTitles(final SignInView view, final Boolean visibility) {
        int count = screens.size();
        view.binding.tabs.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < count; i++) {
            Object o = screens.get(i);
            TabLayout.Tab t = view.binding.tabs.getTabAt(i);
            // getTabAt returns null when there are fewer tabs than screens, so those screens are
            // skipped rather than failing.
            if (t == null) continue;
            ScreenTitle title = o.getClass().getAnnotation(ScreenTitle.class);
            // Only a tab with no text gets the annotated title; text already set stays, and a
            // screen class without ScreenTitle leaves its tab unchanged.
            if (title != null && TextUtils.isEmpty(t.getText()))
                t.setText(title.titleId());
        }
    }

}
