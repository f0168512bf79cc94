/*
 * Shows a full-width dialog with one action button, styled from ARGB colors passed to the
 * constructor, and reports whether that button was pressed. showDialog resets the flag, inflates
 * and shows the dialog, widens its window, then applies the text, button and background colors. A
 * button click sets the flag and dismisses. The dismiss listener clears the dialog reference and
 * passes the flag to the popup presenter. No dependencies are injected; everything comes through
 * the constructor.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.observables.PokeMatchingItem;
import pl.fenvitix.whitelabel.databinding.ActionBaseBinding;
import pl.fenvitix.whitelabel.utils.DrawableFactory;

public class PhotoVipDialog extends BaseDialogPresenter<PokeMatchingItem, Boolean, Dialog> {

    private boolean photoSelected;
    private final Context dialogContext;
    /**
     * The four colors are ARGB ints passed straight to setTextColor, setBackgroundColor and
     * DrawableFactory, not resource ids.
     */
    private final int textColor;
    private final int accentColor;
    private final int buttonTextColor;
    private final int backgroundColor;

    public PhotoVipDialog(Context context,
                          int textColor,
                          int accentColor,
                          int buttonTextColor,
                          int backgroundColor) {
        super(context);

        dialogContext = context;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.buttonTextColor = buttonTextColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void showDialog(final PokeMatchingItem matchingItem, boolean hasFocus, final mortar.PopupPresenter<PokeMatchingItem, Boolean> dialogDismissed) {
        super.showDialog(matchingItem, hasFocus, dialogDismissed);
        // Reset on every showing. Closing without pressing the button then reports false.
        photoSelected = false;
        dialog = new AppCompatDialog(dialogContext, R.style.WL_Dialog);

        final ActionBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.popup_photo_vip, null, false);

        dialog.setContentView(binding.getRoot());
        dialog.show();

        // Copies the existing window attributes so that only the width is changed to match the
        // parent.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        dialog.setOnDismissListener(dialogInterface -> onDismiss(dialogDismissed, dialogInterface));

        binding.actionButton.setOnClickListener(this::onPhotoClick);

        binding.text1View.setTextColor(textColor);
        binding.text2View.setTextColor(textColor);

        binding.actionButton.setTextColor(buttonTextColor);

        final float cornerRadius = dialogContext.getResources().getDimension(R.dimen.button_corner_radius);
        // The corner radius comes from a dimension resource. The remaining arguments are
        // Color.TRANSPARENT, then textColor twice and accentColor twice. DrawableFactory decides
        // which state each color applies to.
        binding.actionButton.setBackground(DrawableFactory.createStrokedStateDrawable(
                cornerRadius, Color.TRANSPARENT, textColor, textColor, accentColor, accentColor)
        );

        // The root view is colored directly, after the dialog is already showing.
        binding.getRoot().setBackgroundColor(backgroundColor);
    }

    private void onDismiss(mortar.PopupPresenter<PokeMatchingItem, Boolean> dialogDismissed, DialogInterface di) {
        // Clears the reference before reporting, so any later use of the dialog field sees null.
        dialog = null;
        dialogDismissed.onDismissed(photoSelected);
    }

    private void onPhotoClick(View view) {
        // Set before dismiss, because dismissing leads to onDismiss, which passes this flag on.
        photoSelected = true;
        dialog.dismiss();
    }
}
