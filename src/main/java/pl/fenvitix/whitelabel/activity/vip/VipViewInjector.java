/*
 * Sets the view's presenter, used by its attach and detach callbacks.
 */
package pl.fenvitix.whitelabel.activity.vip;

public final class VipViewInjector {

    public static void setPresenter(VipActivityView instance, VipPresenter presenter) {
        instance.presenter = presenter;
    }

}
