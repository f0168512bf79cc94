/*
 * Shows the conversation's bottom pane inside a bottom sheet and announces on the event bus when
 * the sheet closes. The constructor looks up the profile component for the context and lets it
 * fill eventBus. This must happen before show, because the dismiss handler uses the bus. show
 * builds a fresh sheet on each call, inflates the conversation module into the layout's frame and
 * gives the sheet a fixed height.
 */
package pl.fenvitix.whitelabel.components.dialogs.sheets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.PaneInflater;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.dialogs.BaseDialogPresenter;
import pl.fenvitix.whitelabel.components.panes.conversation.bottompane.ConversationBottomModule;
import pl.fenvitix.whitelabel.components.panes.conversation.events.ConversationStateNone;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileModule;
import pl.fenvitix.whitelabel.data.CancelSignal;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.FrameBaseBinding;
import pl.fenvitix.whitelabel.observables.PokeMatchingItem;
import pl.fenvitix.whitelabel.utils.Log2;

public class ConversationSheetDialog
        extends BaseDialogPresenter<PokeMatchingItem, String, Dialog> {

    /**
     * Package-private so that ConversationSheetInjector, in the same package, can assign it.
     */
    EventBus eventBus;

    public ConversationSheetDialog(Context context) {
        super(context);
        ProfileModule.ProfileComponent component = (ProfileModule.ProfileComponent) ServiceLocator.getService(context);
        component.inject(this);
    }

    @Override
    public void show(PokeMatchingItem pokeMatchingItem, boolean animated, mortar.PopupPresenter<PokeMatchingItem, String> callback) {
        super.show(pokeMatchingItem, animated, callback);
        BottomSheetDialog sheet = new BottomSheetDialog(context, R.style.ConversationSheetDialogTheme);
        FrameBaseBinding messageBoxBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_conversation, null, false);
        PaneInflater.inflatePane(new ConversationBottomModule(), messageBoxBinding.frameLayout);
        // Full width, with the height taken from the conversation_dialog_height dimension and not
        // from the pane's content.
        ViewGroup.LayoutParams paramsBackLayoutItem = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.conversation_dialog_height));
        sheet.setContentView(messageBoxBinding.getRoot(), paramsBackLayoutItem);
        sheet.setOnDismissListener(this::hideSheet);
        sheet.show();
    }

    private void hideSheet(DialogInterface dialog) {
        Log2.warning("MessageDialog", "hide");
        // CancelSignal goes out first and ConversationStateNone second, on every dismissal,
        // whatever caused it.
        eventBus.emit(new CancelSignal());
        eventBus.emit(new ConversationStateNone());

    }

}
