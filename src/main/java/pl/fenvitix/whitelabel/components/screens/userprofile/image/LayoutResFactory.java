/*
 * Dagger factory that supplies the config's layout resource id through its ProfileImageModule on
 * every get().
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.image;

public final class LayoutResFactory implements dagger.internal.Factory {
    private final pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module;

    public LayoutResFactory(pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module) {
        this.module = module;
    }

    public Integer provideLayoutRes() {
        // Boxed from a primitive int, so it is never null; 0 means the config has no layout.
        return module.provideLayoutRes();
    }

    public static dagger.internal.Factory<Integer> create(pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module) {
        return new LayoutResFactory(module);
    }

    @Override
    public Object get() {
        return provideLayoutRes();
    }
}
