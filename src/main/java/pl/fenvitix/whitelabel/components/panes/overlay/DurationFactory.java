/*
 * Supplies the overlay animation duration as a boxed Long. On every get it passes the current
 * Context from contextProvider to OverlayPaneModule.provideAnimationDuration, and nothing is
 * cached between calls.
 */
package pl.fenvitix.whitelabel.components.panes.overlay;

import android.content.Context;

public final class DurationFactory implements dagger.internal.Factory {
    private final OverlayPaneBinder.OverlayPaneModule module;

    private final javax.inject.Provider<Context> contextProvider;

    @Override
    public Object get() {
        return provideDuration();
    }

    public DurationFactory(final OverlayPaneBinder.OverlayPaneModule module,
            final javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public Long provideDuration() {
        // The module returns a primitive long read from a platform resource, which is boxed here
        // for Factory<Long>.
        return module.provideAnimationDuration(contextProvider.get());
    }

    public static dagger.internal.Factory<Long> create(final OverlayPaneBinder.OverlayPaneModule module,
            final javax.inject.Provider<Context> contextProvider) {
        return new DurationFactory(module, contextProvider);
    }
}
