/*
 * Adds to the shared forwards the getters that only the activity component declares; each is again
 * a direct call on the inherited parent field, with no caching. Because C must extend
 * ScopedActivity.ActivityComponent, that component has to be an App.AppComponent for the
 * superclass bound to hold.
 */
package pl.fenvitix.whitelabel.activity;

/**
 * AppComponentParent for an activity component parent: adds the shared forwards to the
 * activity component's own getters.
 */
public abstract class ActivityComponentParent<C extends ScopedActivity.ActivityComponent> extends pl.fenvitix.whitelabel.AppComponentParent<C> {
    /**
     * Passes the component up unchanged; the superclass stores it and does no check.
     */
    protected ActivityComponentParent(C parent) {
        super(parent);
    }

    public ActivityHolder activityHolder() { return parent.activityHolder(); }
    public pl.fenvitix.whitelabel.bus.EventBus getActivityEventBus() { return parent.getActivityEventBus(); }
    public ActivityHolder getActivityHolder() { return parent.getActivityHolder(); }
    public pl.fenvitix.whitelabel.bus.EventBus getAnalytics() { return parent.getAnalytics(); }
    /**
     * Returns a TransitionState, the same type as getTransitionState, but from a separate parent
     * getter.
     */
    public pl.fenvitix.whitelabel.adapters.ScreenTransition.TransitionState getAuthComponent() { return parent.getAuthComponent(); }
    public pl.fenvitix.whitelabel.adapters.BackHandlerStack getBackHandlerStack() { return parent.getBackHandlerStack(); }
    public pl.fenvitix.whitelabel.utils.PaletteColorProvider getDeviceInfo() { return parent.getDeviceInfo(); }
    /**
     * getMainScheduler, getRetrofitScheduler and mainScheduler all return a CompositeSubscription,
     * each from its own parent getter.
     */
    public rx.subscriptions.CompositeSubscription getMainScheduler() { return parent.getMainScheduler(); }
    public pl.fenvitix.whitelabel.adapters.TreeNavigator getNavigator() { return parent.getNavigator(); }
    public pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getPagerAdapter() { return parent.getPagerAdapter(); }
    public pl.fenvitix.whitelabel.utils.PaletteColorProvider getPaletteColorProvider() { return parent.getPaletteColorProvider(); }
    /**
     * Returns a BackHandlerStack, like getBackHandlerStack, but reaches a separate parent getter.
     */
    public pl.fenvitix.whitelabel.adapters.BackHandlerStack getPreferences() { return parent.getPreferences(); }
    public ActivityHolder getPresenter() { return parent.getPresenter(); }
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() { return parent.getRetrofitScheduler(); }
    public pl.fenvitix.whitelabel.adapters.ScreenFactory getScreenFactory() { return parent.getScreenFactory(); }
    public pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getScreenPagerAdapter() { return parent.getScreenPagerAdapter(); }
    public pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getScreenRecyclerAdapter() { return parent.getScreenRecyclerAdapter(); }
    public pl.fenvitix.whitelabel.adapters.ScreenFactory getScreenUtils() { return parent.getScreenUtils(); }
    public pl.fenvitix.whitelabel.adapters.ScreenTransition.TransitionState getTransitionState() { return parent.getTransitionState(); }
    public rx.subscriptions.CompositeSubscription mainScheduler() { return parent.mainScheduler(); }
    /**
     * Calls getNavigator, so this method and getNavigator above reach the same parent getter. It
     * is the only forward in this class whose target has a different name.
     */
    public pl.fenvitix.whitelabel.adapters.TreeNavigator navigator() { return parent.getNavigator(); }
    public pl.fenvitix.whitelabel.adapters.ScreenFactory screenFactory() { return parent.screenFactory(); }
}
