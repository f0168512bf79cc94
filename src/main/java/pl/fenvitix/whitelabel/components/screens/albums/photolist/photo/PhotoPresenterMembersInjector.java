/*
 * Field setters that let injection code outside PhotoPresenter fill its package-private selection
 * list, limit subject and event bus after construction; each one only assigns, with no null check.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist.photo;

import java.util.ArrayList;

import pl.fenvitix.whitelabel.bus.EventBus;

public final class PhotoPresenterMembersInjector {
  public static void setSelectedIds(PhotoPresenter presenter, ArrayList<String> selectedIds) {
    presenter.selectedIds =selectedIds;
  }

  public static void setSelectionLimit(PhotoPresenter presenter,
      rx.subjects.BehaviorSubject<Integer> selectionLimit) {
    presenter.selectionLimit =selectionLimit;
  }

  public static void setEventBus(PhotoPresenter presenter, EventBus eventBus) {
    presenter.eventBus =eventBus;
  }
}
