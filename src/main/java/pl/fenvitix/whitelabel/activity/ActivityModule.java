/*
 * Builds activity-level objects: Rx subscription holders, a small LRU cache keyed by Class, screen
 * adapters built around a ScreenFactory, an EventBus, the icon colour and a PaletteColorProvider
 * derived from that colour. Each method creates a new object per call.
 */
package pl.fenvitix.whitelabel.activity;

import android.content.Context;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

public class ActivityModule {

    /**
     * Both subscription methods return a fresh, empty CompositeSubscription.
     */
    rx.subscriptions.CompositeSubscription provideLocalSubscriptions() {
        return new rx.subscriptions.CompositeSubscription();
    }

    rx.subscriptions.CompositeSubscription provideCompositeSubscription() {
        return new rx.subscriptions.CompositeSubscription();
    }

    public android.support.v4.util.LruCache<Class, Object> provideComponentMap() {
        // Holds at most 8 entries and evicts the least recently used one when a ninth is added.
        return new android.support.v4.util.LruCache<>(8);
    }

    public ScreenFactory provideBus() {
        return new ScreenFactory();
    }

    /**
     * Both adapters wrap the ScreenFactory they are given, so they share state only if they are
     * given the same instance.
     */
    ScreenRecyclerAdapter provideBusWrapper(ScreenFactory bus) {
        return new ScreenRecyclerAdapter(bus);
    }

    EventBus provideResultSubject() {
        return new EventBus();
    }

    ScreenPagerAdapter provideBusPublisher(ScreenFactory bus) {
        return new ScreenPagerAdapter(bus);
    }

    /**
     * ContextCompat resolves the colour resource against the context's theme on all API levels.
     */
    int provideIconColor(final Context context) {
        return android.support.v4.content.ContextCompat.getColor(context, R.color.icons);
    }

    PaletteColorProvider provideDrawableStyle(final int color) {
        // Derives the palette from the given colour with fixed background, accent and
        // light-background settings.
        return new PaletteColorProvider(new PaletteColorProvider.ColorOptions.Builder(color)
                .setBackgroundValue(0.5f)
                .setDarkBackgroundValue(0.2f)
                .setAccentValue(0.9f)
                .setDarkAccentValue(0.6f)
                .setLightBackgroundSaturation(0.05f)
                .setLightBackgroundValue(0.85f)
                .build()
        );
    }
}
