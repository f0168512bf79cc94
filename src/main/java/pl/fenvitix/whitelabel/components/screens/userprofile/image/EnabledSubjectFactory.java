/*
 * Dagger factory that hands out the config's enabled BehaviorSubject through its
 * ProfileImageModule, created with create().
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.image;

public final class EnabledSubjectFactory implements dagger.internal.Factory {
    private final pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module;

    public EnabledSubjectFactory(pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module) {
        this.module = module;
    }

    public rx.subjects.BehaviorSubject<Boolean> provideEnabledSubject() {
        // checkNotNull throws with this message if the module returns null; each call returns
        // whatever subject the config's field holds, so everything injected from one config shares
        // it.
        return dagger.internal.Preconditions.checkNotNull(module.provideEnabledSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<rx.subjects.BehaviorSubject<Boolean>> create(pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module) {
        return new EnabledSubjectFactory(module);
    }

    @Override
    public Object get() {
        return provideEnabledSubject();
    }
}
