package pl.fenvitix.whitelabel.activity.main;

/**
 * Static setter that places the presenter into `MainActivityView`'s package-private field.
 */
public final class MainActivityViewInjector {

    public static void injectPresenter(final MainActivityView p, final MainActivityPresenter s) {
        p.presenter = s;
    }
}
