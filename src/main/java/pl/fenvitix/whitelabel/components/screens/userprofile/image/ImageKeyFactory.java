/*
 * Dagger factory that supplies the config's image key through its ProfileImageModule on every
 * get().
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.image;

public final class ImageKeyFactory implements dagger.internal.Factory {
    private final pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module;

    public ImageKeyFactory(pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module) {
        this.module = module;
    }

    public String provideImageKey() {
        // get() throws with this message if the config was built with a null imageKey.
        return dagger.internal.Preconditions.checkNotNull(module.provideImageKey(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<String> create(pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module) {
        return new ImageKeyFactory(module);
    }

    @Override
    public Object get() {
        return provideImageKey();
    }
}
