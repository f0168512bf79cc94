/*
 * Holds typed references to the profile layout's views and to the ProfileViewModel bound to them.
 * The constructor stores each view argument in its own field and then assigns it again under one
 * or more other names, so many fields are aliases of one view object. For example, writing text
 * through sexText, availabilityText or headerText changes the same TextView. Subclasses supply the
 * views and implement setProfileViewModel, and setModel forwards to it.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.bottomappbar.BottomAppBar;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import pl.fenvitix.whitelabel.models.mint.ProfileViewModel;
import pl.fenvitix.whitelabel.views.HexImageView;
import pl.fenvitix.whitelabel.views.NestedViewPager;
import pl.fenvitix.whitelabel.views.PagerContainer;

public abstract class ProfileBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final ScrollView scrollView;

  public final TextView nameText;

  public final CoordinatorLayout coordinatorLayout;

  public final HexImageView avatarImage;

  public final ImageView coverImage;

  public final FrameLayout headerFrame;

  public final BottomAppBar bottomAppBar;

  public final FrameLayout footerFrame;

  public final LinearLayout statsLayout;

  public final TextView statsText;

  public final LinearLayout buttonLayout;

  public final ImageView badgeImage;

  public final TextView ageText;

  public final TextView cityText;

  public final TextView descriptionText;

  public final FloatingActionButton editFab;

  public final TextView followersText;

  public final TextView followingText;

  public final GridLayout photoGrid;

  public final TextView likesText;

  public final TextView viewsText;

  public final PagerContainer pagerContainer;

  public final NestedViewPager viewPager;

  public final ProgressBar loadingBar;

  public final TextView emptyText;

  public final CoordinatorLayout snackbarLayout;

  public final TextView tagsText;

  public final TextView linksText;

  public final TextView bioText;

  public final Toolbar headerToolbar;

  public final ImageView shareImage;

  public final TextView headerText;

  public final TextView footerText;

  /**
   * The names the profile presenter and the concrete binding use for the views above; each is
   * the same view as the field it is assigned from in the constructor.
   */
  public final TextView nickText;

  public final TextView sexText;

  public final TextView availabilityText;

  public final TextView statusText;

  public final TextView expectedRelationText;

  public final TextView eyeText;

  public final TextView eyesText;

  public final TextView hairText;

  public final TextView zodiacSignText;

  public final TextView zodiacText;

  public final TextView maritalStatusText;

  public final GridLayout infoGrid;

  public final GridLayout descriptionToggle;

  public final ImageView expandIndicator;

  public final FrameLayout blockedLayout;

  public final FrameLayout blockedOverlay;

  public final TextView hairLabel;

  public final TextView zodiacLabel;

  public final TextView maritalStatusLabel;

  public final HexImageView avatar;

  public final ImageView backgroundImage;

  public final ImageView nextBackgroundImage;

  public final Toolbar toolbar;

  public final BottomAppBar bottomBar;

  public final FloatingActionButton chatButton;

  public final NestedViewPager gallery;

  public final PagerContainer galleryContainer;

  public final LinearLayout contentContainer;

  public final LinearLayout descriptionContainer;

  public final LinearLayout descriptionPanel;

  public final ScrollView descriptionScroll;

  public final CoordinatorLayout root;

  public final CoordinatorLayout messageBoxContainer;

  public final ProgressBar conversationIndicator;

  /**
   * The eyes label is not one of the constructor's views; the concrete binding sets it.
   */
  public TextView eyesLabel;

  /**
   * Last model given to setProfileViewModel; null until the first call. eyesLabel above is neither
   * final nor assigned in this class, so it stays null until a subclass sets it.
   */
  protected ProfileViewModel mProfileViewModel;

  /**
   * Stores each view as given, with no null checks, so a null view leaves its own field and every
   * alias of it null.
   */
  protected ProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ScrollView scrollView, TextView nameText,
      CoordinatorLayout coordinatorLayout, HexImageView avatarImage, ImageView coverImage,
      FrameLayout headerFrame, BottomAppBar bottomAppBar, FrameLayout footerFrame,
      LinearLayout statsLayout, TextView statsText, LinearLayout buttonLayout, ImageView badgeImage,
      TextView ageText, TextView cityText, TextView descriptionText,
      FloatingActionButton editFab, TextView followersText, TextView followingText,
      GridLayout photoGrid, TextView likesText, TextView viewsText,
      PagerContainer pagerContainer, NestedViewPager viewPager, ProgressBar loadingBar,
      TextView emptyText, CoordinatorLayout snackbarLayout, TextView tagsText, TextView linksText,
      TextView bioText, Toolbar headerToolbar, ImageView shareImage, TextView headerText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.nameText = nameText;
    this.coordinatorLayout = coordinatorLayout;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.headerFrame = headerFrame;
    this.bottomAppBar = bottomAppBar;
    this.footerFrame = footerFrame;
    this.statsLayout = statsLayout;
    this.statsText = statsText;
    this.buttonLayout = buttonLayout;
    this.badgeImage = badgeImage;
    this.ageText = ageText;
    this.cityText = cityText;
    this.descriptionText = descriptionText;
    this.editFab = editFab;
    this.followersText = followersText;
    this.followingText = followingText;
    this.photoGrid = photoGrid;
    this.likesText = likesText;
    this.viewsText = viewsText;
    this.pagerContainer = pagerContainer;
    this.viewPager = viewPager;
    this.loadingBar = loadingBar;
    this.emptyText = emptyText;
    this.snackbarLayout = snackbarLayout;
    this.tagsText = tagsText;
    this.linksText = linksText;
    this.bioText = bioText;
    this.headerToolbar = headerToolbar;
    this.shareImage = shareImage;
    this.headerText = headerText;
    this.footerText = footerText;
    // From here on, fields are aliases: nickText is the same object as nameText. Some views carry
    // two aliases, for example eyeText and eyesText both hold linksText, and zodiacSignText and
    // zodiacText both hold tagsText.
    this.nickText = nameText;
    // sexText and availabilityText share headerText, so setting text through one replaces what the
    // other showed.
    this.sexText = headerText;
    this.availabilityText = headerText;
    this.statusText = statsText;
    this.expectedRelationText = followersText;
    this.eyeText = linksText;
    this.eyesText = linksText;
    this.hairText = emptyText;
    this.zodiacSignText = tagsText;
    this.zodiacText = tagsText;
    this.maritalStatusText = likesText;
    // infoGrid and descriptionToggle are both photoGrid, just as blockedLayout and blockedOverlay
    // below are both headerFrame.
    this.infoGrid = photoGrid;
    this.descriptionToggle = photoGrid;
    this.expandIndicator = badgeImage;
    this.blockedLayout = headerFrame;
    this.blockedOverlay = headerFrame;
    // Labels reuse text views as well: hairLabel is followingText, zodiacLabel is footerText and
    // maritalStatusLabel is viewsText.
    this.hairLabel = followingText;
    this.zodiacLabel = footerText;
    this.maritalStatusLabel = viewsText;
    this.avatar = avatarImage;
    // backgroundImage and nextBackgroundImage are different views, coverImage and shareImage, so
    // they can show two images at once.
    this.backgroundImage = coverImage;
    this.nextBackgroundImage = shareImage;
    this.toolbar = headerToolbar;
    this.bottomBar = bottomAppBar;
    this.chatButton = editFab;
    this.gallery = viewPager;
    this.galleryContainer = pagerContainer;
    this.contentContainer = statsLayout;
    this.descriptionContainer = buttonLayout;
    this.descriptionPanel = contentLayout;
    this.descriptionScroll = scrollView;
    // root and messageBoxContainer are both coordinatorLayout; snackbarLayout is a separate view
    // that no alias refers to.
    this.root = coordinatorLayout;
    this.messageBoxContainer = coordinatorLayout;
    this.conversationIndicator = loadingBar;
  }

  /**
   * How the model reaches the views is left to the subclass.
   */
  public abstract void setProfileViewModel(ProfileViewModel profileViewModel);

  /**
   * A second entry point for the same model that only calls setProfileViewModel, so both names
   * behave the same.
   */
  public void setModel(ProfileViewModel model) {
    setProfileViewModel(model);
  }
}
