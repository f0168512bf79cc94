/*
 * Maps Android layout resource ids and view tags to binding objects for this app's data-binding
 * layouts. A static SparseIntArray turns each R.layout id into a dense index from 1 to 74.
 * getDataBinder splits those indices into two ranges and passes the root view and its tag to one
 * of two switch methods, where each case compares the tag with the expected tag strings before
 * constructing the matching binding class. getLayoutId runs the other way, from a tag string back
 * to an R.layout id, through a HashMap held in a nested class. The index table, the switch cases
 * and the tag map must agree, or a lookup returns null or 0, or a known layout throws on its tag.
 */
package pl.fenvitix.whitelabel;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.databinding.ActionItemBinding;
import pl.fenvitix.whitelabel.databinding.AlbumItemBinding;
import pl.fenvitix.whitelabel.databinding.AlbumsBindingImpl;
import pl.fenvitix.whitelabel.databinding.AppBarLayoutBinding;
import pl.fenvitix.whitelabel.databinding.BottomNavigationPaneBinding;
import pl.fenvitix.whitelabel.databinding.ButtonsDialogBinding;
import pl.fenvitix.whitelabel.databinding.ChatBinding;
import pl.fenvitix.whitelabel.databinding.CheckDialogBinding;
import pl.fenvitix.whitelabel.databinding.ConversationBottomBindingImpl;
import pl.fenvitix.whitelabel.databinding.ConversationEmptyBinding;
import pl.fenvitix.whitelabel.databinding.ConversationPokeBinding;
import pl.fenvitix.whitelabel.databinding.ConversationVipBinding;
import pl.fenvitix.whitelabel.databinding.DemoItemBinding;
import pl.fenvitix.whitelabel.databinding.EmailFormViewBinding;
import pl.fenvitix.whitelabel.databinding.EmptyViewBinding;
import pl.fenvitix.whitelabel.databinding.EmptyViewBinding2;
import pl.fenvitix.whitelabel.databinding.FrameBinding;
import pl.fenvitix.whitelabel.databinding.GalleryActivityBinding;
import pl.fenvitix.whitelabel.databinding.GalleryBindingImpl;
import pl.fenvitix.whitelabel.databinding.GroupItemBinding;
import pl.fenvitix.whitelabel.databinding.HeaderBinding2;
import pl.fenvitix.whitelabel.databinding.HeaderViewBinding;
import pl.fenvitix.whitelabel.databinding.HexImageBinding2;
import pl.fenvitix.whitelabel.databinding.HexRowViewBinding;
import pl.fenvitix.whitelabel.databinding.HorizontalImageBinding;
import pl.fenvitix.whitelabel.databinding.HorizontalListBinding2;
import pl.fenvitix.whitelabel.databinding.LoadingBinding;
import pl.fenvitix.whitelabel.databinding.LocationBinding;
import pl.fenvitix.whitelabel.databinding.LookingForBinding;
import pl.fenvitix.whitelabel.databinding.Map2BindingImpl;
import pl.fenvitix.whitelabel.databinding.MainActivityBinding2;
import pl.fenvitix.whitelabel.databinding.MainBinding;
import pl.fenvitix.whitelabel.databinding.MatchCoordinatorBinding;
import pl.fenvitix.whitelabel.databinding.MatchFrameBinding;
import pl.fenvitix.whitelabel.databinding.MessageBinding;
import pl.fenvitix.whitelabel.databinding.MessageBoxBinding;
import pl.fenvitix.whitelabel.databinding.MessageBoxItemBinding;
import pl.fenvitix.whitelabel.databinding.MessageImageBinding;
import pl.fenvitix.whitelabel.databinding.OverlayBinding;
import pl.fenvitix.whitelabel.databinding.PasswordDialogBindingImpl;
import pl.fenvitix.whitelabel.databinding.PhoneEmailPopupBinding;
import pl.fenvitix.whitelabel.databinding.PhotoItemBinding;
import pl.fenvitix.whitelabel.databinding.PhotoListBindingImpl;
import pl.fenvitix.whitelabel.databinding.ProfileActivityBinding;
import pl.fenvitix.whitelabel.databinding.ProfileBinding2;
import pl.fenvitix.whitelabel.databinding.ProfileFormBinding;
import pl.fenvitix.whitelabel.databinding.ProfileItemBinding;
import pl.fenvitix.whitelabel.databinding.ProgressBinding2;
import pl.fenvitix.whitelabel.databinding.ProgressBinding3;
import pl.fenvitix.whitelabel.databinding.ProgressViewBinding;
import pl.fenvitix.whitelabel.databinding.RegisterBindingImpl;
import pl.fenvitix.whitelabel.databinding.ResetPwBindingImpl;
import pl.fenvitix.whitelabel.databinding.RestoreAccountBinding2;
import pl.fenvitix.whitelabel.databinding.RestoreAccountBindingImpl;
import pl.fenvitix.whitelabel.databinding.SaveAccountBinding;
import pl.fenvitix.whitelabel.databinding.SearchActivityBinding;
import pl.fenvitix.whitelabel.databinding.SearchBindingImpl;
import pl.fenvitix.whitelabel.databinding.SearchViewBinding;
import pl.fenvitix.whitelabel.databinding.SecureAccountPasswordBinding;
import pl.fenvitix.whitelabel.databinding.SecurityDialogBindingImpl;
import pl.fenvitix.whitelabel.databinding.SettingsViewBinding;
import pl.fenvitix.whitelabel.databinding.SignInViewBinding;
import pl.fenvitix.whitelabel.databinding.SingleItemBinding;
import pl.fenvitix.whitelabel.databinding.SplashActivityBinding;
import pl.fenvitix.whitelabel.databinding.TermsBinding;
import pl.fenvitix.whitelabel.databinding.TermsCompactBinding;
import pl.fenvitix.whitelabel.databinding.TermsSecurityBinding;
import pl.fenvitix.whitelabel.databinding.TermsSecurityCompactBinding;
import pl.fenvitix.whitelabel.databinding.TransparentViewBinding;
import pl.fenvitix.whitelabel.databinding.UpdateBindingImpl;
import pl.fenvitix.whitelabel.databinding.UserProfileBindingImpl;
import pl.fenvitix.whitelabel.databinding.UserProfileEditBindingImpl;
import pl.fenvitix.whitelabel.databinding.VerticalListBindingImpl;
import pl.fenvitix.whitelabel.databinding.VipActivityBinding;
import pl.fenvitix.whitelabel.databinding.VipBindingImpl;
import pl.fenvitix.whitelabel.databinding.VipImageBinding;
import pl.fenvitix.whitelabel.databinding.WaitingDialogBindingImpl;
import pl.fenvitix.whitelabel.databinding.WelcomeScreenBinding;

/**
 * Holds no instance state: both lookup tables are static and filled once during class
 * initialization, and this class only reads them afterwards, so every instance answers every call
 * the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the dense indices 1 to 74 used as switch case
   * labels. The constructor argument is the initial capacity and equals the 74 entries put below.
   * SparseIntArray.get returns 0 for an absent key, and since no stored index is 0, a 0 result is
   * how getDataBinder recognises a layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(74);

  static {
    // Indices run consecutively in the same order as the case labels, and each index must equal
    // the case label that builds that layout's binding: activity_gallery is stored as 1 and case 1
    // checks for its tag.
    layoutIds.put(R.layout.activity_gallery, 1);
    layoutIds.put(R.layout.activity_gallery_view_pager, 2);
    layoutIds.put(R.layout.activity_main, 3);
    layoutIds.put(R.layout.activity_other, 4);
    layoutIds.put(R.layout.activity_profile, 5);
    layoutIds.put(R.layout.activity_search, 6);
    layoutIds.put(R.layout.activity_splash, 7);
    layoutIds.put(R.layout.activity_vip, 8);
    layoutIds.put(R.layout.bottom_sheet_menu, 9);
    layoutIds.put(R.layout.layout_hex_item, 10);
    layoutIds.put(R.layout.pane_album, 11);
    layoutIds.put(R.layout.pane_conversation, 12);
    layoutIds.put(R.layout.pane_conversation_bottom, 13);
    layoutIds.put(R.layout.pane_conversation_empty, 14);
    layoutIds.put(R.layout.pane_conversation_poke, 15);
    layoutIds.put(R.layout.pane_conversation_progress, 16);
    layoutIds.put(R.layout.pane_conversation_vip, 17);
    layoutIds.put(R.layout.pane_email_form, 18);
    layoutIds.put(R.layout.pane_empty, 19);
    layoutIds.put(R.layout.pane_group_item, 20);
    layoutIds.put(R.layout.pane_header, 21);
    layoutIds.put(R.layout.pane_hexrow, 22);
    layoutIds.put(R.layout.pane_horizontallist_empty, 23);
    layoutIds.put(R.layout.pane_horizontallist_image, 24);
    layoutIds.put(R.layout.pane_horizontallist_lookingfor, 25);
    layoutIds.put(R.layout.pane_horizontallist_transparent, 26);
    layoutIds.put(R.layout.pane_horizontallist_vip, 27);
    layoutIds.put(R.layout.pane_image, 28);
    layoutIds.put(R.layout.pane_image_message, 29);
    layoutIds.put(R.layout.pane_image_user_profile, 30);
    layoutIds.put(R.layout.pane_location, 31);
    layoutIds.put(R.layout.pane_message, 32);
    layoutIds.put(R.layout.pane_message_box, 33);
    layoutIds.put(R.layout.pane_message_box_item, 34);
    layoutIds.put(R.layout.pane_overlay, 35);
    layoutIds.put(R.layout.pane_password, 36);
    layoutIds.put(R.layout.pane_photo, 37);
    layoutIds.put(R.layout.pane_profile_form, 38);
    layoutIds.put(R.layout.pane_progress, 39);
    layoutIds.put(R.layout.pane_single_item, 40);
    layoutIds.put(R.layout.pane_vip_item, 41);
    layoutIds.put(R.layout.popup_accept_terms, 42);
    layoutIds.put(R.layout.popup_conversation, 43);
    layoutIds.put(R.layout.popup_custom_alert, 44);
    layoutIds.put(R.layout.popup_photo_vip, 45);
    layoutIds.put(R.layout.popup_poke_out_pane1, 46);
    layoutIds.put(R.layout.popup_poke_out_pane2, 47);
    layoutIds.put(R.layout.popup_restore_password, 48);
    layoutIds.put(R.layout.popup_search, 49);
    // Index 50 is the last one handled by createBindingGroupOne, because (50 - 1) / 50 = 0 in
    // integer division.
    layoutIds.put(R.layout.popup_set_password, 50);
    // Index 51 is the first one for which (51 - 1) / 50 = 1, so this layout and every later one in
    // the table are built in createBindingGroupTwo.
    layoutIds.put(R.layout.popup_waiting_for_accept, 51);
    layoutIds.put(R.layout.popup_waiting_for_password, 52);
    layoutIds.put(R.layout.screen_albums, 53);
    layoutIds.put(R.layout.screen_edit_profile, 54);
    layoutIds.put(R.layout.screen_horizontal_list, 55);
    layoutIds.put(R.layout.screen_loading, 56);
    layoutIds.put(R.layout.screen_main, 57);
    layoutIds.put(R.layout.screen_map2, 58);
    layoutIds.put(R.layout.screen_photo_list, 59);
    layoutIds.put(R.layout.screen_profile, 60);
    layoutIds.put(R.layout.screen_progress, 61);
    layoutIds.put(R.layout.screen_restore_account, 62);
    layoutIds.put(R.layout.screen_save_account, 63);
    layoutIds.put(R.layout.screen_search, 64);
    layoutIds.put(R.layout.screen_settings, 65);
    layoutIds.put(R.layout.screen_sign_in, 66);
    layoutIds.put(R.layout.screen_sign_in_login, 67);
    layoutIds.put(R.layout.screen_sign_in_register, 68);
    layoutIds.put(R.layout.screen_sign_in_reset, 69);
    layoutIds.put(R.layout.screen_update, 70);
    layoutIds.put(R.layout.screen_user_profile, 71);
    layoutIds.put(R.layout.screen_user_vertical_list, 72);
    layoutIds.put(R.layout.screen_vip, 73);
    // The highest index, 74, gives (74 - 1) / 50 = 1. An index from 101 upward would give 2, which
    // getDataBinder has no case for, so such a layout would get a null binding.
    layoutIds.put(R.layout.screen_welcome, 74);
  }

  /**
   * Builds the binding for a single root view. It looks up the dense index for layoutId, requires
   * a non-null tag on the view, picks the group method by index range, and lets that method match
   * the tag. When layoutId is not in layoutIds it returns null without reading the view's tag at
   * all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means an unknown layout, because SparseIntArray.get defaults to 0 and every
    // stored index is at least 1. Negative ids or ids of layouts without bindings take the same
    // path.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down so each group method compares it with its tag
      // literals. A null tag is rejected before dispatch, since inside a case equals would just
      // return false and produce a less specific exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // The message is generic because the layout is known only by its index at this point. A
        // non-null but mismatched tag gets the layout-specific IllegalArgumentException from the
        // group methods instead.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50
      switch((localizedLayoutId - 1) / 50) {
        // Indices 1 to 50 land here. For example, index 12 gives (12 - 1) / 50 = 0.
        case 0: {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        // Indices 51 to 74 land here. For example, index 74 gives 73 / 50 = 1 by integer division.
        case 1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id absent from layoutIds, so a caller can recognise an unhandled layout
    // by a null result rather than by an exception.
    return null;
  }

  /**
   * Overload for a binding spread over several root views. For a null or empty array it returns
   * null at once. Otherwise it only checks the first view's tag for a known layout and then also
   * returns null, so it yields either null or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] providedViews,
      int layoutId) {
    // Returning early here keeps providedViews[0] below from throwing NullPointerException on a
    // null array or ArrayIndexOutOfBoundsException on an empty one.
    if(providedViews == null || providedViews.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the first provided view is read. A null element at index 0 would make
      // getTag throw NullPointerException.
      final Object tag = providedViews[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws here, while a tagged one falls through
        // to the null result below. Unknown layouts skip the check entirely.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles indices 1 to 50. Each case accepts only the exact tag strings listed for that layout
   * and constructs the matching binding class; any other tag, including a non-String object,
   * raises IllegalArgumentException naming the layout. The literal is the receiver of equals, so a
   * tag of any type is compared without a cast and without a ClassCastException.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 1: {
        // Tags take the form folder/layoutName_0, and the comparison is exact. The root view of
        // activity_gallery must carry precisely layout/activity_gallery_0 for this binding to be
        // built.
        if ("layout/activity_gallery_0".equals(tag)) {
          // Every case constructs its binding from the same two arguments: the component passed
          // into getDataBinder and the root view whose tag was just matched. A new instance is
          // created on every call, with no caching.
          return new GalleryActivityBinding(component, view);
        }
        // Throwing here separates a known layout whose root view carries the wrong tag from a
        // layout this mapper does not handle, which getDataBinder answers with null. String
        // concatenation renders the received tag with String.valueOf, so the message is built even
        // for unusual tag objects.
        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_gallery_view_pager_0".equals(tag)) {
          return new GalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery_view_pager is invalid. Received: " + tag);
      }
      // Worked path: getDataBinder(component, view, R.layout.activity_main) reads index 3 from
      // layoutIds, (3 - 1) / 50 = 0 selects this method, and a tag of layout/activity_main_0
      // builds MainActivityBinding2. A tag of layout/activity_other_0 on the same call would throw
      // instead, because only case 4 accepts that tag.
      case 3: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_other_0".equals(tag)) {
          return new AppBarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ProfileActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SplashActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new VipActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/bottom_sheet_menu_0".equals(tag)) {
          return new BottomNavigationPaneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_menu is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/layout_hex_item_0".equals(tag)) {
          return new HexImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hex_item is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/pane_album_0".equals(tag)) {
          return new AlbumItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_album is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/pane_conversation_0".equals(tag)) {
          return new ChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_conversation is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/pane_conversation_bottom_0".equals(tag)) {
          return new ConversationBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_conversation_bottom is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/pane_conversation_empty_0".equals(tag)) {
          return new ConversationEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_conversation_empty is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/pane_conversation_poke_0".equals(tag)) {
          return new ConversationPokeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_conversation_poke is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/pane_conversation_progress_0".equals(tag)) {
          return new ProgressViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_conversation_progress is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/pane_conversation_vip_0".equals(tag)) {
          return new ConversationVipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_conversation_vip is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/pane_email_form_0".equals(tag)) {
          return new EmailFormViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_email_form is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/pane_empty_0".equals(tag)) {
          return new EmptyViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_empty is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/pane_group_item_0".equals(tag)) {
          return new GroupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_group_item is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/pane_header_0".equals(tag)) {
          return new HeaderViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_header is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/pane_hexrow_0".equals(tag)) {
          return new HexRowViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_hexrow is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/pane_horizontallist_empty_0".equals(tag)) {
          return new EmptyViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_horizontallist_empty is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/pane_horizontallist_image_0".equals(tag)) {
          return new HorizontalImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_horizontallist_image is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/pane_horizontallist_lookingfor_0".equals(tag)) {
          return new LookingForBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_horizontallist_lookingfor is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/pane_horizontallist_transparent_0".equals(tag)) {
          return new TransparentViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_horizontallist_transparent is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/pane_horizontallist_vip_0".equals(tag)) {
          return new VipImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_horizontallist_vip is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/pane_image_0".equals(tag)) {
          return new DemoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_image is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/pane_image_message_0".equals(tag)) {
          return new MessageImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_image_message is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/pane_image_user_profile_0".equals(tag)) {
          return new ProfileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_image_user_profile is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/pane_location_0".equals(tag)) {
          return new LocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_location is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/pane_message_0".equals(tag)) {
          return new MessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_message is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/pane_message_box_0".equals(tag)) {
          return new MessageBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_message_box is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/pane_message_box_item_0".equals(tag)) {
          return new MessageBoxItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_message_box_item is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/pane_overlay_0".equals(tag)) {
          return new OverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_overlay is invalid. Received: " + tag);
      }
      // Layout names and binding class names do not follow one pattern, for example pane_password
      // builds SecureAccountPasswordBinding. When renaming or moving a layout, find its case by
      // the tag literal and the layoutIds index rather than by class name.
      case 36: {
        if ("layout/pane_password_0".equals(tag)) {
          return new SecureAccountPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_password is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/pane_photo_0".equals(tag)) {
          return new PhotoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_photo is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/pane_profile_form_0".equals(tag)) {
          return new ProfileFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_profile_form is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/pane_progress_0".equals(tag)) {
          return new ProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_progress is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/pane_single_item_0".equals(tag)) {
          return new SingleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_single_item is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/pane_vip_item_0".equals(tag)) {
          return new HeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pane_vip_item is invalid. Received: " + tag);
      }
      // popup_accept_terms has four accepted tags, one per resource folder, and each builds a
      // different binding class. The same layout id can therefore return TermsBinding,
      // TermsSecurityBinding, TermsSecurityCompactBinding or TermsCompactBinding, depending on
      // which folder's file the device configuration selected.
      case 42: {
        if ("layout/popup_accept_terms_0".equals(tag)) {
          return new TermsBinding(component, view);
        }
        // Each check is an exact string match, so the order of these branches never changes which
        // one wins. A new folder variant needs both a branch here and a matching key in sKeys.
        if ("layout-large/popup_accept_terms_0".equals(tag)) {
          return new TermsSecurityBinding(component, view);
        }
        if ("layout-xhdpi/popup_accept_terms_0".equals(tag)) {
          return new TermsSecurityCompactBinding(component, view);
        }
        if ("layout-normal/popup_accept_terms_0".equals(tag)) {
          return new TermsCompactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_accept_terms is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/popup_conversation_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_conversation is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/popup_custom_alert_0".equals(tag)) {
          return new ButtonsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_custom_alert is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/popup_photo_vip_0".equals(tag)) {
          return new ActionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_photo_vip is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/popup_poke_out_pane1_0".equals(tag)) {
          return new CheckDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_poke_out_pane1 is invalid. Received: " + tag);
      }
      // popup_poke_out_pane2 has a landscape variant (layout-land) and a default one, built as
      // MatchFrameBinding and MatchCoordinatorBinding. Because both branches compare the whole
      // tag, testing layout-land first does not shadow the default.
      case 47: {
        if ("layout-land/popup_poke_out_pane2_0".equals(tag)) {
          return new MatchFrameBinding(component, view);
        }
        if ("layout/popup_poke_out_pane2_0".equals(tag)) {
          return new MatchCoordinatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_poke_out_pane2 is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/popup_restore_password_0".equals(tag)) {
          return new PhoneEmailPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_restore_password is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/popup_search_0".equals(tag)) {
          return new SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_search is invalid. Received: " + tag);
      }
      // Index 50 is the last case in this method. A layout given index 51 or higher must be added
      // to createBindingGroupTwo, because getDataBinder never passes an index above 50 here.
      case 50: {
        if ("layout/popup_set_password_0".equals(tag)) {
          return new PasswordDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_set_password is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Same contract as createBindingGroupOne, for indices 51 to 74: an exact tag match builds the
   * binding, and any other tag raises IllegalArgumentException naming the layout. With the current
   * table, getDataBinder sends only indices in this range here.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51 is the smallest value for which (index - 1) / 50 equals 1, which is why the cases
      // here start at 51.
      case 51: {
        if ("layout/popup_waiting_for_accept_0".equals(tag)) {
          return new WaitingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_waiting_for_accept is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/popup_waiting_for_password_0".equals(tag)) {
          return new SecurityDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_waiting_for_password is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/screen_albums_0".equals(tag)) {
          return new AlbumsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_albums is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/screen_edit_profile_0".equals(tag)) {
          return new UserProfileEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_edit_profile is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/screen_horizontal_list_0".equals(tag)) {
          return new HorizontalListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_horizontal_list is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/screen_loading_0".equals(tag)) {
          return new LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_loading is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/screen_main_0".equals(tag)) {
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_main is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/screen_map2_0".equals(tag)) {
          return new Map2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_map2 is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/screen_photo_list_0".equals(tag)) {
          return new PhotoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_photo_list is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/screen_profile_0".equals(tag)) {
          return new ProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_profile is invalid. Received: " + tag);
      }
      // screen_progress builds ProgressBinding3, pane_progress builds ProgressBinding2 in case 39,
      // and pane_conversation_progress builds ProgressViewBinding in case 16. These are separate
      // layouts with separate classes, so the layout index chooses between them, not the class
      // name.
      case 61: {
        if ("layout/screen_progress_0".equals(tag)) {
          return new ProgressBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_progress is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/screen_restore_account_0".equals(tag)) {
          return new RestoreAccountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_restore_account is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/screen_save_account_0".equals(tag)) {
          return new SaveAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_save_account is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/screen_search_0".equals(tag)) {
          return new SearchViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_search is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/screen_settings_0".equals(tag)) {
          return new SettingsViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_settings is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/screen_sign_in_0".equals(tag)) {
          return new SignInViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_sign_in is invalid. Received: " + tag);
      }
      // screen_sign_in_login builds RestoreAccountBindingImpl, while screen_restore_account in
      // case 62 builds RestoreAccountBinding2. Each class is reached only through its own layout
      // id and tag.
      case 67: {
        if ("layout/screen_sign_in_login_0".equals(tag)) {
          return new RestoreAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_sign_in_login is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/screen_sign_in_register_0".equals(tag)) {
          return new RegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_sign_in_register is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/screen_sign_in_reset_0".equals(tag)) {
          return new ResetPwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_sign_in_reset is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/screen_update_0".equals(tag)) {
          return new UpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_update is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/screen_user_profile_0".equals(tag)) {
          return new UserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_user_profile is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/screen_user_vertical_list_0".equals(tag)) {
          return new VerticalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_user_vertical_list is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/screen_vip_0".equals(tag)) {
          return new VipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_vip is invalid. Received: " + tag);
      }
      // Index 74 is the highest in layoutIds. A layout appended as 75 needs a put in layoutIds, a
      // case here and a put in sKeys, or one of the lookups will miss it.
      case 74: {
        if ("layout/screen_welcome_0".equals(tag)) {
          return new WelcomeScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_welcome is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id, with 0 as the not-found value for a null or
   * unrecognised tag. Several tags share one result: all four popup_accept_terms tags return
   * R.layout.popup_accept_terms, and both popup_poke_out_pane2 tags return
   * R.layout.popup_poke_out_pane2.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also return null, but checking first returns 0 without touching
    // InnerLayoutIdLookup. Its map is then not built for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer. The
    // 78-entry map is therefore built on the first non-null call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null result for an unknown
    // tag is turned into 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new one-element list on each call. The list holds a fresh instance of
   * com.android.databinding.library.baseAdapters.DataBinderMapperImpl, a different class with the
   * same simple name as this one, which is why it is written fully qualified.
   */
  @Override
  public List<DataBinderMapper> a() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag map in a nested class so that, under Java's class initialization rules, the map
   * is filled only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings accepted by the switch cases, and values are R.layout ids
     * rather than the dense 1 to 74 indices. The map has 78 entries, four more than layoutIds,
     * because popup_accept_terms has four tags and popup_poke_out_pane2 has two. The constructor
     * argument is the initial capacity.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(78);

    static {
      // Keys follow the same order as layoutIds. HashMap lookup ignores insertion order, so the
      // order only keeps the two tables easy to compare.
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_gallery_view_pager_0", R.layout.activity_gallery_view_pager);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_other_0", R.layout.activity_other);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/bottom_sheet_menu_0", R.layout.bottom_sheet_menu);
      sKeys.put("layout/layout_hex_item_0", R.layout.layout_hex_item);
      sKeys.put("layout/pane_album_0", R.layout.pane_album);
      sKeys.put("layout/pane_conversation_0", R.layout.pane_conversation);
      sKeys.put("layout/pane_conversation_bottom_0", R.layout.pane_conversation_bottom);
      sKeys.put("layout/pane_conversation_empty_0", R.layout.pane_conversation_empty);
      sKeys.put("layout/pane_conversation_poke_0", R.layout.pane_conversation_poke);
      sKeys.put("layout/pane_conversation_progress_0", R.layout.pane_conversation_progress);
      sKeys.put("layout/pane_conversation_vip_0", R.layout.pane_conversation_vip);
      sKeys.put("layout/pane_email_form_0", R.layout.pane_email_form);
      sKeys.put("layout/pane_empty_0", R.layout.pane_empty);
      sKeys.put("layout/pane_group_item_0", R.layout.pane_group_item);
      sKeys.put("layout/pane_header_0", R.layout.pane_header);
      sKeys.put("layout/pane_hexrow_0", R.layout.pane_hexrow);
      sKeys.put("layout/pane_horizontallist_empty_0", R.layout.pane_horizontallist_empty);
      sKeys.put("layout/pane_horizontallist_image_0", R.layout.pane_horizontallist_image);
      sKeys.put("layout/pane_horizontallist_lookingfor_0", R.layout.pane_horizontallist_lookingfor);
      sKeys.put("layout/pane_horizontallist_transparent_0", R.layout.pane_horizontallist_transparent);
      sKeys.put("layout/pane_horizontallist_vip_0", R.layout.pane_horizontallist_vip);
      sKeys.put("layout/pane_image_0", R.layout.pane_image);
      sKeys.put("layout/pane_image_message_0", R.layout.pane_image_message);
      sKeys.put("layout/pane_image_user_profile_0", R.layout.pane_image_user_profile);
      sKeys.put("layout/pane_location_0", R.layout.pane_location);
      sKeys.put("layout/pane_message_0", R.layout.pane_message);
      sKeys.put("layout/pane_message_box_0", R.layout.pane_message_box);
      sKeys.put("layout/pane_message_box_item_0", R.layout.pane_message_box_item);
      sKeys.put("layout/pane_overlay_0", R.layout.pane_overlay);
      sKeys.put("layout/pane_password_0", R.layout.pane_password);
      sKeys.put("layout/pane_photo_0", R.layout.pane_photo);
      sKeys.put("layout/pane_profile_form_0", R.layout.pane_profile_form);
      sKeys.put("layout/pane_progress_0", R.layout.pane_progress);
      sKeys.put("layout/pane_single_item_0", R.layout.pane_single_item);
      sKeys.put("layout/pane_vip_item_0", R.layout.pane_vip_item);
      // These four keys map to the same layout id. Each must also appear as an equals check in
      // case 42, or the tag would resolve here yet throw in getDataBinder.
      sKeys.put("layout/popup_accept_terms_0", R.layout.popup_accept_terms);
      sKeys.put("layout-large/popup_accept_terms_0", R.layout.popup_accept_terms);
      sKeys.put("layout-xhdpi/popup_accept_terms_0", R.layout.popup_accept_terms);
      sKeys.put("layout-normal/popup_accept_terms_0", R.layout.popup_accept_terms);
      sKeys.put("layout/popup_conversation_0", R.layout.popup_conversation);
      sKeys.put("layout/popup_custom_alert_0", R.layout.popup_custom_alert);
      sKeys.put("layout/popup_photo_vip_0", R.layout.popup_photo_vip);
      sKeys.put("layout/popup_poke_out_pane1_0", R.layout.popup_poke_out_pane1);
      // Both popup_poke_out_pane2 tags map to one id, matching the two branches of case 47.
      sKeys.put("layout-land/popup_poke_out_pane2_0", R.layout.popup_poke_out_pane2);
      sKeys.put("layout/popup_poke_out_pane2_0", R.layout.popup_poke_out_pane2);
      sKeys.put("layout/popup_restore_password_0", R.layout.popup_restore_password);
      sKeys.put("layout/popup_search_0", R.layout.popup_search);
      sKeys.put("layout/popup_set_password_0", R.layout.popup_set_password);
      sKeys.put("layout/popup_waiting_for_accept_0", R.layout.popup_waiting_for_accept);
      sKeys.put("layout/popup_waiting_for_password_0", R.layout.popup_waiting_for_password);
      sKeys.put("layout/screen_albums_0", R.layout.screen_albums);
      sKeys.put("layout/screen_edit_profile_0", R.layout.screen_edit_profile);
      sKeys.put("layout/screen_horizontal_list_0", R.layout.screen_horizontal_list);
      sKeys.put("layout/screen_loading_0", R.layout.screen_loading);
      sKeys.put("layout/screen_main_0", R.layout.screen_main);
      sKeys.put("layout/screen_map2_0", R.layout.screen_map2);
      sKeys.put("layout/screen_photo_list_0", R.layout.screen_photo_list);
      sKeys.put("layout/screen_profile_0", R.layout.screen_profile);
      sKeys.put("layout/screen_progress_0", R.layout.screen_progress);
      sKeys.put("layout/screen_restore_account_0", R.layout.screen_restore_account);
      sKeys.put("layout/screen_save_account_0", R.layout.screen_save_account);
      sKeys.put("layout/screen_search_0", R.layout.screen_search);
      sKeys.put("layout/screen_settings_0", R.layout.screen_settings);
      sKeys.put("layout/screen_sign_in_0", R.layout.screen_sign_in);
      sKeys.put("layout/screen_sign_in_login_0", R.layout.screen_sign_in_login);
      sKeys.put("layout/screen_sign_in_register_0", R.layout.screen_sign_in_register);
      sKeys.put("layout/screen_sign_in_reset_0", R.layout.screen_sign_in_reset);
      sKeys.put("layout/screen_update_0", R.layout.screen_update);
      sKeys.put("layout/screen_user_profile_0", R.layout.screen_user_profile);
      sKeys.put("layout/screen_user_vertical_list_0", R.layout.screen_user_vertical_list);
      sKeys.put("layout/screen_vip_0", R.layout.screen_vip);
      // Last key. Keys here and the tag literals in the switch cases must match character for
      // character, since both sides use exact String equality.
      sKeys.put("layout/screen_welcome_0", R.layout.screen_welcome);
    }
  }
}
