/*
 * Dagger factory that supplies the config's editable flag: get() calls provideEditable, which asks
 * the ProfileImageModule on every call.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.image;

public final class EditableFactory implements dagger.internal.Factory {
    private final pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module;

    public EditableFactory(pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module) {
        this.module = module;
    }

    public Boolean provideEditable() {
        // The module returns a primitive boolean, so the boxed result is never null and needs no
        // null check.
        return module.provideEditable();
    }

    public static dagger.internal.Factory<Boolean> create(pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig.ProfileImageModule module) {
        return new EditableFactory(module);
    }

    @Override
    public Object get() {
        return provideEditable();
    }
}
