/*
 * Converts a ProfileActivity.ActivityComponent into the profile screen's component, built with
 * that parent and a new ProfileProviders, and tags the module with the profile screen layout.
 * ProfileProviders makes a new object on each call: empty collections, subjects, a transformer, an
 * evaluator, an interpolator, the constant 3, a menu adapter, and a view model filled from string
 * arrays in the context's resources. ProfileComponent and DI declare what the built component
 * exposes. DI adds default methods that forward to existing getters under other names.
 */
package pl.fenvitix.whitelabel.components.screens.profile;

import android.animation.ArgbEvaluator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;
import pl.fenvitix.whitelabel.components.screens.profile.data.ProfileDetails;
import pl.fenvitix.whitelabel.models.mint.ProfileViewModel;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.utils.PageTransformer;

@ScreenLayout(R.layout.screen_profile)
public class ProfileModule implements Converter<ProfileActivity.ActivityComponent> {

  @Override
  public Object convert(ProfileActivity.ActivityComponent parent) {
    // ProfileProviders is an inner class, so the instance created in this chain is bound to this
    // module; each convert call makes a new one.
    return pl.fenvitix.whitelabel.components.screens.profile.ProfileComponent.builder()
        .activityComponent(parent)
        .providers(new ProfileProviders())
        .build();
  }

  public class ProfileProviders {
    List<Object> provideMessages() {
      return new LinkedList<>();
    }

    ViewPager.PageTransformer provideViewPagerListener() {
      return new PageTransformer();
    }

    TypeEvaluator provideEvaluator() {
      return new ArgbEvaluator();
    }

    TimeInterpolator provideInterpolator() {
      return new AccelerateDecelerateInterpolator();
    }

    Map<String, ProfileDetails> provideProfileItems() {
      return new HashMap<>();
    }

    /**
     * Reads eleven string arrays and passes them in key/value order; the marital keys are followed
     * by two value arrays, male then female. All are String[], so a swapped pair would still
     * compile.
     */
    ProfileViewModel provideProfileViewModel(Context context) {
      Resources resources = context.getResources();
      return new ProfileViewModel(
          resources.getStringArray(R.array.eye_keys),
          resources.getStringArray(R.array.eye_values),
          resources.getStringArray(R.array.hair_keys),
          resources.getStringArray(R.array.hair_values),
          resources.getStringArray(R.array.zodiac_keys),
          resources.getStringArray(R.array.zodiac_values),
          resources.getStringArray(R.array.marital_keys),
          resources.getStringArray(R.array.marital_value_male),
          resources.getStringArray(R.array.marital_value_female),
          resources.getStringArray(R.array.relations_keys),
          resources.getStringArray(R.array.relations_values));
    }

    /**
     * Created without a value, so subscribers receive nothing until the first onNext.
     */
    rx.subjects.BehaviorSubject<UserInfo> provideUserInfoSubject() {
      return rx.subjects.BehaviorSubject.create();
    }

    /**
     * Seeded with true, so each new subscriber at once receives the latest value, which is true
     * until something else is emitted.
     */
    rx.subjects.BehaviorSubject<Boolean> provideFlagSubject() {
      return rx.subjects.BehaviorSubject.create(true);
    }

    Integer provideMaxIndex() {
      return 3;
    }

    MenuAdapter provideMenuPane(ScreenFactory screenFactory) {
      return new MenuAdapter(screenFactory);
    }
  }

  public interface ProfileComponent extends ProfileActivity.ActivityComponent {

    void injectProfileView(ProfileView profileView);

    ProfilePresenter getScreenProfilePresenter();

    /**
     * Default alias for getScreenProfilePresenter.
     */
    default ProfilePresenter profileScreenPresenter() {
      return getScreenProfilePresenter();
    }

    rx.subjects.BehaviorSubject<UserInfo> userInfoSubject();

    rx.subjects.BehaviorSubject<Boolean> flagSubject();
  }

  /**
   * The profile component as the image pane component (panes/image) reads its parent: with the
   * profile activity's bindings, and under the getter names that component calls.
   */
  public interface DI extends ProfileComponent, ProfileActivity.ProfileActivityComponent {

    /**
     * Returns the activity-level presenter from the activity.profile package, unlike
     * profileViewPresenter below, which returns this screen's presenter.
     */
    default pl.fenvitix.whitelabel.activity.profile.ProfilePresenter profilePresenter() {
      return presenter();
    }

    default ProfilePresenter profileViewPresenter() {
      return getScreenProfilePresenter();
    }

    /**
     * Returns the DateTimeFormatter from getDateTimeFormatter.
     */
    default org.joda.time.format.DateTimeFormatter ioScheduler() {
      return getDateTimeFormatter();
    }

    default pl.fenvitix.whitelabel.utils.TaggedLogger logger() {
      return getLogger();
    }

    default pl.fenvitix.whitelabel.adapters.TreeNavigator navigator() {
      return getNavigator();
    }
  }
}
