package pl.fenvitix.whitelabel.components.screens.verticallist;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.WindowManager;

import java.util.LinkedList;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.components.screens.verticallist.viewmodel.VerticalListItemViewModel;
import pl.fenvitix.whitelabel.models.data.HexViewParameters;
import pl.fenvitix.whitelabel.models.data.UserProfile;

/**
 * Ties this screen module to the screen_user_vertical_list layout.
 */
@ScreenLayout(R.layout.screen_user_vertical_list)
public class VerticalUserListModule extends flow.ClassKey implements Converter<MainScreenModule.MainScreenInjector> {


  public VerticalUserListModule() {
  }

  @Override
  public Object convert(final MainScreenModule.MainScreenInjector injector) {
    return VerticalUserListComponentImpl.builder()
        .mainComponent(injector)
        .module(new VerticalUserListProviders())
        .build();
  }


  /**
   * Inner, not static: each instance keeps a reference to its enclosing VerticalUserListModule.
   */
  public class VerticalUserListProviders {

    /**
     * Returns a new, empty, mutable list on every call.
     */
    List<ScreenItem> provideItems() {
      return new LinkedList<>();
    }


    Point provideDisplaySize(final Context context) {
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      Display display = wm.getDefaultDisplay();
      Point size = new Point();
      // Size in pixels, following the current rotation.
      display.getSize(size);
      return size;
    }

    HexViewParameters provideHexViewParameters(final Point displaySize, final Context context) {
      // Rounded up: a 1080 px width with a 200 px dimension gives 6 per row. A zero
      // dimension gives Integer.MAX_VALUE.
      int hexInRow = (int) Math.ceil((float) displaySize.x / context.getResources().getDimensionPixelOffset(R.dimen.hex_max_width));
      // At least three per row, even on narrow screens.
      if (hexInRow < 3) {
        hexInRow = 3;
      }
      // For example, 1080 / 6 = 180.
      final int hexWidth = displaySize.x / hexInRow;
      // hex height derived from its width and cos(30 degrees)
      final int hexHeight = (int) (hexWidth / Math.cos(0.5235987755982988));
      // Each row is counted as three quarters of hexHeight, hence y * 4 / (h * 3). A 1920 px
      // height with h = 207 gives ceil(7680 / 621) = 13.
      final int rows = (int) Math.ceil((float) (displaySize.y << 2) / (hexHeight * 3));
      return new HexViewParameters(hexWidth, hexHeight, hexInRow, rows);
    }

    SpacingItemDecoration provideItemDecoration(final HexViewParameters parameters) {
      // Negative spacing pulls each item up by a quarter hex height; h = 207 gives -51, which
      // matches the three-quarter row step above.
      return new SpacingItemDecoration(0, -parameters.getHexH() / 4);
    }

    RecyclerView.LayoutManager provideLayoutManager(final Context context) {
      return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    VerticalListItemViewModel provideAdapterParams() {
      final int backgroundColor = UserProfile.INSTANCE.getBackgroundColor();
      final int accentColor = UserProfile.INSTANCE.getAccentColor();
      // The constructor takes accent first, then background; the colors are read from
      // UserProfile.INSTANCE on every call.
      return new VerticalListItemViewModel(accentColor, backgroundColor);
    }

  }

  public interface VerticalUserListComponent extends MainScreenModule.MainScreenInjector {

    /**
     * This is what VerticalUserListView calls from its constructor.
     */
    void inject(final VerticalUserListView androidView);
  }
}
