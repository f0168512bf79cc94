/*
 * Acts as the screen key for the profile form layout: convert builds a child component from the
 * activity-level component plus a providers object bound to this pane. The provide factories read
 * that providers object for a new form-state holder per call, for this pane's age subject and for
 * the pane itself, and the presenter receives those values. The nested component interface maps
 * each parent getter onto one of its own abstract methods, so the generated component only
 * implements that one set.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.profileform;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.listitems.profileform.bindings.ProfileFormObservables;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.pane_profile_form)
public class ProfileFormPane implements Converter<ScopedActivity.ActivityComponent> {
    /**
     * Offset stream the presenter subscribes to in order to shift its sliding content; a
     * BehaviorSubject replays its latest value to each new subscriber, so an offset pushed before
     * the view loads still applies.
     */
    private final rx.subjects.BehaviorSubject<Integer> ageSubject;

    /**
     * The new subject holds no value yet, so the presenter applies no offset until something calls
     * onNext on it.
     */
    public ProfileFormPane() {
        ageSubject = rx.subjects.BehaviorSubject.create();
    }

    /**
     * Lets the caller supply the subject, so whoever keeps that reference can push offsets into
     * the presenter; passing null makes ProvideAgeSubjectFactory.get throw.
     */
    public ProfileFormPane(rx.subjects.BehaviorSubject<Integer> ageSubject) {
        this.ageSubject = ageSubject;
    }

    @Override
    public Object convert(ScopedActivity.ActivityComponent component) {
        return pl.fenvitix.whitelabel.components.panes.listitems.profileform.ProfileFormComponent.builder()
                .activityComponent(component)
                .paneProviders(new ProfileFormPaneProviders())
                .build();
    }

    /**
     * Non-static so its methods can reach the enclosing pane's ageSubject and the pane instance
     * itself.
     */
    public class ProfileFormPaneProviders {

        ProfileFormObservables createProfileSettings() {
            return new ProfileFormObservables();
        }

        rx.subjects.BehaviorSubject<Integer> provideAgeSubject() {
            return ageSubject;
        }

        ProfileFormPane outerModule() {
            return ProfileFormPane.this;
        }
    }

    public interface ProfileFormComponent extends ScopedActivity.ActivityComponent {
        void inject(ProfileFormView view);

        // Getter names the generated component implements, joined to the parent interface's rings.
        pl.fenvitix.whitelabel.network2.NetworkMonitor provideAnalytics();

        pl.fenvitix.whitelabel.utils.TaggedLogger provideUtils();

        com.bumptech.glide.load.model.Headers provideImageLoader();

        pl.fenvitix.whitelabel.utils.ErrorHandler provideNetworkMonitor();

        pl.fenvitix.whitelabel.utils.AnalyticsTracker provideLocationHelper();

        java.util.concurrent.atomic.AtomicBoolean getReadyFlag();

        java.util.LinkedHashMap<String, String> getLabelsMap();

        pl.fenvitix.whitelabel.bus.EventBus getEventBus();

        /**
         * Each default forwards a parent getter to the abstract method declared above that has the
         * same return type.
         */
        @Override
        default pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkMonitor() {
            return provideAnalytics();
        }

        @Override
        default pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
            return provideUtils();
        }

        @Override
        default com.bumptech.glide.load.model.Headers getHeadersProvider() {
            return provideImageLoader();
        }

        @Override
        default pl.fenvitix.whitelabel.utils.ErrorHandler getErrorHandler() {
            return provideNetworkMonitor();
        }

        @Override
        default pl.fenvitix.whitelabel.utils.AnalyticsTracker getAnalyticsTracker() {
            return provideLocationHelper();
        }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() {
            return getReadyFlag();
        }

        @Override
        default java.util.LinkedHashMap<String, String> getEyeColorMap() {
            return getLabelsMap();
        }

        @Override
        default pl.fenvitix.whitelabel.bus.EventBus getAnalytics() {
            return getEventBus();
        }
    }
}
