/*
 * A drawer layout for the profile screen that receives its presenter by injection from the
 * ProfileComponent found through ServiceLocator for its context. On attach it binds its
 * data-binding object and attaches itself to the presenter. On detach it detaches from the
 * presenter before the parent class runs its own teardown. Edit mode skips all three steps.
 */
package pl.fenvitix.whitelabel.components.screens.profile;

import android.content.Context;
import android.util.AttributeSet;

import pl.fenvitix.whitelabel.databinding.ProfileBinding;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.views.SwipeDrawerLayout;

public class ProfileView extends SwipeDrawerLayout implements AnalyticsTracker.Screen {
  ProfilePresenter presenter;
  ProfileBinding binding;
  /**
   * Fixed name returned to callers through AnalyticsTracker.Screen.
   */
  String screenName = "Ekran Profil usera";

  public ProfileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      // Throws ClassCastException if the context's service is not a ProfileComponent.
      ProfileModule.ProfileComponent component =
          (ProfileModule.ProfileComponent) ServiceLocator.getService(context);
      component.injectProfileView(this);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!isInEditMode()) {
      binding = (ProfileBinding) android.databinding.DataBindingUtil.bind(this);
      presenter.attachView(this);
    }
  }

  @Override protected void onDetachedFromWindow() {
    if (!isInEditMode()) {
      presenter.detachView(this);
    }
    super.onDetachedFromWindow();
  }

  /**
   * Offsets of the peeking message box drawer, as SwipeDrawerLayout reports them.
   */
  public rx.Observable<Float> peekOffsets() {
    return offsetObservable();
  }

  /**
   * Makes messageBoxView the drawer that peeks over the given content view.
   */
  public void addPeekView(android.view.View contentView, android.view.View messageBoxView) {
    attachViews(contentView, messageBoxView);
  }

  @Override
  public String getScreenName() {
    return screenName;
  }
}
