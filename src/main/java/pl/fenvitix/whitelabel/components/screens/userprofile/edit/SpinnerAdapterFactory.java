/*
 * Supplies spinner adapters. Each get() resolves an ActivityHolder and calls
 * EditProfileModule.createSpinnerAdapter with it. If the module returns null, get() throws a
 * NullPointerException.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.edit;

import android.widget.ArrayAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.components.screens.userprofile.edit.EditProfileComponent.EditProfileModule;
import pl.fenvitix.whitelabel.models.mint.SpinnerItem;

public final class SpinnerAdapterFactory implements Factory<ArrayAdapter<SpinnerItem>> {
  private final EditProfileModule module;

  private final Provider<ActivityHolder> activityProvider;

  public SpinnerAdapterFactory(EditProfileModule module, Provider<ActivityHolder> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ArrayAdapter<SpinnerItem> get() {
    // Every call returns a new, empty adapter tied to the holder's current activity, so adapters
    // are never shared between calls.
    return Preconditions.checkNotNull(module.createSpinnerAdapter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArrayAdapter<SpinnerItem>> create(EditProfileModule module,
      Provider<ActivityHolder> activityProvider) {
    return new SpinnerAdapterFactory(module, activityProvider);
  }
}
