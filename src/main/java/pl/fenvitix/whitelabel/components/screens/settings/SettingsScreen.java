/*
 * Defines the settings screen as a Flow key with the screen_settings layout and builds its
 * dependency component. convert takes the activity component and returns a SettingsComponentImpl
 * built from it and a new SettingsModule. SettingsInjector is the component's interface: it
 * injects SettingsView. Through default methods, it also answers each activity-component getter by
 * calling the matching getter under this component's own name.
 */
package pl.fenvitix.whitelabel.components.screens.settings;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.screen_settings)
public class SettingsScreen extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {
    @Override
    public Object convert(ScopedActivity.ActivityComponent parent) {
        // A new component is built on each call, each with its own SettingsModule.
        return SettingsComponentImpl.builder()
                .activityComponent(parent)
                .settingsModule(new SettingsModule())
                .build();
    }

    /**
     * Inner, non-static class, so each instance is tied to the SettingsScreen that created it.
     */
    public class SettingsModule {

    }

    public interface SettingsInjector extends ScopedActivity.ActivityComponent {
        /**
         * Fills the injected fields of SettingsView; SettingsView calls it from its constructor.
         */
        void inject(SettingsView view);

        /*
         * The names SettingsComponentImpl gives some of the activity component's getters. Each
         * canonical name below leads to the getter of this component.
         */
        java.util.LinkedHashMap<String, String> getLabelsMap();

        java.util.LinkedHashMap<String, String> getParamsMap();

        java.util.LinkedHashMap<String, String> getHeadersMap();

        java.util.concurrent.atomic.AtomicBoolean getFlagB();

        java.util.concurrent.atomic.AtomicBoolean getFlagA();

        pl.fenvitix.whitelabel.utils.TaggedLogger getUtils();

        pl.fenvitix.whitelabel.preferences.SharedCore getStorage();

        pl.fenvitix.whitelabel.utils.ErrorHandler getSessionStore();

        com.bumptech.glide.load.model.Headers getAuthHeaders();

        org.joda.time.format.DateTimeFormatter getBus();

        /**
         * For example, a caller asking for getZodiacMap receives whatever getLabelsMap returns.
         */
        @Override
        default java.util.LinkedHashMap<String, String> getZodiacMap() { return getLabelsMap(); }

        @Override
        default java.util.LinkedHashMap<String, String> getEyeColorMap() { return getParamsMap(); }

        @Override
        default java.util.LinkedHashMap<String, String> getHairColorMap() { return getHeadersMap(); }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() { return getFlagB(); }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getActiveFlag() { return getFlagA(); }

        @Override
        default pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() { return getUtils(); }

        @Override
        default pl.fenvitix.whitelabel.preferences.SharedCore getSharedCore() { return getStorage(); }

        @Override
        default pl.fenvitix.whitelabel.utils.ErrorHandler getErrorHandler() { return getSessionStore(); }

        @Override
        default com.bumptech.glide.load.model.Headers getHeadersProvider() { return getAuthHeaders(); }

        @Override
        default org.joda.time.format.DateTimeFormatter getDateFormatter() { return getBus(); }
    }
}
