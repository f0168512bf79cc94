/*
 * Item model for one photo in a screen-driven list. It holds the photo's id and URL plus a mutable
 * selected flag, maps itself to the PhotoScreen layout and child scope, and hands itself to the
 * tile presenter when bound. Equality and hash both include the selected flag, so toggling
 * selection changes both.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist.photo;

import android.content.Context;
import android.view.View;

import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.components.ScreenLayout;

public class PhotoViewModel extends android.databinding.BaseObservable implements ScreenItem {
    private final String id;
    private final String url;
    /**
     * Set by PhotoPresenter when the photo is picked or dropped.
     */
    private boolean selected = false;

    public PhotoViewModel(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getViewType() {
        // The view type is the layout resource id from PhotoScreen's annotation, so all photos
        // share one view type.
        return PhotoScreen.class.getAnnotation(ScreenLayout.class).value();
    }

    @Override
    public mortar.MortarScope createPane(ScreenFactory factory, Context context, String route) {
        // The key passed is PhotoScreen's class name with the route appended.
        return factory.createComponent(context, PhotoScreen.class.getName() + route, new PhotoScreen());
    }

    @Override
    public void bindView(View view) {
        ((PhotoView) view).getPresenter().setModel(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhotoViewModel)) return false;

        PhotoViewModel that = (PhotoViewModel) o;

        // Because selected is compared, the same photo before and after a tap is not equal.
        if (selected != that.selected) return false;
        if (!id.equals(that.id)) return false;
        return url.equals(that.url);

    }

    @Override
    public int hashCode() {
        // Example: with id hash h1, URL hash h2 and selected true, the result is (31*h1 + h2)*31 +
        // 1, wrapping on int overflow.
        int result = id.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }
}
