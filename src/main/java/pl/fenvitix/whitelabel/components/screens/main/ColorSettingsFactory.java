/*
 * Dagger factory for ColorSettings. get() delegates to MainScreenProviders.provideColorSettings
 * and rejects a null result with Preconditions.checkNotNull.
 */
package pl.fenvitix.whitelabel.components.screens.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.fenvitix.whitelabel.components.screens.main.header.ColorSettings;

public final class ColorSettingsFactory implements Factory<ColorSettings> {
    private final MainScreenModule.MainScreenProviders module;

    public ColorSettingsFactory(MainScreenModule.MainScreenProviders module) {
        this.module = module;
    }

    @Override
    public ColorSettings get() {
        return provideColorSettings();
    }

    public ColorSettings provideColorSettings() {
        // Nothing is cached here. Each call reads the colors from UserProfile.INSTANCE again, so a
        // later get() reflects whatever colors the profile holds at that moment.
        return Preconditions.checkNotNull(
                module.provideColorSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ColorSettings> create(MainScreenModule.MainScreenProviders module) {
        return new ColorSettingsFactory(module);
    }
}
