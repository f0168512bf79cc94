/*
 * Hosts the settings layout and hands itself to SettingsPresenter while attached to a window.
 * Outside edit mode, it gets its presenter by injection when constructed, binds the data-binding
 * layout on attach and unbinds the presenter on detach.
 */
package pl.fenvitix.whitelabel.components.screens.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.SettingsBindingBase;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public class SettingsView extends LinearLayout implements AnalyticsTracker.Screen {

    SettingsBindingBase binding;
    SettingsPresenter presenter;

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Edit-mode previews skip injection, so presenter stays null there and the attach and
        // detach handlers skip it too.
        if (!isInEditMode()) {

            ((SettingsScreen.SettingsInjector) ServiceLocator.getService(context)).inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // SettingsPresenter.attachView reads view.binding, so the binding is assigned before
            // the presenter gets the view.
            binding = (SettingsBindingBase) android.databinding.DataBindingUtil.bind(this);
            presenter.bindView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            presenter.unbindView(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public String getScreenName() {
        return "Ekran Ustawień";
    }

}
