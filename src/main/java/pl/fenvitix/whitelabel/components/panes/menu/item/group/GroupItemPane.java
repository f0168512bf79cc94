/*
 * Declares a screen key that names its layout through an annotation and, via convert, builds the
 * pane's dependency component from the enclosing activity component plus a fresh module. The
 * injector interface fills the parent's getters by forwarding each one to a differently named
 * getter that the generated component implements, and it lets a GroupItemView be injected from it.
 */
package pl.fenvitix.whitelabel.components.panes.menu.item.group;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(value = R.layout.pane_group_item)
public class GroupItemPane extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {

    /**
     * An empty non-static inner class, so each instance keeps a reference to the pane that created
     * it in convert.
     */
    public class GroupItemModule {
    }

    public interface GroupItemInjector extends ScopedActivity.ActivityComponent {
        void inject(GroupItemView view);

        // Getter names the generated component implements, joined to the parent interface's rings.
        pl.fenvitix.whitelabel.network2.NetworkMonitor getConnectivity();

        org.joda.time.format.DateTimeFormatter getStorage();

        org.joda.time.format.DateTimeFormatter getCache();

        pl.fenvitix.whitelabel.utils.AnalyticsTracker getTracker();

        @Override
        default pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkMonitor() {
            return getConnectivity();
        }

        /**
         * Both formatter overrides return the same type, so crossing getStorage and getCache here
         * would compile yet hand callers the other formatter.
         */
        @Override
        default org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
            return getStorage();
        }

        @Override
        default org.joda.time.format.DateTimeFormatter getDateFormatter() {
            return getCache();
        }

        @Override
        default pl.fenvitix.whitelabel.utils.AnalyticsTracker getAnalyticsTracker() {
            return getTracker();
        }
    }

    // Builds the pane's component on top of the parent activity component.
    @Override
    public Object convert(ScopedActivity.ActivityComponent parent) {
        return MenuGroupComponent.builder().setActivityModule(parent).setModule(new GroupItemModule()).build();
    }
}
