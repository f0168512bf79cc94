package pl.fenvitix.whitelabel.activity.profile;

public final class ProfileActivityViewInjector {

    /**
     * This writes the package-private field directly, so the class must stay in this package.
     */
    public static void injectPresenter(ProfileActivityView target, ProfilePresenter presenter) { target.presenter = presenter; }

    // Another name a generated component uses for the setter above.
    public static void setPresenter(ProfileActivityView target, ProfilePresenter presenter) {
        injectPresenter(target, presenter);
    }

}
