/*
 * Defines the registration screen. It builds the screen's component on top of the activity
 * component and holds the methods that create the spinner options, the default selection, the
 * spinner adapter, the photo path, the Facebook callback manager and the colors. Provider classes
 * in this package, such as SelectionProvider and AgeOptionsProvider, call these methods.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register;

import android.content.Context;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.widget.ArrayAdapter;

import com.facebook.CallbackManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.ScreenTitle;
import pl.fenvitix.whitelabel.components.screens.signin.register.adapter.SpinnerAdapter;
import pl.fenvitix.whitelabel.components.screens.signin.register.viewmodel.RegisterViewModel;
import pl.fenvitix.whitelabel.models.mint.SpinnerItem;

/**
 * Attaches the layout resource and the title string resource to this screen type.
 */
@ScreenLayout(R.layout.screen_sign_in_register)
@ScreenTitle(titleId = R.string.tab_register_screen)
public class RegisterScreen implements Converter<ScopedActivity.ActivityComponent> {

  /**
   * Builds a new component on each call, each with a fresh RegisterProviders; the fully qualified
   * name selects the package-level RegisterComponent type, not the nested interface below that has
   * the same simple name.
   */
  @Override public Object convert(ScopedActivity.ActivityComponent parentComponent) {
    return pl.fenvitix.whitelabel.components.screens.signin.register.RegisterComponent.builder()
        .initialize(parentComponent)
        .registerProviders(new RegisterProviders())
        .build();
  }

  public interface RegisterComponent extends ScopedActivity.ActivityComponent {

    void inject(RegisterView registerView);
  }

  public class RegisterProviders {

    List<SpinnerItem> buildSexOptions(Context appContext) {
      List<SpinnerItem> options = new ArrayList<>();
      // Pairs a null value with the default label; buildSelection picks this entry at index 0.
      options.add(new SpinnerItem(null, appContext.getString(R.string.register_sex_default)));
      options.add(
          new SpinnerItem("FEMALE", appContext.getString(R.string.register_sex_female)));
      options.add(
          new SpinnerItem("MALE", appContext.getString(R.string.register_sex_male)));
      return options;
    }

    List<SpinnerItem> buildAgeOptions() {
      List<SpinnerItem> options = new ArrayList<>();
      options.add(new SpinnerItem(null, "")); // empty, default item
      // Adds the ages 18 through 99; the bound 100 is exclusive, so 82 entries follow the
      // placeholder.
      for (int i = 18; i < 100; i++) {
        options.add(new SpinnerItem(String.valueOf(i), String.valueOf(i)));
      }
      return options;
    }

    RegisterViewModel buildSelection(List<SpinnerItem> sexOptions,
        List<SpinnerItem> ageOptions) {
      SpinnerItem sex = sexOptions.get(0);
      // Index 7 holds age 24, since index 0 is the placeholder and index 1 is 18. The lists need
      // at least 1 and 8 items, or get throws IndexOutOfBoundsException.
      SpinnerItem age = ageOptions.get(7);
      return new RegisterViewModel(sex, age);
    }

    ArrayAdapter<SpinnerItem> buildSpinnerAdapter(ActivityHolder activityHolder) {
      SpinnerAdapter spinnerAdapter = new SpinnerAdapter(activityHolder.getActivityRef(),
          android.R.layout.simple_spinner_item);
      spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      return spinnerAdapter;
    }

    File createPhotoFile() {
      File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
      // Each call returns a File for the same fixed path under the public DCIM directory;
      // constructing it does not create the file.
      return new File(path, "CzaterTemp.jpg");
    }

    CallbackManager createFacebookCallbackManager(Context appContext) {
      com.facebook.FacebookSdk.sdkInitialize(appContext);
      return CallbackManager.Factory.create();
    }

    int[] buildColors(Context appContext) {
      return new int[] { ContextCompat.getColor(appContext, R.color.sign_in_primary_text),
          ContextCompat.getColor(appContext, R.color.sign_in_primary_text),
          ContextCompat.getColor(appContext, R.color.sign_in_primary) };
    }
  }
}
