/*
 * Flow key that sits above UserProfileScreen as its parent and turns the activity-level component
 * into the component the screen builds on. Its interface UserProfileScreenComponent extends the
 * activity component and adds only default methods, so it declares no abstract methods of its own.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile;

import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.adapters.Marker;

public class UserProfileScreenController extends flow.ClassKey implements Converter<UserProfileActivity.UserProfileComponent>, Marker {

    @Override
    public Object convert(UserProfileActivity.UserProfileComponent component) {
        // Supplies a new, empty UserProfileScreenModule together with the activity component on
        // every conversion.
        return UserProfileComponent.builder()
                .userProfileComponent(component)
                .module(new UserProfileScreenModule())
                .build();
    }

    /**
     * Has no members. Because it is an inner class, an instance needs an enclosing controller,
     * which convert provides.
     */
    public class UserProfileScreenModule {

    }

    public interface UserProfileScreenComponent extends UserProfileActivity.UserProfileComponent {

        // Names the user profile screen component (DaggerUserProfileComponent) calls its parent's
        // getters by; each forwards to the canonical getter of App/ActivityComponent.
        default pl.fenvitix.whitelabel.bus.EventBus getEventBus() { return getSessionComponent(); }
        default org.joda.time.format.DateTimeFormatter getIoScheduler() { return getDateTimeFormatter(); }
        default com.bumptech.glide.load.model.Headers getAuthHeaders() { return getHeadersProvider(); }
        default java.util.concurrent.atomic.AtomicBoolean getFirstFlag() { return getEnabledFlag(); }
        default java.util.concurrent.atomic.AtomicBoolean getSecondFlag() { return getDisabledFlag(); }
        default pl.fenvitix.whitelabel.bus.EventBus getSecondEventBus() { return getAnalytics(); }
        default pl.fenvitix.whitelabel.activity.userprofile.UserProfilePresenter getUserProfileActivityPresenter() { return getPresenter4(); }

    }
}
