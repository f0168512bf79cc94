/*
 * Describes an empty-state item for the horizontal list by title, description and column count,
 * and turns a parent HorizontalListComponent into the child component used by EmptyView. Each
 * convert call builds that child with a new EmptyModule that reads back this item's fields.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.empty;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListItem;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen;

@ScreenLayout(R.layout.pane_horizontallist_empty)
public class EmptyComponent implements HorizontalListItem,
    Converter<HorizontalListScreen.HorizontalListComponent> {
  private final String titleText;
  private final String descriptionText;
  private final int columnCount;

  public EmptyComponent(String titleText, String descriptionText, int columnCount) {
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.columnCount = columnCount;
  }

  @Override
  public String getKey() {
    // Keyed by title alone, so two items sharing a title get the same key even when their other
    // fields differ.
    return titleText;
  }

  @Override
  public Object convert(HorizontalListScreen.HorizontalListComponent component) {
    return EmptyViewComponent.builder().horizontalListComponent(component).emptyModule(new EmptyModule()).build();
  }

  public interface EmptyViewInjector extends HorizontalListScreen.HorizontalListComponent {
    void inject(EmptyView emptyView);
  }

  /**
   * Inner, not static, so an EmptyModule can only exist through an EmptyComponent.
   */
  public class EmptyModule {
    int getColumnCount() {
      return columnCount;
    }

    EmptyComponent getEmptyComponent() {
      return EmptyComponent.this;
    }
  }
}
