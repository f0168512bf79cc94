/*
 * Assigns the given presenter to an ImageView's package-visible presenter field and does nothing
 * else.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.image;

public final class ImageViewInjector {
    public static void injectPresenter(final ImageView imageView, ProfileImagePresenter presenter) {
        imageView.presenter = presenter;
    }
}
