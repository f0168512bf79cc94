/*
 * Supplies the message box's ItemTouchHelper by asking MessageBoxModule to build one around a
 * presenter and a box type taken from the providers. If the module returned null, get would throw
 * NullPointerException with the given message. createItemTouchHelper always returns a new helper,
 * so each get call yields a distinct helper wrapping the presenter drawn for that call.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox;

import android.support.v7.widget.helper.ItemTouchHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemTouchHelperFactory implements Factory<ItemTouchHelper> {
  private final MessageBoxPane.MessageBoxModule module;

  private final Provider<MessageBoxPresenter> presenterProvider;

  private final Provider<Integer> boxTypeProvider;

  public ItemTouchHelperFactory(
      MessageBoxPane.MessageBoxModule module,
      Provider<MessageBoxPresenter> presenterProvider,
      Provider<Integer> boxTypeProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.boxTypeProvider = boxTypeProvider;
  }

  @Override
  public ItemTouchHelper get() {
    return Preconditions.checkNotNull(module.createItemTouchHelper(presenterProvider.get(), boxTypeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemTouchHelper> create(
      MessageBoxPane.MessageBoxModule module,
      Provider<MessageBoxPresenter> presenterProvider,
      Provider<Integer> boxTypeProvider) {
    return new ItemTouchHelperFactory(module, presenterProvider, boxTypeProvider);
  }
}
