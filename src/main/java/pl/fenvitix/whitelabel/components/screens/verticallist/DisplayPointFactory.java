/*
 * Supplies the screen size as a Point: each get resolves a Context from contextProvider and passes
 * it to VerticalUserListProviders.provideDisplaySize, which fills a new Point from the window's
 * default display. Nothing is cached, so a later get reflects the display size at that time.
 */
package pl.fenvitix.whitelabel.components.screens.verticallist;

import android.content.Context;
import android.graphics.Point;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisplayPointFactory implements Factory<Point> {
    private final VerticalUserListModule.VerticalUserListProviders providers;
    private final Provider<Context> contextProvider;

    public DisplayPointFactory(final VerticalUserListModule.VerticalUserListProviders verticalUserListProviders, final Provider<Context> contextProvider) {
        this.providers = verticalUserListProviders;
        this.contextProvider = contextProvider;
    }

    @Override
    public Point get() {
        return getDisplayPoint();
    }

    public Point getDisplayPoint() {
        // The context is fetched before the module call; a null Point from the module ends in a
        // NullPointerException rather than a null return.
        return Preconditions.checkNotNull(providers.provideDisplaySize(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Point> create(final VerticalUserListModule.VerticalUserListProviders verticalUserListProviders, final Provider<Context> contextProvider) {
        return new DisplayPointFactory(verticalUserListProviders, contextProvider);
    }
}
