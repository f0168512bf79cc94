/*
 * Declares the poke pane's scope key and builds its component from the activity component and a
 * fresh module. The injector adds ten abstract getters and maps ten of the parent interface's
 * getter names onto them through default methods. The generated component therefore implements
 * only the new names, while code typed against ActivityComponent still receives the same objects.
 * ConversationPokeView casts its context service to this interface to inject itself.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.poke;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;

@ScreenLayout(value = R.layout.pane_conversation_poke)
public class ConversationPokeComponent extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {
    /**
     * ConversationPokeView casts its context service to this interface, so the component returned
     * by convert must implement it.
     */
    public interface ConversationPokeInjector extends ScopedActivity.ActivityComponent {
        void inject(ConversationPokeView view);

        // Getter names the generated component implements, joined to the parent interface's rings.
        org.joda.time.format.DateTimeFormatter getScheduler();

        pl.fenvitix.whitelabel.utils.TaggedLogger getSettings();

        pl.fenvitix.whitelabel.preferences.SharedUser getAnalyticsConfig();

        pl.fenvitix.whitelabel.utils.AvatarUrls getUtils();

        /**
         * This flag and getFlagTwo share a type, so they are told apart only by name, and each
         * keeps its own binding.
         */
        java.util.concurrent.atomic.AtomicBoolean getFlag();

        pl.fenvitix.whitelabel.utils.ErrorHandler getRouter();

        pl.fenvitix.whitelabel.utils.AnalyticsTracker getTracker();

        java.util.concurrent.atomic.AtomicBoolean getFlagTwo();

        /**
         * This map and getHeadersMap share the type LinkedHashMap<String, String>, so, as with the
         * two flags, only their names keep them apart.
         */
        java.util.LinkedHashMap<String, String> getParamsMap();

        java.util.LinkedHashMap<String, String> getHeadersMap();

        /**
         * A caller asking for getDateFormatter gets whatever the generated component supplies for
         * getScheduler.
         */
        @Override
        default org.joda.time.format.DateTimeFormatter getDateFormatter() {
            return getScheduler();
        }

        @Override
        default pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
            return getSettings();
        }

        @Override
        default pl.fenvitix.whitelabel.preferences.SharedUser getSharedUser() {
            return getAnalyticsConfig();
        }

        @Override
        default pl.fenvitix.whitelabel.utils.AvatarUrls getAvatarUrls() {
            return getUtils();
        }

        /**
         * getEnabledFlag maps to getFlag and getActiveFlag to getFlagTwo; swapping these bodies
         * would exchange the two flags for every caller.
         */
        @Override
        default java.util.concurrent.atomic.AtomicBoolean getEnabledFlag() {
            return getFlag();
        }

        @Override
        default pl.fenvitix.whitelabel.utils.ErrorHandler getErrorHandler() {
            return getRouter();
        }

        @Override
        default pl.fenvitix.whitelabel.utils.AnalyticsTracker getAnalyticsTracker() {
            return getTracker();
        }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getActiveFlag() {
            return getFlagTwo();
        }

        /**
         * getZodiacMap maps to getParamsMap and getEyeColorMap to getHeadersMap, and this pairing
         * decides which map each caller receives.
         */
        @Override
        default java.util.LinkedHashMap<String, String> getZodiacMap() {
            return getParamsMap();
        }

        @Override
        default java.util.LinkedHashMap<String, String> getEyeColorMap() {
            return getHeadersMap();
        }
    }

    public class ConversationPokeModule {
    }

    @Override
    public Object convert(ScopedActivity.ActivityComponent parentComponent) {
        // The parent component is handed in as the activity module, and a new
        // ConversationPokeModule is made on each call.
        return ConversationPokeComponent2.builder()
                .activityModule(parentComponent)
                .pokeModule(new ConversationPokeModule())
                .build();
    }
}
