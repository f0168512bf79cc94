/*
 * Dagger factory that hands out the config's selected BehaviorSubject through its
 * ProfileImageModule, created with create().
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.image;

public final class SelectedSubjectFactory implements dagger.internal.Factory {
    private final pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module;

    public SelectedSubjectFactory(pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module) {
        this.module = module;
    }

    public rx.subjects.BehaviorSubject<Boolean> provideSelectedSubject() {
        // checkNotNull throws with this message if the module returns null; each call returns the
        // subject the config's field holds, so setSelected on the config reaches every injectee.
        return dagger.internal.Preconditions.checkNotNull(module.provideSelectedSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<rx.subjects.BehaviorSubject<Boolean>> create(pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module) {
        return new SelectedSubjectFactory(module);
    }

    @Override
    public Object get() {
        return provideSelectedSubject();
    }
}
