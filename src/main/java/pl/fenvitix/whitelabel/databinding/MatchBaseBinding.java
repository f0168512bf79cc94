package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.fenvitix.whitelabel.views.HexImageView;

/**
 * Base for the poke matching layouts (MatchCoordinatorBinding and MatchFrameBinding). The
 * constructor takes the views in the alphabetical order of their ids; the fields carry the names
 * PokeMatchingDialog reads. The layout order is pokes, matchTitle, contentLayout (the two score
 * digits), matchLayout (background and both avatars), chanceLabel, chanceValue and the buttons, so
 * pokes is the content wrapper, contentLayout holds the score, matchTitle is the label above it and
 * chanceLabel / chanceValue are the message title and text. buttonContainer is not read.
 */
public abstract class MatchBaseBinding extends ViewDataBinding {

    public final View pokeButton;
    public final ImageView pokeImage;
    public final LinearLayout buttonContainer;
    public final TextView messageTitle;
    public final TextView messageText;
    /**
     * Null in MatchFrameBinding, whose layout has no bottom sheet.
     */
    public final FrameLayout bottomSheet;
    public final LinearLayout scoreLayout;
    public final HexImageView targetAvatar;
    public final FrameLayout matchHeader;
    public final TextView scoreLabel;
    public final HexImageView myAvatar;
    public final LinearLayout contentLayout;
    public final View messagesButton;
    public final View profileButton;
    public final TextView firstDigit;
    public final TextView secondDigit;

    protected MatchBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View action, ImageView backgroundImage, LinearLayout buttonContainer, TextView chanceLabel,
            TextView chanceValue, FrameLayout container, LinearLayout contentLayout, HexImageView matchImage,
            FrameLayout matchLayout, TextView matchTitle, HexImageView ownImage, LinearLayout pokes,
            View showConversation, View showProfile, TextView valueFirst, TextView valueSecond) {
        super(bindingComponent, root, localFieldCount);
        this.pokeButton = action;
        this.pokeImage = backgroundImage;
        this.buttonContainer = buttonContainer;
        this.messageTitle = chanceLabel;
        this.messageText = chanceValue;
        this.bottomSheet = container;
        this.scoreLayout = contentLayout;
        this.targetAvatar = matchImage;
        this.matchHeader = matchLayout;
        this.scoreLabel = matchTitle;
        this.myAvatar = ownImage;
        this.contentLayout = pokes;
        this.messagesButton = showConversation;
        this.profileButton = showProfile;
        this.firstDigit = valueFirst;
        this.secondDigit = valueSecond;
    }
}
