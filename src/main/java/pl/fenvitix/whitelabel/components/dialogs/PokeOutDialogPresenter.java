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

import f.d_2;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.observables.PokeMatchingItem;
import pl.fenvitix.whitelabel.databinding.CheckBaseBinding;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public class PokeOutDialogPresenter extends BaseDialogPresenter< PokeMatchingItem, Boolean, Dialog> {

    j.j.b_2 scopeSubscriptions;
    AnalyticsTracker analytics;
    ErrorHandler settings;
    private Context context;
    private String token;
    private boolean confirmed;

    /**
     * Injection runs in the constructor, so scopeSubscriptions and analytics are set before a(...)
     * uses them. The service for this context must be a ScopedActivity.ActivityComponent, or the
     * cast fails.
     */
    public PokeOutDialogPresenter(Context context, String token) {
        super(context);
        this.context = context;
        this.token = token;
        ( (ScopedActivity.ActivityComponent) ServiceLocator.getService(context)).inject(this);
    }

    @Override
    public void a(PokeMatchingItem data, boolean isTablet, final d_2< PokeMatchingItem, Boolean> callback) {
        super.a(data, isTablet, callback);
        Dialog dialog = new Dialog(context);
        CheckBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_poke_out_pane1, null, false);
        dialog.setContentView(binding.g());
        // Full-screen window on black at alpha 80 of 255, which is about 31% opaque.
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(80);
        dialog.getWindow().setBackgroundDrawable(d);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(false);
        PokeOutDialogPresenter this_ = this;
        dialog.setOnDismissListener((di) -> this_.onDismiss(callback, di));
        // A click on the outer layout dismisses without changing confirmed.
        scopeSubscriptions.a(com.g.a.c.a_2.a(binding.dialogLayout).a(j.a.b.a_2.a()).b((v) -> dialog.dismiss()));
        // launchMintService sits in the stream before the dismiss step, so the service starts with
        // the token before confirmed is set.
        scopeSubscriptions.a(com.g.a.c.a_2.a(binding.checkButton).a(this_::launchMintService).a(j.a.b.a_2.a()).b((v) -> this_.onConfirm(dialog, v)));
        dialog.show();
        analytics.setScreenName("Ekran Sprawdź Dopasowanie");
    }

    /**
     * Reports confirmed on every dismissal, whether it came from the check button or the outer
     * layout.
     */
    private void onDismiss(d_2 callback, DialogInterface di) {
        callback.a(confirmed);
    }

    private void launchMintService(Void v) {
        MintService.b(context, token);
    }

    private void onConfirm(Dialog dialog, Void v) {
        confirmed = true;
        dialog.dismiss();
    }
}
