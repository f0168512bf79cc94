/*
 * Shows a fixed-size waiting dialog with a single close button and notifies the popup callback
 * when it closes. show creates and displays a new AppCompatDialog, sizes its window to 80% by 45%
 * of the screen and sets the instruction text from mode. accepted is only ever assigned false, so
 * the callback always receives false, whether the dialog closes by the button or by a back press.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.observables.PokeMatchingItem;
import pl.fenvitix.whitelabel.databinding.SecurityDialogBindingBase;

public class WaitingForPasswordDialog extends BaseDialogPresenter<PokeMatchingItem, Boolean, Dialog> {

    private Context context10;

    /**
     * 1 selects the email text and 2 the phone text; any other value leaves messageText as it was,
     * which is null on the first show.
     */
    private int mode;
    private String messageText;
    private boolean accepted;

    public WaitingForPasswordDialog(Context context, int mode) {
        super(context);
        this.context10 = context;

        this.mode = mode;
    }

    @Override
    public void show(PokeMatchingItem item, boolean animated, mortar.PopupPresenter<PokeMatchingItem, Boolean> callback) {
        super.show(item, animated, callback);

        dialog = new AppCompatDialog(context10, R.style.WL_Dialog);


        SecurityDialogBindingBase securityBinding = DataBindingUtil.inflate(LayoutInflater.from(context10), R.layout.popup_waiting_for_password, null, false);

        dialog.setContentView(securityBinding.getRoot());
        dialog.show();

        Window dialogWindow = dialog.getWindow();

        int width = (int) (context10.getResources().getDisplayMetrics().widthPixels * 0.80);
        int height = (int) (context10.getResources().getDisplayMetrics().heightPixels * 0.45);

        dialogWindow.setLayout(width, height);

        dialog.setOnDismissListener(di -> notifyDismissed(callback, di));
        securityBinding.closeButton.setOnClickListener(view -> onRejectClicked(view));

        // Outside taps are ignored; only the close button or a back press ends the dialog.
        dialog.setCanceledOnTouchOutside(false);

        if (mode == 1) {
            messageText = context10.getString(R.string.popup_waiting_for_password_email);
        } else if (mode == 2) {
            messageText = context10.getString(R.string.popup_waiting_for_password_phone);
        }

        securityBinding.waitingInstructionText.setText(messageText);


    }

    private void notifyDismissed(mortar.PopupPresenter dialogCallback, DialogInterface di) {
        // Dropped before notifying, so the presenter keeps no reference to the closed dialog.
        dialog = null;

        dialogCallback.onDismissed(accepted);
    }


    private void onRejectClicked(View view) {
        accepted = false;
        dialog.dismiss();
    }
}
