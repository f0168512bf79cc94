/*
 * Dagger factory that supplies whether the config has a layout, asking the ProfileImageModule on
 * every get().
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.image;

public final class HasLayoutFactory implements dagger.internal.Factory {
    private final pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module;

    public HasLayoutFactory(pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module) {
        this.module = module;
    }

    public Boolean provideHasLayout() {
        // The config derives this from layoutRes, so 0 gives false; the boxed primitive is never
        // null.
        return module.provideHasLayout();
    }

    public static dagger.internal.Factory<Boolean> create(pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module) {
        return new HasLayoutFactory(module);
    }

    @Override
    public Object get() {
        return provideHasLayout();
    }
}
