/*
 * Declares the typed view handles and the two bound variables of the user profile screen's
 * binding, and leaves the update logic to a subclass. A concrete subclass looks the views up in
 * the inflated layout and hands each one to the constructor, which keeps it in a public final
 * field so screen code can reach views without lookups. The profile and view-model variables are
 * meant to be set through the two abstract setters, whose implementation also schedules a rebind.
 * Reading the protected fields directly gives the last value set, which may not be on screen yet.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import pl.fenvitix.whitelabel.components.screens.userprofile.state.ProfileBindingState;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.views.HexButton;
import pl.fenvitix.whitelabel.views.HexImageView;
import pl.fenvitix.whitelabel.views.NestedViewPager;
import pl.fenvitix.whitelabel.views.PagerContainer;

public abstract class UserProfileBinding extends ViewDataBinding {
    // views
    public final LinearLayout additionalInfoLayout;
    public final ScrollView additionalRootLayout;
    public final TextView ageText;
    public final CoordinatorLayout anchor;
    public final HexImageView avatar;
    public final ImageView backgroundImage;
    public final FrameLayout bottomSheetContainer;
    public final LinearLayout buttonPanel;
    public final HexButton camera;
    public final LinearLayout content;
    public final TextView descriptionText;
    public final LinearLayout descriptionLayout;
    public final HexButton drive;
    public final ImageView editProfile;
    public final ImageView statusIcon;
    public final TextView expectedRelationsText;
    public final TextView eyeColorLabel;
    public final TextView eyeColorText;
    public final HexButton facebook;
    public final TextView hairColorLabel;
    public final TextView hairColorText;
    public final GridLayout header;
    public final HexButton instagram;
    public final TextView maritalStatusText;
    public final TextView maritalStatusLabel;
    public final PagerContainer pagerContainer;
    public final HexButton photo;
    public final NestedViewPager photoPager;
    public final ProgressBar progressBar;
    public final TextView sexText;
    public final LinearLayout submenuContainer;
    public final FrameLayout submenuOverlay;
    public final TextView nickText;
    public final Toolbar toolbar;
    public final ImageView transitionImage;
    public final TextView zodiacSignText;
    public final TextView zodiacSignLabel;

    // variables
    protected MyProfile profile;
    /**
     * Last state passed to setViewModel. In UserProfileBindingImpl its loading flag drives the
     * status icon.
     */
    protected ProfileBindingState viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register; UserProfileBindingImpl passes 2. Many parameters share a type such as TextView or
     * HexButton, so swapping two arguments would still compile and would wire the wrong view to a
     * field.
     */
    protected UserProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout additionalInfoLayout, ScrollView additionalRootLayout, TextView ageText, CoordinatorLayout anchor,
            HexImageView avatar, ImageView backgroundImage, FrameLayout bottomSheetContainer,
            LinearLayout buttonPanel, HexButton camera, LinearLayout content, TextView descriptionText,
            LinearLayout descriptionLayout, HexButton drive, ImageView editProfile, ImageView statusIcon,
            TextView expectedRelationsText, TextView eyeColorLabel, TextView eyeColorText, HexButton facebook,
            TextView hairColorLabel, TextView hairColorText, GridLayout header, HexButton instagram,
            TextView maritalStatusText, TextView maritalStatusLabel, PagerContainer pagerContainer, HexButton photo,
            NestedViewPager photoPager, ProgressBar progressBar, TextView sexText, LinearLayout submenuContainer,
            FrameLayout submenuOverlay, TextView nickText, Toolbar toolbar, ImageView transitionImage,
            TextView zodiacSignText, TextView zodiacSignLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalInfoLayout = additionalInfoLayout;
        this.additionalRootLayout = additionalRootLayout;
        this.ageText = ageText;
        this.anchor = anchor;
        this.avatar = avatar;
        this.backgroundImage = backgroundImage;
        this.bottomSheetContainer = bottomSheetContainer;
        this.buttonPanel = buttonPanel;
        this.camera = camera;
        this.content = content;
        this.descriptionText = descriptionText;
        this.descriptionLayout = descriptionLayout;
        this.drive = drive;
        this.editProfile = editProfile;
        this.statusIcon = statusIcon;
        this.expectedRelationsText = expectedRelationsText;
        this.eyeColorLabel = eyeColorLabel;
        this.eyeColorText = eyeColorText;
        this.facebook = facebook;
        this.hairColorLabel = hairColorLabel;
        this.hairColorText = hairColorText;
        this.header = header;
        this.instagram = instagram;
        this.maritalStatusText = maritalStatusText;
        this.maritalStatusLabel = maritalStatusLabel;
        this.pagerContainer = pagerContainer;
        this.photo = photo;
        this.photoPager = photoPager;
        this.progressBar = progressBar;
        this.sexText = sexText;
        this.submenuContainer = submenuContainer;
        this.submenuOverlay = submenuOverlay;
        this.nickText = nickText;
        this.toolbar = toolbar;
        this.transitionImage = transitionImage;
        this.zodiacSignText = zodiacSignText;
        this.zodiacSignLabel = zodiacSignLabel;
    }

    /**
     * Implementations store the state, register it for change callbacks and request a rebind, so
     * the screen changes on the next binding pass rather than at once.
     */
    public abstract void setViewModel(ProfileBindingState viewModel);

    /**
     * Implementations store the profile and request a rebind. In UserProfileBindingImpl the
     * profile itself is not observed, so later edits to the same object show only after this
     * setter or invalidateAll runs again.
     */
    public abstract void setProfile(MyProfile profile);
}
