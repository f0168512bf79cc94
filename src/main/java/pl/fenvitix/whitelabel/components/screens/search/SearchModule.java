/*
 * Flow screen key for the search screen, tied to the screen_search layout. When converted, it
 * builds the screen's Dagger component from the activity component and gives that component a
 * RadiusValues instance, which loads the radius options from resources. SearchViewComponent
 * injects SearchView and satisfies the activity component's getters through its own.
 * provideCriteria builds the starting criteria by reusing the main screen's factories.
 */
package pl.fenvitix.whitelabel.components.screens.search;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;

@ScreenLayout(R.layout.screen_search)
public class SearchModule extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {

    @Override
    public Object convert(ScopedActivity.ActivityComponent component) {
        // A new component, with its own RadiusValues, is built on every convert call; nothing is
        // cached here.
        return DaggerSearchComponent.builder()
                .activityComponent(component)
                .radiusValues(new RadiusValues())
                .build();
    }

    /**
     * A non-static inner class, so each instance needs an enclosing SearchModule. convert runs on
     * one, which is why it can call new RadiusValues() directly.
     */
    public class RadiusValues {
        public RadiusValues() {}

        List<String> getRadiusValues(Context context) {
            String[] stringArray = context.getResources().getStringArray(R.array.search_radius_values);
            // Arrays.asList returns a fixed-size list backed by the array: set works, but add and
            // remove throw UnsupportedOperationException.
            return Arrays.asList(stringArray);
        }

    }

    /**
     * The criteria the screen opens with: the stored search, read as the main screen reads it.
     */
    static pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel provideCriteria(Context context, List<String> radiusValues) {
        // MainScreenProviders is an inner class, so a throwaway MainScreenModule is created only
        // to instantiate it.
        pl.fenvitix.whitelabel.components.screens.main.MainScreenModule.MainScreenProviders providers = new pl.fenvitix.whitelabel.components.screens.main.MainScreenModule().new MainScreenProviders();
        // The lambdas turn the given context and list into providers for SearchParamsFactory, with
        // a RequestSearchFactory over the same context as its last provider. get() then runs this
        // chain once and returns the result.
        return pl.fenvitix.whitelabel.components.screens.main.SearchParamsFactory.create(providers, () -> context, () -> radiusValues,
                pl.fenvitix.whitelabel.components.screens.main.RequestSearchFactory.create(providers, () -> context)).get();
    }

    public interface SearchViewComponent extends ScopedActivity.ActivityComponent {
        void inject(SearchView view);

        /*
         * The names DaggerSearchComponent gives some of the activity component's getters. Each
         * canonical name below leads to the getter of this component.
         */
        org.joda.time.format.DateTimeFormatter getEventBus();

        org.joda.time.format.DateTimeFormatter getScheduler();

        pl.fenvitix.whitelabel.utils.AvatarUrls getUtils();

        pl.fenvitix.whitelabel.chat.ApiService getCache();

        pl.fenvitix.whitelabel.utils.ErrorHandler getSession();

        pl.fenvitix.whitelabel.utils.AnalyticsTracker getRouter();

        rx.subjects.BehaviorSubject<Boolean> getConnectivity();

        java.util.concurrent.atomic.AtomicBoolean getFlagA();

        java.util.concurrent.atomic.AtomicBoolean getFlagB();

        java.util.LinkedHashMap<String, String> getParamsMap();

        java.util.LinkedHashMap<String, String> getHeadersMap();

        /**
         * Each default method below answers an activity-component getter by calling one of the
         * getters above. Pairs of the same type, such as getFlagA and getFlagB or getParamsMap and
         * getHeadersMap, would still compile if swapped, so the pairing has to be kept correct by
         * hand.
         */
        @Override
        default org.joda.time.format.DateTimeFormatter getDateTimeFormatter() { return getEventBus(); }

        @Override
        default org.joda.time.format.DateTimeFormatter getDateFormatter() { return getScheduler(); }

        @Override
        default pl.fenvitix.whitelabel.utils.AvatarUrls getAvatarUrls() { return getUtils(); }

        @Override
        default pl.fenvitix.whitelabel.chat.ApiService getApiService() { return getCache(); }

        @Override
        default pl.fenvitix.whitelabel.utils.ErrorHandler getErrorHandler() { return getSession(); }

        @Override
        default pl.fenvitix.whitelabel.utils.AnalyticsTracker getAnalyticsTracker() { return getRouter(); }

        @Override
        default rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() { return getConnectivity(); }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() { return getFlagA(); }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getActiveFlag() { return getFlagB(); }

        @Override
        default java.util.LinkedHashMap<String, String> getZodiacMap() { return getParamsMap(); }

        @Override
        default java.util.LinkedHashMap<String, String> getEyeColorMap() { return getHeadersMap(); }
    }
}
