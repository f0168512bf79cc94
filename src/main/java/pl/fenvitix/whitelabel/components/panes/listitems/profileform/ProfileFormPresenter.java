/*
 * Drives the profile form list item: it binds the injected form state to the view, either sizes
 * the view or trims it depending on whether a profile was selected, and turns user input into
 * state changes and a search event on the bus. The gender buttons write the title and subtitle
 * flags, and the search button reads the subtitle flag back to pick the gender string, so that
 * flag carries the choice between handlers. The view also follows the injected age offset and an
 * internal expanded flag that is re-emitted on header events.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.profileform;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.TimeUnit;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.header.placeholder.HeaderPlaceholder;
import pl.fenvitix.whitelabel.components.panes.listitems.profileform.bindings.ProfileFormObservables;
import pl.fenvitix.whitelabel.components.panes.listitems.profileform.bindings.ProfileFormRecyclerItem;
import pl.fenvitix.whitelabel.components.panes.listitems.profileform.events.ProfileSearchEvent;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.utils.DrawableFactory;

public class ProfileFormPresenter extends LifecycleComponent<ProfileFormView> {
    ProfileFormObservables profileSettings;
    private ProfileFormRecyclerItem selectedProfile;
    /**
     * Created holding true, so the subscription in onLoad applies the theme once at once; each
     * HeaderPlaceholder seen on the bus emits true again and re-applies it.
     */
    private final rx.subjects.BehaviorSubject<Boolean> expandedSubject = rx.subjects.BehaviorSubject.create(true);
    rx.subjects.BehaviorSubject<Integer> ageSubject;
    EventBus eventBus;

    ProfileFormPresenter() {
    }

    @Override
    protected void onBind(mortar.MortarScope cfg) {
        super.onBind(cfg);
        addScopeSubscription(eventBus.ofType(HeaderPlaceholder.class)
                .subscribe(this::expand));
    }

    private void expand(HeaderPlaceholder headerPlaceholder) {
        expandedSubject.onNext(true);
    }

    @Override
    protected void onLoad(Bundle bundle) {
        super.onLoad(bundle);
        ProfileFormView view = getView();
        Context ctx = view.getContext();
        view.binding.setProfileSettings(profileSettings);

        if (selectedProfile != null) {
            // Twice the item's hex height, e.g. a getHexH() of 60 gives a height of 120.
            view.getLayoutParams().height = selectedProfile.getHexH() << 1;
        } else {
            // Without a selected profile the profile-specific parts and vertical paddings are dropped
            view.binding.profileSection.setVisibility(View.GONE);
            view.binding.profileSpacer.setVisibility(View.GONE);
            // Zeroes only the top and bottom padding and keeps the left and right padding.
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), 0);
            view.binding.formContainer.setPadding(view.binding.formContainer.getPaddingLeft(), view.binding.formContainer.getPaddingTop(), view.binding.formContainer.getPaddingRight(), 0);
        }

        // Shift the content left by the emitted offset
        addLoadSubscription(ageSubject
                .filter(x -> view.binding.slidingContent.getLayoutParams() instanceof FrameLayout.LayoutParams)
                .subscribe(x -> {
                    ((FrameLayout.LayoutParams) view.binding.slidingContent.getLayoutParams()).leftMargin = -x;
                    // Changing the params object in place needs requestLayout to show; the filter
                    // above keeps the cast from throwing, and an emitted 40 becomes a leftMargin
                    // of -40.
                    view.binding.slidingContent.requestLayout();
                }));

        // throttleFirst passes the first click and drops any others within the next 200 ms.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.searchButton)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .subscribe(x -> {
                    // selectedProfile is null here if none was set. A true subtitle flag, which
                    // the female button sets, gives FEMALE; otherwise MALE. The age sent is only
                    // the range bar's selected maximum.
                    eventBus.emit(new ProfileSearchEvent(
                            selectedProfile,
                            profileSettings.getSubtitleField().get() ? "FEMALE" : "MALE",
                            view.binding.ageRangeBar.getSelectedMaxValue().intValue()));
                }));

        addLoadSubscription(expandedSubject
                .subscribe(exp -> applyTheme(ctx, view, exp)));
        // Male toggle emits true, female toggle emits false
        addLoadSubscription(
                rx.Observable.merge(
                        com.jakewharton.rxbinding.view.RxView.clicks(view.binding.maleButton)
                                .map(x -> true),
                        com.jakewharton.rxbinding.view.RxView.clicks(view.binding.femaleButton)
                                .map(x -> false))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .throttleFirst(200L, TimeUnit.MILLISECONDS)
                        .subscribe(this::applyState));
    }

    /**
     * Rebuilds the three button drawables and the range bar colours from the primary text colour
     * and the accent colour read at call time, so a changed accent shows on the next emission.
     */
    private static void applyTheme(Context ctx, ProfileFormView view, Boolean exp) {
        int textColor = ContextCompat.getColor(ctx, R.color.primary_text);
        int accentColor = UserProfile.INSTANCE.getAccentColor();
        view.binding.femaleButton.setButtonDrawable(DrawableFactory.createTintedStateDrawable(ctx,
                R.drawable.vector_search_ico_venus,
                R.drawable.vector_search_ico_venus_active,
                textColor,
                accentColor));
        view.binding.maleButton.setButtonDrawable(DrawableFactory.createTintedStateDrawable(ctx,
                R.drawable.vector_search_ico_mars,
                R.drawable.vector_search_ico_mars_active,
                textColor,
                accentColor));
        view.binding.searchButton.setBackground(DrawableFactory.createTintedStateDrawable(ctx,
                R.drawable.vector_hex_check,
                R.drawable.vector_hex_check_active,
                textColor,
                accentColor));
        view.binding.ageRangeBar.setActiveColor(accentColor);
        view.binding.ageRangeBar.setDefaultColor(textColor);
    }

    /**
     * A male click passes true, which makes the title flag true and the subtitle flag false; a
     * female click passes false and flips both. Either click turns the visible flag on.
     */
    private void applyState(Boolean expanded) {
        profileSettings.getTitleField().set(expanded);
        profileSettings.getSubtitleField().set(!expanded);
        profileSettings.getVisibleFlag().set(true);
    }

    /**
     * item must be non-null and profileSettings already injected, or this throws. Copies the
     * item's age into the items field; the stored item only affects the height on the next onLoad.
     */
    public void setSelectedProfile(ProfileFormRecyclerItem item) {
        selectedProfile = item;
        profileSettings.getItems().set(item.getAge());
    }
}
