/*
 * Declares the Flow key for the VIP screen, linked to the screen_vip layout through its
 * annotation. convert builds a VipComponent from the activity's component, and VipView later uses
 * that component to inject itself. The component's default methods map the parent interface's
 * getter names onto the getters declared here.
 */
package pl.fenvitix.whitelabel.components.screens.vip;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.screen_vip)
public class VipScreen extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {

    @Override
    public Object convert(ScopedActivity.ActivityComponent componentFactory) {
        return pl.fenvitix.whitelabel.components.screens.vip.VipComponent.builder()
                .activityComponent(componentFactory)
                .vipModule(new VipModule())
                .build();
    }

    /**
     * Declares no members, so it contributes no bindings of its own.
     */
    public class VipModule {
    }

    public interface VipComponent extends ScopedActivity.ActivityComponent {
        /**
         * Called from VipView's constructor to fill its presenter field.
         */
        void inject(VipView targetView);

        /*
         * The names the VipComponent class gives some of the activity component's getters. Each
         * canonical name below leads to the getter of this component.
         */
        pl.fenvitix.whitelabel.bus.EventBus getEventBus();

        io.realm.Realm provideRealm();

        java.util.concurrent.atomic.AtomicBoolean getReadyFlag();

        java.util.concurrent.atomic.AtomicBoolean getVisibleFlag();

        java.util.concurrent.atomic.AtomicBoolean getRunningFlag();

        @Override
        default pl.fenvitix.whitelabel.bus.EventBus getSessionComponent() { return getEventBus(); }

        @Override
        default io.realm.Realm getRealmConfig() { return provideRealm(); }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getEnabledFlag() { return getReadyFlag(); }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() { return getVisibleFlag(); }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getActiveFlag() { return getRunningFlag(); }
    }

}
