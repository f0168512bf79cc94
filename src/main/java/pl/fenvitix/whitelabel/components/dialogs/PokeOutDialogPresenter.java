/*
 * Shows a full-screen translucent dialog and reports through the popup callback whether its check
 * button closed it. The activity component fills the fields in the constructor. show wires two
 * click streams into the injected subscription group, and the dismiss listener reports the
 * confirmed flag. A tap on the dialog layout closes the dialog without setting the flag.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.WindowManager;

import mortar.PopupPresenter;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.observables.PokeMatchingItem;
import pl.fenvitix.whitelabel.databinding.CheckBaseBinding;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public class PokeOutDialogPresenter extends BaseDialogPresenter< PokeMatchingItem, Boolean, Dialog> {

    rx.subscriptions.CompositeSubscription scopeSubscriptions;
    AnalyticsTracker analytics;
    ErrorHandler settings;
    private Context context;
    private String token;
    private boolean confirmed;

    public PokeOutDialogPresenter(Context context, String token) {
        super(context);
        this.context = context;
        this.token = token;
        ( (ScopedActivity.ActivityComponent) ServiceLocator.getService(context)).inject(this);
    }

    @Override
    public void show(PokeMatchingItem data, boolean isTablet, final PopupPresenter< PokeMatchingItem, Boolean> callback) {
        super.show(data, isTablet, callback);
        Dialog dialog = new Dialog(context);
        CheckBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_poke_out_pane1, null, false);
        dialog.setContentView(binding.getRoot());
        Drawable d = new ColorDrawable(Color.BLACK);
        // Alpha 80 of 255 makes the black backdrop about 31% opaque.
        d.setAlpha(80);
        dialog.getWindow().setBackgroundDrawable(d);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(false);
        PokeOutDialogPresenter this_ = this;
        dialog.setOnDismissListener((di) -> this_.onDismiss(callback, di));
        // These subscriptions go into the injected group and are not released in this class, so
        // whoever owns that group ends them.
        scopeSubscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(binding.dialogLayout).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((v) -> dialog.dismiss()));
        // On each click, doOnNext starts the MintService profile request with the token given to
        // the constructor. observeOn then moves to the main thread, where onConfirm sets the flag
        // and dismisses.
        scopeSubscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(binding.checkButton).doOnNext(this_::launchMintService).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((v) -> this_.onConfirm(dialog, v)));
        dialog.show();
        analytics.setScreenName("Ekran Sprawdź Dopasowanie");
    }

    /**
     * confirmed is never reset in show, so once a run has confirmed, later runs on the same
     * instance also report true.
     */
    private void onDismiss(PopupPresenter callback, DialogInterface di) {
        callback.onDismissed(confirmed);
    }

    private void launchMintService(Void v) {
        MintService.getUserProfile(context, token);
    }

    private void onConfirm(Dialog dialog, Void v) {
        confirmed = true;
        dialog.dismiss();
    }
}
