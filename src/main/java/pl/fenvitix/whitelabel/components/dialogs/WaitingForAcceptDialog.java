/*
 * Shows a fixed-size confirmation dialog with an accept button and a close button, styled from the
 * colours given to the constructor, and reports through the popup callback whether the user
 * accepted. show builds and displays a new AppCompatDialog on each call, sizes its window from the
 * screen, picks the instruction text by mode and wires both buttons. Either button sets accepted
 * and then dismisses. The dismiss listener then clears dialog and hands accepted to the callback,
 * so the flag must be set before dismiss is called.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.observables.PokeMatchingItem;
import pl.fenvitix.whitelabel.databinding.WaitingDialogBindingBase;
import pl.fenvitix.whitelabel.utils.DrawableFactory;

public class WaitingForAcceptDialog extends BaseDialogPresenter<PokeMatchingItem, Boolean, Dialog> {

    private Context context9;
    private final int highlightColor;
    private final int iconColor;
    private final int accentColor;
    private final int backgroundColor;
    /**
     * Selects the message and the height: 1 and 2 fill a shared template with different inserts,
     * and 3 uses its own text and a shorter window.
     */
    private int mode;
    private String messageText;
    /**
     * Result reported on dismiss; reset in show and written by the button handlers.
     */
    private boolean accepted;

    public WaitingForAcceptDialog(Context context, int highlightColor, int iconColor, int accentColor, int backgroundColor, int mode) {
        super(context);
        this.context9 = context;
        this.highlightColor = highlightColor;
        this.iconColor = iconColor;
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        this.mode = mode;
    }

    @Override
    public void show(PokeMatchingItem item, boolean animated, mortar.PopupPresenter<PokeMatchingItem, Boolean> callback) {
        super.show(item, animated, callback);
        // Reset so that a dismissal by back press, which passes through no button handler, reports
        // false instead of a value left from an earlier show.
        accepted = false;
        dialog = new AppCompatDialog(context9, R.style.WL_Dialog);
        WaitingDialogBindingBase securityBinding = DataBindingUtil.inflate(LayoutInflater.from(context9), R.layout.popup_waiting_for_accept, null, false);
        dialog.setContentView(securityBinding.getRoot());


        dialog.show();
        Window dialogWindow = dialog.getWindow();

        // Screen fractions are truncated to int: a 1080 px width gives 864, and a 1920 px height
        // gives 1056 here or 864 once mode 3 lowers it to 45%.
        int width = (int) (context9.getResources().getDisplayMetrics().widthPixels * 0.80);
        int height = (int) (context9.getResources().getDisplayMetrics().heightPixels * 0.55);

        // A ColorStateList takes the first state set that matches, so pressed buttons get
        // highlightColor and other enabled buttons get accentColor.
        int[][] states = {
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_enabled}
        };

        int[] colors = {
                highlightColor,
                accentColor
        };

        ColorStateList stateColorLis = new ColorStateList(states, colors);
        Drawable positiveButtonBackground = securityBinding.changeDataButton.getBackground();
        positiveButtonBackground.setState(new int[]{android.R.attr.state_pressed});
        Drawable negativeButtonBackground = securityBinding.closeButton.getBackground();
        negativeButtonBackground.setState(new int[]{android.R.attr.state_pressed});

        // RippleDrawable exists from API 21; below that the buttons keep their own backgrounds.
        if (Build.VERSION.SDK_INT >= 21) {
            ((RippleDrawable) negativeButtonBackground).setColor(stateColorLis);
            ((RippleDrawable) positiveButtonBackground).setColor(stateColorLis);
        }


        dialog.setOnDismissListener(di -> notifyDismissed(callback, di));
        securityBinding.changeDataButton.setOnClickListener(view -> onAcceptClicked(view));
        securityBinding.closeButton.setOnClickListener(view -> onRejectClicked(view));

        // Taps outside are ignored, so the dialog closes only through the buttons or a back press.
        dialog.setCanceledOnTouchOutside(false);

        // For any other mode messageText keeps its earlier value, which is null on the first show.
        if (mode == 1) {

            messageText = String.format(context9.getString(R.string.popup_waiting_for_accept_custom_text), context9.getString(R.string.popup_waiting_for_accept_email));


        } else if (mode == 2) {


            messageText = String.format(context9.getString(R.string.popup_waiting_for_accept_custom_text), context9.getString(R.string.popup_waiting_for_accept_phone));


        } else if (mode == 3) {


            messageText = context9.getString(R.string.popup_waiting_for_accept_password);

            height = (int) (context9.getResources().getDisplayMetrics().heightPixels * 0.45);


        }

        // Applied after the mode branch so that mode 3's reduced height takes effect.
        dialogWindow.setLayout(width, height); //set layout

        securityBinding.waitingInstructionText.setText(messageText);

        securityBinding.securityImage.setImageDrawable(DrawableFactory.createStateDrawable(context9, R.drawable.vector_properties_recovery_ico, iconColor, highlightColor));
        securityBinding.waitingInstructionText.setTextColor(highlightColor);
        securityBinding.closeButton.setTextColor(highlightColor);
        securityBinding.changeDataButton.setTextColor(accentColor);
        securityBinding.getRoot().setBackgroundColor(backgroundColor);


    }

    private void notifyDismissed(mortar.PopupPresenter dialogCallback, DialogInterface di) {
        // Cleared before the callback runs, so the presenter no longer refers to the closed
        // dialog.
        dialog = null;

        dialogCallback.onDismissed(accepted);

    }

    private void onAcceptClicked(View view) {
        accepted = true;
        dialog.dismiss();


    }

    private void onRejectClicked(View view) {
        accepted = false;
        dialog.dismiss();

    }
}
