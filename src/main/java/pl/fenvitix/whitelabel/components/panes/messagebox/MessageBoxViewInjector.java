/*
 * Assigns the touch helper, presenter and box type fields of MessageBoxView. The set methods write
 * the fields, and each inject method only forwards to its set twin, so both names have the same
 * effect and each field is written in one place.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox;

import android.support.v7.widget.helper.ItemTouchHelper;

public final class MessageBoxViewInjector {

  public static void setItemTouchHelper(MessageBoxView instance, ItemTouchHelper itemTouchHelper) {
    instance.itemTouchHelper = itemTouchHelper;
  }

  public static void setPresenter(MessageBoxView instance, MessageBoxPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setBoxType(MessageBoxView instance, int boxType) {
    instance.boxType = boxType;
  }

  // Names DaggerMessageBoxComponent injects the view under.
  public static void injectPresenter(MessageBoxView instance, MessageBoxPresenter presenter) {
    setPresenter(instance, presenter);
  }

  public static void injectBoxType(MessageBoxView instance, int boxType) {
    setBoxType(instance, boxType);
  }

  public static void injectItemTouchHelper(MessageBoxView instance, ItemTouchHelper itemTouchHelper) {
    setItemTouchHelper(instance, itemTouchHelper);
  }
}
