package pl.fenvitix.whitelabel.components.panes.overlay;

import android.content.Context;

/**
 * Each call rereads the platform's long animation time for the current context.
 */
public final class DurationFactory implements b.a.b_2 {
    private final OverlayPaneBinder.OverlayPaneModule module;

    private final javax.a.a_2<Context> contextProvider;

    @Override
    public Object a() {
        return provideDuration();
    }

    public DurationFactory(final OverlayPaneBinder.OverlayPaneModule module,
            final javax.a.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * The int resource is widened to long and boxed.
     */
    public Long provideDuration() {
        return module.provideAnimationDuration(contextProvider.a());
    }

    public static b.a.b_2<Long> create(final OverlayPaneBinder.OverlayPaneModule module,
            final javax.a.a_2<Context> contextProvider) {
        return new DurationFactory(module, contextProvider);
    }
}
