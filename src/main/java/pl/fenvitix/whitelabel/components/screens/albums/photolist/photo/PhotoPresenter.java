/*
 * Drives one photo tile in the album selection grid. initView sizes the tile square, paints the
 * selection badge in the profile accent colours, loads the photo with Glide and turns clicks into
 * select or deselect steps. Selection state is the injected selectedIds list, keyed by photo URL,
 * together with the selectionLimit subject. Every change is announced as a SelectionChangedEvent
 * on the event bus, and this presenter subscribes to that event in onBind and refreshes its own
 * badge. setModel has to run before initView, since both the image load and the badge read the
 * model.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist.photo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.screens.albums.photolist.selection.SelectionChangedEvent;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.utils.DrawableFactory;

public class PhotoPresenter extends LifecycleComponent<PhotoView> {
    /**
     * Photo URLs in the order they were picked; a photo's index plus one is the number shown on
     * its badge.
     */
    ArrayList<String> selectedIds;
    /**
     * Its latest value is the most photos that may be picked at once. It is read synchronously
     * with getValue, so it needs a value before an unselected photo is clicked.
     */
    rx.subjects.BehaviorSubject<Integer> selectionLimit;
    EventBus eventBus;
    private PhotoViewModel model;
    private Drawable selectedDrawable;
    /**
     * Both colours are read once, when the presenter is constructed; later profile changes don't
     * reach this instance.
     */
    private final int accentColor = UserProfile.INSTANCE.getAccentColor();
    private final int darkAccentColor = UserProfile.INSTANCE.getDarkAccentColor();

    PhotoPresenter() {
    }

    @Override
    protected void onBind(mortar.MortarScope scope) {
        super.onBind(scope);
        // Tied to the scope rather than to one view load, and delivered on the main thread because
        // the handler changes views.
        addScopeSubscription(eventBus.ofType(SelectionChangedEvent.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onSelectionChanged));
    }

    private void onSelectionChanged(SelectionChangedEvent selectionChangedEvent) {
        updateSelectionIndicator();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        final PhotoView view = getView();
        Context context = view.getContext();

        updateSelectionIndicator();

        // On layout, the tile height is set to its width so the grid cell stays square.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.globalLayouts(view)
                .distinct()
                .subscribe(aVoid -> resizeToSquare(view, aVoid)));

        // Built once per presenter and reused on later initView calls, with the accent colour used
        // for both states.
        if (selectedDrawable == null) {
            int color = accentColor;
            selectedDrawable = DrawableFactory.createStateDrawable(context, R.drawable.vector_chose_photo_hex, color, color);
        }
        view.binding.container.setBackground(selectedDrawable);
        view.binding.titleView.setTextColor(darkAccentColor);

        // Cancels any earlier Glide request on this image view before the model's URL is loaded
        // into it.
        com.bumptech.glide.Glide.clear(view.binding.imageView);
        com.bumptech.glide.Glide.with(context)
            .load(model.getUrl())
            .centerCrop()
            .into(view.binding.imageView);

        // A click reads the current state, then on the main thread toggleSelection either
        // deselects and stops the item or lets it pass only when the limit leaves room, and
        // selectPhoto records the pick. onBackpressureBuffer queues fast taps instead of dropping
        // them.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view)
                .onBackpressureBuffer()
                .map(this::getSelectionState)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(this::toggleSelection)
                .subscribe(this::selectPhoto)
        );
    }


    /**
     * requestLayout is needed for the changed layout height to take effect.
     */
    private static void resizeToSquare(PhotoView view, Void aVoid) {
        view.getLayoutParams().height = view.getWidth();
        view.requestLayout();
    }

    private Boolean getSelectionState(Void aVoid) {
        return model.isSelected();
    }

    // Deselects an already selected photo; otherwise tells whether another photo may still be selected.
    private Boolean toggleSelection(Boolean selected) {
        // Deselection happens inside the filter and returns false, so selectPhoto never runs for
        // it.
        if (selected) {
            selectedIds.remove(model.getUrl());
            model.setSelected(false);
            eventBus.emit(new SelectionChangedEvent());
            return false;
        } else {
            // Example: with a limit of 3 and 2 ids held, 3 > 2 passes; with 3 held, the click is
            // ignored.
            return selectionLimit.getValue() > selectedIds.size();
        }
    }

    private void selectPhoto(Boolean aBoolean) {
        // The URL, not the id, is stored, because updateSelectionIndicator looks the photo up by
        // URL.
        selectedIds.add(model.getUrl());
        model.setSelected(true);
        eventBus.emit(new SelectionChangedEvent());
    }

    /**
     * Does nothing without a view. Example: a URL at index 0 shows "1". The badge is hidden if the
     * model is unselected or its URL is missing from the list.
     */
    public void updateSelectionIndicator() {
        PhotoView view = getView();
        if (view != null) {
            int position = selectedIds.indexOf(model.getUrl());
            if (model.isSelected()  && position > -1 ) {
                view.binding.container.setVisibility(View.VISIBLE);
                view.binding.titleView.setText(String.valueOf(position+1));
            } else {
                view.binding.container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called from PhotoViewModel.bindView to point this presenter at another photo; it doesn't
     * refresh the view by itself.
     */
    public void setModel(PhotoViewModel model) {
        this.model = model;
    }
}
