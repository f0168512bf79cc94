/*
 * Exposes the views of the chat screen to callers: the message list, the text input and its
 * layout, the send button, the top bar and five hex buttons. A subclass locates the views and
 * supplies them. Several public fields are second names for others, so changing one assignment in
 * the constructor changes what its alias points to.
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

public abstract class ChatBaseBinding extends ViewDataBinding {

    public final HexButton albumButton;
    public final HexButton attachmentButton;
    public final HexButton cameraButton;
    public final RecyclerView chatRecycler;
    public final HexButton facebookButton;
    public final HexButton instagramButton;
    public final EditText messageInput;
    public final ImageView sendButton;
    public final LinearLayout textInputLayout;
    public final View topBar;
    /**
     * The names the presenters use for the views above; each is the same view as the field it
     * is assigned from in the constructor.
     */
    public final RecyclerView messagesList;
    public final HexButton optionsButton;
    public final HexButton galleryButton;
    public final HexButton thirdOptionButton;
    public final HexButton fourthOptionButton;

    /**
     * The parameter order differs from the field order, since sendButton comes before
     * messageInput. The aliases are messagesList for chatRecycler, optionsButton for
     * attachmentButton, galleryButton for albumButton, thirdOptionButton for facebookButton and
     * fourthOptionButton for instagramButton.
     */
    protected ChatBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, HexButton albumButton, HexButton attachmentButton, HexButton cameraButton, RecyclerView chatRecycler, HexButton facebookButton, HexButton instagramButton, ImageView sendButton, EditText messageInput, LinearLayout textInputLayout, View topBar) {
        super(bindingComponent, root, localFieldCount);
        this.albumButton = albumButton;
        this.attachmentButton = attachmentButton;
        this.cameraButton = cameraButton;
        this.chatRecycler = chatRecycler;
        this.facebookButton = facebookButton;
        this.instagramButton = instagramButton;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
        this.textInputLayout = textInputLayout;
        this.topBar = topBar;
        this.messagesList = chatRecycler;
        this.optionsButton = attachmentButton;
        this.galleryButton = albumButton;
        this.thirdOptionButton = facebookButton;
        this.fourthOptionButton = instagramButton;
    }

}
