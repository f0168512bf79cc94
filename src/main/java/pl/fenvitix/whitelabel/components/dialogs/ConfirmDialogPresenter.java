/*
 * Shows a yes/no dialog with an optional title and message, then reports through the popup
 * callback whether the OK button closed it. show builds the dialog and wires the buttons. Each
 * button only sets the confirmed flag and dismisses. The dismiss listener is the one place that
 * clears the dialog field and reports the flag, so closing the dialog any other way reports false.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import mortar.PopupPresenter;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.observables.PokeMatchingItem;
import pl.fenvitix.whitelabel.databinding.ButtonsDialogBaseBinding;

public class ConfirmDialogPresenter extends BaseDialogPresenter< PokeMatchingItem, Boolean, Dialog> {

    private Context context;
    private String title;
    private String message;
    private boolean confirmed;

    public ConfirmDialogPresenter(Context context, String title, String message) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
    }

    @Override
    public void show(PokeMatchingItem data, boolean isTablet, final PopupPresenter< PokeMatchingItem, Boolean> callback) {
        // The base show throws while a dialog is still held, so calling show again before the
        // dismiss listener has run fails.
        super.show(data, isTablet, callback);
        // Reset on each run, so a dialog closed without pressing OK reports false even after an
        // earlier run was confirmed.
        confirmed = false;
        dialog = new android.support.v7.app.AppCompatDialog(context, R.style.WL_Dialog);
        ButtonsDialogBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_custom_alert, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        ConfirmDialogPresenter this_ = this;
        dialog.setOnDismissListener((di) -> this_.onDismiss(callback, di));
        binding.okButton.setOnClickListener((v) -> this_.onConfirm(v));
        binding.cancelButton.setOnClickListener((v) -> this_.onCancel(v));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams barams = new WindowManager.LayoutParams();
        barams.copyFrom(window.getAttributes());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The dialog takes 95% of the screen width, truncated to whole pixels: a screen 1080 px
        // wide gives 1026 px.
        barams.width = (int) ((metrics.widthPixels) * 0.95);
        barams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(barams);
        // An empty or null title leaves the title view as the layout defines it; the same holds
        // for the message below.
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            binding.messageText.setVisibility(View.VISIBLE);
            binding.messageText.setText(message);
        }
    }

    private void onDismiss(PopupPresenter callback, DialogInterface di) {
        dialog = null;
        callback.onDismissed(confirmed);
    }

    private void onConfirm(View v) {
        confirmed = true;
        dialog.dismiss();
    }

    private void onCancel(View v) {
        confirmed = false;
        dialog.dismiss();
    }
}
