/*
 * Describes one menu entry, made of a title, an icon resource and a click callback, and plugs it
 * into a menu through MenuItemHandler. Its view type is the layout id from SingleItemPane's
 * ScreenLayout annotation, and createView opens a scope around a new SingleItemPane. bindView
 * passes this item to the presenter of the bound SingleItemView, which reads the title, icon and
 * listener when it loads.
 */
package pl.fenvitix.whitelabel.components.panes.menu.item.single;

import android.content.Context;
import android.view.View;

import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.menu.item.MenuItemHandler;

public class SingleItem implements MenuItemHandler {

    public SingleItem(String title, int iconRes, ClickListener listener) {
        this.title = title;
        this.iconRes = iconRes;
        this.listener = listener;
    }

    private int iconRes;
    private String title;
    private ClickListener listener;

    /**
     * The view must be a SingleItemView, or the cast throws ClassCastException; the presenter only
     * keeps the reference, so later getter calls see this object's fields.
     */
    @Override
    public void bindView(View view) {
        ((SingleItemView)view).getPresenter().setItem(this);
    }

    /**
     * Returns R.layout.pane_single_item as read from the annotation on SingleItemPane, so every
     * SingleItem shares one view type.
     */
    @Override
    public int getViewType() {
        final ScreenLayout annotation = SingleItemPane.class.getAnnotation(ScreenLayout.class);
        return annotation.value();
    }

    /**
     * The scope name is SingleItemPane's class name with s appended, so each distinct s gets its
     * own scope.
     */
    @Override
    public mortar.MortarScope createView(ScreenFactory screenFactory, Context context, String s) {
        return screenFactory.createComponent(context, SingleItemPane.class.getName() + s, new SingleItemPane());
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public ClickListener getListener() {
        return listener;
    }

    /**
     * Called with no arguments each time the item's container view is clicked.
     */
    public interface ClickListener {
        void click();
    }
}
