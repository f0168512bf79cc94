/*
 * Abstract data binding for the conversation bottom layout that exposes its views as final fields,
 * set once by the constructor from views the subclass looks up. Six extra fields give the same
 * view objects the names the presenters use, so a listener set through either name affects the one
 * view.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.views.HexButton;

public abstract class ConversationBottomBinding extends ViewDataBinding {
  public final HexButton albumButton;

  public final HexButton attachmentButton;

  public final HexButton cameraButton;

  public final RecyclerView chatRecycler;

  public final HexButton facebookButton;

  public final HexButton instagramButton;

  public final ImageView sendButton;

  public final EditText textInput;

  public final LinearLayout textInputLayout;

  public final View topBar;

  /**
   * The names the presenters use for the views above; each is the same view as the field it is
   * assigned from in the constructor.
   */
  public final RecyclerView messagesList;

  public final EditText messageInput;

  public final HexButton attachButton;

  public final HexButton galleryButton;

  public final HexButton thirdOptionButton;

  public final HexButton fourthOptionButton;

  /**
   * The view arguments must come in this order, from album through top bar. The subclass passes
   * them by slot index, so a mismatch would put a view in the wrong field or fail the cast there.
   */
  protected ConversationBottomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      HexButton albumButton, HexButton attachmentButton, HexButton cameraButton,
      RecyclerView chatRecycler, HexButton facebookButton, HexButton instagramButton,
      ImageView sendButton, EditText textInput, LinearLayout textInputLayout, View topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumButton = albumButton;
    this.attachmentButton = attachmentButton;
    this.cameraButton = cameraButton;
    this.chatRecycler = chatRecycler;
    this.facebookButton = facebookButton;
    this.instagramButton = instagramButton;
    this.sendButton = sendButton;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.topBar = topBar;
    // Here chatRecycler, textInput, attachmentButton, albumButton, facebookButton and
    // instagramButton each get a second name; sendButton, textInputLayout and topBar have none.
    this.messagesList = chatRecycler;
    this.messageInput = textInput;
    this.attachButton = attachmentButton;
    this.galleryButton = albumButton;
    this.thirdOptionButton = facebookButton;
    this.fourthOptionButton = instagramButton;
  }
}
