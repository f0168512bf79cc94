package pl.fenvitix.whitelabel.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.fenvitix.czater.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    /**
     * popup_custom_alert inflates in the dialog theme ConfirmDialogPresenter shows it with, and its generated
     * binding finds the title, message and both buttons.
     */
    @Test
    public void customAlertLayoutBindsItsViews() {
        View root = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.WL_Dialog))
                .inflate(R.layout.popup_custom_alert, null, false);

        ButtonsDialogBinding binding = new ButtonsDialogBinding(null, root);

        assertSame(root, binding.getRoot());
        assertSame(binding, DataBindingUtil.getBinding(root));
        assertEquals(R.id.title, binding.titleText.getId());
        assertEquals(R.id.message, binding.messageText.getId());
        assertEquals(R.id.actionOk, binding.okButton.getId());
        assertEquals(R.id.actionCancel, binding.cancelButton.getId());
    }
}
