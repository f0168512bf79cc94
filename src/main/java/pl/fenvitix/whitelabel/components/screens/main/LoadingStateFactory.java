/*
 * Dagger factory for the screen's BehaviorSubject<Boolean>. It delegates to
 * MainScreenProviders.provideLoadingState and guards the result with Preconditions.checkNotNull.
 */
package pl.fenvitix.whitelabel.components.screens.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadingStateFactory implements Factory<rx.subjects.BehaviorSubject<Boolean>> {
    private final MainScreenModule.MainScreenProviders module;

    public LoadingStateFactory(MainScreenModule.MainScreenProviders module) {
        this.module = module;
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> get() {
        return provideLoadingState();
    }

    public rx.subjects.BehaviorSubject<Boolean> provideLoadingState() {
        // Each call yields a new subject seeded with false. Two get() calls therefore give two
        // independent subjects, and an emission on one never reaches subscribers of the other.
        return Preconditions.checkNotNull(
                module.provideLoadingState(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<rx.subjects.BehaviorSubject<Boolean>> create(MainScreenModule.MainScreenProviders module) {
        return new LoadingStateFactory(module);
    }
}
