/*
 * Wraps UserProfileModule.provideSparseArray as a Dagger Factory for a SparseArrayCompat that maps
 * int keys to ProfileQuadValue entries.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.fenvitix.whitelabel.components.screens.userprofile.values.ProfileQuadValue;

public final class ProvideSparseArrayFactory implements Factory<android.support.v4.util.SparseArrayCompat<ProfileQuadValue>> {
  private final UserProfileScreen.UserProfileModule module;

  public ProvideSparseArrayFactory(UserProfileScreen.UserProfileModule module) {
    this.module = module;
  }

  @Override
  public android.support.v4.util.SparseArrayCompat<ProfileQuadValue> get() {
    // Every get yields a fresh, empty SparseArrayCompat from the shown module, so two callers
    // never share entries through this factory; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideSparseArray(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<android.support.v4.util.SparseArrayCompat<ProfileQuadValue>> create(
      UserProfileScreen.UserProfileModule module) {
    return new ProvideSparseArrayFactory(module);
  }
}
