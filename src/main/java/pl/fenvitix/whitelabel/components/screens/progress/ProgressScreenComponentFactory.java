/*
 * Turns an activity component into the progress screen's component and declares that component's
 * interface. convert runs the ProgressComponentImpl builder with the given activity component and
 * a new ProgressModule. ProgressComponent adds inject(ProgressView) to ActivityComponent, and its
 * default methods let the activity component's getter names fall through to the names
 * ProgressComponentImpl implements.
 */
package pl.fenvitix.whitelabel.components.screens.progress;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;

@ScreenLayout(R.layout.screen_progress)
public class ProgressScreenComponentFactory implements Converter<ActivityComponent> {

    /**
     * Each call builds a new component; a null activityComponent throws NullPointerException in
     * activityModule before build runs.
     */
    @Override
    public Object convert(ActivityComponent activityComponent) {
        return ProgressComponentImpl.builder()
                .activityModule(activityComponent)
                .progressModule(new ProgressModule())
                .build();
    }

    /**
     * An inner class, so new ProgressModule() in convert binds it to this factory; it has no
     * members.
     */
    public class ProgressModule {

    }

    public interface ProgressComponent extends ActivityComponent {

        void inject(ProgressView view);

        /*
         * The names ProgressComponentImpl gives some of the activity component's getters. Each
         * canonical name below leads to the getter of this component.
         */
        org.joda.time.format.DateTimeFormatter getEventBus();

        pl.fenvitix.whitelabel.utils.TaggedLogger getUtils();

        java.util.concurrent.atomic.AtomicBoolean getLoadingFlag();

        java.util.concurrent.atomic.AtomicBoolean getFlagTwo();

        java.util.LinkedHashMap<String, String> getCacheMap();

        java.util.LinkedHashMap<String, String> getParamsMap();

        java.util.LinkedHashMap<String, String> getHeadersMap();

        /**
         * For example, getDateTimeFormatter on a built component runs getEventBus, then
         * Parent.getEventBus, then the parent's getDateTimeFormatter.
         */
        @Override
        default org.joda.time.format.DateTimeFormatter getDateTimeFormatter() { return getEventBus(); }

        @Override
        default pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() { return getUtils(); }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getEnabledFlag() { return getLoadingFlag(); }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getActiveFlag() { return getFlagTwo(); }

        @Override
        default java.util.LinkedHashMap<String, String> getZodiacMap() { return getCacheMap(); }

        @Override
        default java.util.LinkedHashMap<String, String> getEyeColorMap() { return getParamsMap(); }

        @Override
        default java.util.LinkedHashMap<String, String> getHairColorMap() { return getHeadersMap(); }
    }
}
