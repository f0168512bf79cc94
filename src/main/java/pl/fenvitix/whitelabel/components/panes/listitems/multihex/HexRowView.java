/*
 * Row layout that injects itself when constructed, attaches its presenter, which renders the
 * tiles, when added to a window and detaches it when removed.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.multihex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.databinding.LayoutBinding;
import pl.fenvitix.whitelabel.app.ServiceLocator;

public class HexRowView extends LinearLayout {

    HexRowPresenter presenter;
    LayoutBinding binding;


    /**
     * The service found for this context must be a HexRowComponent, or the cast fails.
     */
    public HexRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((HexRowModule.HexRowComponent) ServiceLocator.getService(context))
                .inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding is created before attachView so the presenter's onBind can use view.binding.
        binding = android.databinding.DataBindingUtil.bind(this);
        presenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.detachView(this);
    }

    public HexRowPresenter getPresenter() {
        return presenter;
    }
}
