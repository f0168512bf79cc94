/*
 * Shows a full-width terms dialog and tells the popup presenter whether the user accepted.
 * showDialog first resets the accepted flag and builds the dialog. It then makes the whole title a
 * bold link that emits a SyncSignal on the event bus, and makes one substring of the body a bold
 * link that opens an e-mail chooser. A click on the divider view sets the flag and dismisses the
 * dialog. The dismiss listener hands the flag to the presenter, so closing the dialog any other
 * way reports false.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.app.AppCompatDialog;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.observables.PokeMatchingItem;
import pl.fenvitix.whitelabel.data.SyncSignal;
import pl.fenvitix.whitelabel.databinding.DetailsBaseBinding;

public class AcceptTermsDialog extends BaseDialogPresenter<PokeMatchingItem, Boolean, Dialog> {

    /**
     * Package-private so that AcceptTermsDialogInjector, in the same package, can assign it during
     * injection.
     */
    ActivityHolder activityHolder;
    rx.subscriptions.CompositeSubscription disposables;
    EventBus eventBus;

    /**
     * Only onAccept sets this to true, and onDismiss reads it.
     */
    private boolean termsAccepted;

    public AcceptTermsDialog(Context context) {
        // Injection runs right after super. showDialog dereferences eventBus, disposables and
        // activityHolder, so they must be set before it is called.
        super(context);
        ((ScopedActivity.ActivityComponent) ServiceLocator.getService(context)).inject(this);
    }

    /**
     * Builds and shows a new dialog on each call, so a stale flag from an earlier showing must not
     * leak into this one.
     */
    @Override
    public void showDialog(final PokeMatchingItem matchingItem, boolean hasFocus, final mortar.PopupPresenter<PokeMatchingItem, Boolean> dialogDismissed) {
        super.showDialog(matchingItem, hasFocus, dialogDismissed);
        // Reset before anything can dismiss the dialog, so a reused instance does not report an
        // earlier acceptance.
        termsAccepted = false;
        dialog = new AppCompatDialog(context, R.style.WL_Dialog);

        final DetailsBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_accept_terms, null, false);

        dialog.setContentView(binding.getRoot());
        dialog.show();

        // Copies the window's current attributes before overriding the width, so only the width
        // changes to match the parent and every other attribute keeps its value.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        String wholeText = context.getString(R.string.accept_terms_link_text);
        Spannable text1Span = Spannable.Factory.getInstance().newSpannable(wholeText);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                eventBus.emit(new SyncSignal());
            }
        };

        // Both spans run from 0 to the full length, so a tap anywhere on the title fires the
        // click.
        text1Span.setSpan(new StyleSpan(Typeface.BOLD), 0, wholeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text1Span.setSpan(clickableSpan, 0, wholeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.titleView.setText(text1Span);
        // ClickableSpan only receives taps when LinkMovementMethod is set. Without this line the
        // link would do nothing.
        binding.titleView.setMovementMethod(LinkMovementMethod.getInstance());

        String subtitleText = context.getString(R.string.accept_terms_content_text);
        String emailText = context.getString(R.string.accept_terms_content_text_email_substring);

        Spannable subtitleSpan = Spannable.Factory.getInstance().newSpannable(subtitleText);
        // The e-mail substring must occur in the content string. Otherwise indexOf returns -1 and
        // setSpan throws on the negative start. Only the first occurrence is styled.
        int startIndex = subtitleText.indexOf(emailText);

        ClickableSpan emailClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "contact@support.example", null));
                // Starts the chooser through the activity held by activityHolder, not through the
                // dialog's context.
                activityHolder.getActivityRef().startActivity(Intent.createChooser(emailIntent, "Wyślij e-mail"));
            }
        };

        subtitleSpan.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + emailText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        subtitleSpan.setSpan(emailClickableSpan, startIndex, startIndex + emailText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.subtitleView.setText(subtitleSpan);
        binding.subtitleView.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.setOnDismissListener(dialogInterface -> onDismiss(dialogDismissed, dialogInterface));

        // The click subscription goes into the injected composite. It fires onAccept on the main
        // thread.
        disposables.add(com.jakewharton.rxbinding.view.RxView
                .clicks(binding.dividerView)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onAccept)
        );
    }

    private void onDismiss(mortar.PopupPresenter<PokeMatchingItem, Boolean> dialogDismissed, DialogInterface dialogInterface) {
        // The reference is cleared before reporting, so the presenter's callback runs with no live
        // dialog attached.
        dialog = null;
        dialogDismissed.onDismissed(termsAccepted);
    }

    private void onAccept(Void x) {
        // Must come before dismiss, because dismissing leads to onDismiss, which reads this flag.
        termsAccepted = true;
        dialog.dismiss();
    }
}
