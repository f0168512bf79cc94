/*
 * Base for the profile form binding. It exposes twelve views as final fields, plus eight second
 * names that point at the same objects, and holds the form's ProfileFormObservables in mViewModel.
 * A subclass locates the views, passes them to the constructor and implements setViewModel, which
 * setProfileSettings also routes into.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import pl.fenvitix.whitelabel.components.panes.listitems.profileform.bindings.ProfileFormObservables;
import pl.fenvitix.whitelabel.views.ExtendedRangeSeekBar;

public abstract class ProfileFormBaseBinding extends ViewDataBinding {

    /**
     * The subclass's setViewModel assigns it and its executeBindings reads it; it stays null until
     * a model is set.
     */
    protected ProfileFormObservables mViewModel;

    public final ExtendedRangeSeekBar ageSeekBar;
    public final LinearLayout ageContainer;
    public final TextView ageLabel;
    public final LinearLayout container;
    public final TextView description;
    public final RadioButton firstSexRadio;
    public final TextView firstSexLabel;
    public final TextView secondSexLabel;
    public final LinearLayout sexLayout;
    public final ImageView imageView;
    public final TextView titleView;
    public final RadioButton secondSexRadio;
    /**
     * The names the presenters use for the views above; each is the same view as the field it
     * is assigned from in the constructor.
     */
    public final ExtendedRangeSeekBar ageRangeBar;
    public final RadioButton maleButton;
    public final RadioButton femaleButton;
    public final LinearLayout formContainer;
    public final LinearLayout slidingContent;
    public final TextView profileSection;
    public final TextView profileSpacer;
    public final ImageView searchButton;

    /**
     * Parameters arrive in a fixed order. A caller that swaps two views of the same type, such as
     * the two radio buttons or the three linear layouts, still compiles but binds the wrong
     * widgets.
     */
    protected ProfileFormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ExtendedRangeSeekBar ageSeekBar, LinearLayout ageContainer, TextView ageLabel, LinearLayout container, TextView description, RadioButton firstSexRadio, TextView firstSexLabel, TextView secondSexLabel, LinearLayout sexLayout, ImageView imageView, TextView titleView, RadioButton secondSexRadio
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ageSeekBar = ageSeekBar;
        this.ageContainer = ageContainer;
        this.ageLabel = ageLabel;
        this.container = container;
        this.description = description;
        this.firstSexRadio = firstSexRadio;
        this.firstSexLabel = firstSexLabel;
        this.secondSexLabel = secondSexLabel;
        this.sexLayout = sexLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.secondSexRadio = secondSexRadio;
        this.ageRangeBar = ageSeekBar;
        this.maleButton = firstSexRadio;
        this.femaleButton = secondSexRadio;
        // formContainer and slidingContent both name container, so a change made through either
        // name reaches the same view.
        this.formContainer = container;
        this.slidingContent = container;
        this.profileSection = titleView;
        this.profileSpacer = description;
        this.searchButton = imageView;
    }

    public abstract void setViewModel(ProfileFormObservables viewModel);

    /**
     * Forwards to setViewModel, so it registers the model and schedules a rebind exactly as the
     * subclass does.
     */
    public void setProfileSettings(ProfileFormObservables profileSettings) {
        setViewModel(profileSettings);
    }
}
