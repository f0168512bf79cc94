/*
 * Holds the registration form's views and the current view model, and declares the setter that the
 * concrete binding implements. The subclass constructor passes in each view it found in the
 * inflated layout. This constructor stores each view under its layout-derived name, and ten of
 * them again under a second name, so both names refer to one view object. The subclass reads
 * mViewModel when it refreshes the views and when it writes user input back, and it checks the
 * field for null each time.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.button.MaterialButton;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import pl.fenvitix.whitelabel.components.screens.signin.register.viewmodel.RegisterViewModel;
import pl.fenvitix.whitelabel.views.HexImageView;

public abstract class RegisterBinding extends ViewDataBinding {
  public final ImageButton imageCamera;

  public final ImageButton imageFacebook;

  public final ImageButton imageGallery;

  public final ImageButton imageInstagram;

  public final HexImageView imageProfile;

  public final FrameLayout locationContainer;

  public final TextInputEditText nickname;

  public final MaterialButton submitButton;

  public final Spinner spinnerAge;

  public final Spinner spinnerSex;

  public final CheckBox termsCheckBox;

  public final TextView termsErrorView;

  /**
   * The names the presenters use for the views above; each is the same view as the field it is
   * assigned from in the constructor.
   */
  public final ImageButton cameraButton;
  public final ImageButton facebookButton;
  public final ImageButton galleryButton;
  public final ImageButton instagramButton;
  public final HexImageView avatarImage;
  public final TextInputEditText nickInput;
  public final Spinner ageSpinner;
  public final Spinner sexSpinner;
  /**
   * This name differs from termsCheckBox only in the case of one letter, yet both hold the same
   * check box, so a typo between them still compiles.
   */
  public final CheckBox termsCheckbox;
  public final TextView termsText;

  /**
   * Null until setViewModel runs; the subclass skips every read and write-back while it is null.
   */
  protected RegisterViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass may register.
   * The view arguments must keep this order: the four ImageButtons and the two Spinners share
   * types, so swapping two of them would compile and still wire the wrong view.
   */
  protected RegisterBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageCamera, ImageButton imageFacebook, ImageButton imageGallery,
      ImageButton imageInstagram, HexImageView imageProfile, FrameLayout locationContainer,
      TextInputEditText nickname, MaterialButton submitButton, Spinner spinnerAge,
      Spinner spinnerSex, CheckBox termsCheckBox, TextView termsErrorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCamera = imageCamera;
    this.imageFacebook = imageFacebook;
    this.imageGallery = imageGallery;
    this.imageInstagram = imageInstagram;
    this.imageProfile = imageProfile;
    this.locationContainer = locationContainer;
    this.nickname = nickname;
    this.submitButton = submitButton;
    this.spinnerAge = spinnerAge;
    this.spinnerSex = spinnerSex;
    this.termsCheckBox = termsCheckBox;
    this.termsErrorView = termsErrorView;
    this.cameraButton = imageCamera;
    this.facebookButton = imageFacebook;
    this.galleryButton = imageGallery;
    this.instagramButton = imageInstagram;
    this.avatarImage = imageProfile;
    this.nickInput = nickname;
    this.ageSpinner = spinnerAge;
    this.sexSpinner = spinnerSex;
    this.termsCheckbox = termsCheckBox;
    this.termsText = termsErrorView;
  }

  /**
   * Implementations store the model, register it for change callbacks and schedule a rebind.
   */
  public abstract void setViewModel(RegisterViewModel viewModel);
}
