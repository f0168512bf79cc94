package pl.fenvitix.whitelabel.components.screens.vip;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.screen_vip)
public class VipScreen extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {

    @Override
    public Object convert(ScopedActivity.ActivityComponent componentFactory) {
        return DaggerVipScreen_VipComponent.builder()
                .activityComponent(componentFactory)
                .vipModule(new VipModule())
                .build();
    }

    public class VipModule {
    }

    /**
     * VipView is the only injection target of this component.
     */
    public interface VipComponent extends ScopedActivity.ActivityComponent {
        void inject(VipView targetView);
    }

}
