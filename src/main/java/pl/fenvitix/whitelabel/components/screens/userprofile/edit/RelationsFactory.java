/*
 * Supplies the relation form model. Each get() resolves a Context from its provider and passes it
 * to EditProfileModule.createRelations. If the module returns null, get() throws a
 * NullPointerException instead of returning. create() builds the same factory from the same two
 * arguments.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.edit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.components.screens.userprofile.edit.EditProfileComponent.EditProfileModule;
import pl.fenvitix.whitelabel.components.screens.userprofile.edit.form.ProfileEditViewModel;

public final class RelationsFactory implements Factory<ProfileEditViewModel> {
  private final EditProfileModule module;

  /**
   * Not resolved in the constructor. Each get() asks it for a Context.
   */
  private final Provider<Context> contextProvider;

  public RelationsFactory(EditProfileModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileEditViewModel get() {
    // Every call builds a new ProfileEditViewModel from the current context's resource arrays.
    return Preconditions.checkNotNull(module.createRelations(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileEditViewModel> create(EditProfileModule module,
      Provider<Context> contextProvider) {
    return new RelationsFactory(module, contextProvider);
  }
}
