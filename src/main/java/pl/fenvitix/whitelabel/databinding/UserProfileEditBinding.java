/*
 * Declares the abstract binding for the profile edit form. It holds non-null references to every
 * view in the form: attribute spinners, photo-source image buttons, the nick and description
 * inputs, eight switch-and-label rows, the toolbar and the progress bar. The protected constructor
 * receives these views by position from UserProfileEditBindingImpl, stores them, and then copies
 * each reference into a second, topic-named field. The ProfileEditViewModel is attached through
 * the abstract setPresenter, and setModel is a forwarding alias for it.
 */
package pl.fenvitix.whitelabel.databinding;

/**
 * Built on ViewDataBinding, which handles scheduling and running rebinds and listening to
 * observables; this class adds only view fields and the presenter contract.
 */
public abstract class UserProfileEditBinding extends android.databinding.ViewDataBinding {
    /**
     * Written only by UserProfileEditBindingImpl.setPresenter, and read there by executeBindings
     * and by the inverse listeners. While it is null, those listeners discard user edits.
     */
    protected pl.fenvitix.whitelabel.components.screens.userprofile.edit.form.ProfileEditViewModel mPresenter;
    @android.support.annotation.NonNull
    public final android.widget.TextView ageLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView ageLabelSuffix;
    /**
     * The eight switches are declared in the order 4, 0, 1, 2, 6, 5, 3, 7. The digit is what
     * matters, not the declaration position: switch N and label N form one row, tied in the
     * concrete binding to slot N of the presenter's settingSwitch and attributeLabels arrays.
     */
    @android.support.annotation.NonNull
    public final android.support.v7.widget.SwitchCompat settingSwitch4;
    @android.support.annotation.NonNull
    public final android.widget.TextView settingLabel4;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.SwitchCompat settingSwitch0;
    @android.support.annotation.NonNull
    public final android.widget.TextView settingLabel0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.SwitchCompat settingSwitch1;
    @android.support.annotation.NonNull
    public final android.widget.TextView settingLabel1;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.SwitchCompat settingSwitch2;
    @android.support.annotation.NonNull
    public final android.widget.TextView settingLabel2;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.SwitchCompat settingSwitch6;
    @android.support.annotation.NonNull
    public final android.widget.TextView settingLabel6;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.SwitchCompat settingSwitch5;
    @android.support.annotation.NonNull
    public final android.widget.TextView settingLabel5;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.SwitchCompat settingSwitch3;
    @android.support.annotation.NonNull
    public final android.widget.TextView settingLabel3;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.SwitchCompat settingSwitch7;
    @android.support.annotation.NonNull
    public final android.widget.TextView settingLabel7;
    /**
     * textInput and its wrapper inputLayout form the description editor; the concrete binding
     * keeps textInput's text in step with the presenter's description in both directions.
     */
    @android.support.annotation.NonNull
    public final android.support.design.widget.TextInputEditText textInput;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TextInputLayout inputLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView editBackground;
    @android.support.annotation.NonNull
    public final android.widget.TextView eyeLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView hairLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView hairLabelSuffix;
    @android.support.annotation.NonNull
    public final android.widget.ImageButton imageCamera;
    @android.support.annotation.NonNull
    public final android.widget.ImageButton imageFacebook;
    @android.support.annotation.NonNull
    public final android.widget.ImageButton imageGallery;
    @android.support.annotation.NonNull
    public final android.widget.ImageButton imageInstagram;
    /**
     * The concrete binding looks up this HexImageView only by id and never writes a bound value to
     * it.
     */
    @android.support.annotation.NonNull
    public final pl.fenvitix.whitelabel.views.HexImageView imageProfile;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout locationContainer;
    @android.support.annotation.NonNull
    public final android.widget.TextView lookingLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView maritalLabel;
    /**
     * nicknameInput is the one view whose text, maximum length and error message are all set by
     * the concrete binding, and its edits are passed back to setNick.
     */
    @android.support.annotation.NonNull
    public final android.support.design.widget.TextInputEditText nicknameInput;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TextInputLayout nicknameLayout;
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar progress;
    @android.support.annotation.NonNull
    public final android.widget.TextView sexLabel;
    /**
     * The concrete binding finds the spinners, image buttons, submit image, toolbar and progress
     * bar by id alone and sets no bound values on them. Anything that fills them happens outside
     * that binding.
     */
    @android.support.annotation.NonNull
    public final android.widget.Spinner spinnerAge;
    @android.support.annotation.NonNull
    public final android.widget.Spinner spinnerEye;
    @android.support.annotation.NonNull
    public final android.widget.Spinner spinnerHair;
    @android.support.annotation.NonNull
    public final android.widget.Spinner spinnerMarital;
    @android.support.annotation.NonNull
    public final android.widget.Spinner spinnerSex;
    @android.support.annotation.NonNull
    public final android.widget.Spinner spinnerZodiac;
    @android.support.annotation.NonNull
    public final android.widget.ImageView submitButton;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView zodiacLabel;
    /**
     * The names the edit presenter uses for the views above; each is the same view as the field
     * it is assigned from in the constructor.
     */
    public final android.widget.Spinner ageSpinner;
    /**
     * Each spinner alias matches its spinner field by topic, for example ageSpinner with
     * spinnerAge and eyeColorSpinner with spinnerEye; the constructor fixes these pairings.
     */
    public final android.widget.Spinner sexSpinner;
    public final android.widget.Spinner zodiacSpinner;
    public final android.widget.Spinner eyeColorSpinner;
    public final android.widget.Spinner hairColorSpinner;
    public final android.widget.Spinner maritalStatusSpinner;
    /**
     * The four button aliases point at the image* buttons, and saveButton points at submitButton.
     * saveButton is typed ImageView because submitButton is one.
     */
    public final android.widget.ImageButton instagramButton;
    public final android.widget.ImageButton facebookButton;
    public final android.widget.ImageButton galleryButton;
    public final android.widget.ImageButton cameraButton;
    public final android.widget.ImageView saveButton;
    public final android.support.design.widget.TextInputEditText nickInput;
    public final android.support.design.widget.TextInputLayout nickInputLayout;
    public final pl.fenvitix.whitelabel.views.HexImageView avatarImage;
    public final android.widget.ImageView backgroundImage;
    public final android.widget.TextView eyeColorLabel;
    public final android.widget.TextView hairColorLabel;
    public final android.widget.TextView maritalStatusLabel;
    public final android.widget.TextView lookingForLabel;
    /**
     * locationLabel is the view passed as ageLabelSuffix, and aboutLabel is the view passed as
     * hairLabelSuffix, not locationContainer or a description view. Text written through one name
     * therefore appears under the other.
     */
    public final android.widget.TextView locationLabel;
    public final android.widget.TextView aboutLabel;
    /**
     * descriptionInput and descriptionInputLayout are the same objects as textInput and
     * inputLayout.
     */
    public final android.support.design.widget.TextInputEditText descriptionInput;
    public final android.support.design.widget.TextInputLayout descriptionInputLayout;
    /**
     * Switch aliases follow the slot digits: flirt 0, friendship 1, love 2, romance 3, chat 4,
     * relationship 5, meeting 6, travel 7. For example, toggling travelSwitch is toggling
     * settingSwitch7, which the concrete binding writes into slot 7 of the presenter's
     * settingSwitch array.
     */
    public final android.support.v7.widget.SwitchCompat flirtSwitch;
    public final android.widget.TextView flirtLabel;
    public final android.support.v7.widget.SwitchCompat friendshipSwitch;
    public final android.widget.TextView friendshipLabel;
    public final android.support.v7.widget.SwitchCompat loveSwitch;
    public final android.widget.TextView loveLabel;
    public final android.support.v7.widget.SwitchCompat romanceSwitch;
    public final android.widget.TextView romanceLabel;
    public final android.support.v7.widget.SwitchCompat chatSwitch;
    public final android.widget.TextView chatLabel;
    public final android.support.v7.widget.SwitchCompat relationshipSwitch;
    public final android.widget.TextView relationshipLabel;
    public final android.support.v7.widget.SwitchCompat meetingSwitch;
    public final android.widget.TextView meetingLabel;
    public final android.support.v7.widget.SwitchCompat travelSwitch;
    public final android.widget.TextView travelLabel;

    /**
     * The parameter order matches, one for one, the cast list in UserProfileEditBindingImpl's
     * private constructor. Reordering or inserting a parameter here without the same change there
     * hands views to the wrong fields. Many neighbouring parameters share a type (TextView,
     * Spinner, SwitchCompat), so the compiler cannot catch such a mismatch. The int is the
     * observable slot count forwarded to ViewDataBinding; the concrete binding passes 1.
     */
    protected UserProfileEditBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount,
                                   android.widget.TextView ageLabel, android.widget.TextView ageLabelSuffix, android.support.v7.widget.SwitchCompat settingSwitch4,
                                   android.widget.TextView settingLabel4, android.support.v7.widget.SwitchCompat settingSwitch0, android.widget.TextView settingLabel0,
                                   android.support.v7.widget.SwitchCompat settingSwitch1, android.widget.TextView settingLabel1, android.support.v7.widget.SwitchCompat settingSwitch2,
                                   android.widget.TextView settingLabel2, android.support.v7.widget.SwitchCompat settingSwitch6, android.widget.TextView settingLabel6,
                                   android.support.v7.widget.SwitchCompat settingSwitch5, android.widget.TextView settingLabel5,
                                   android.support.v7.widget.SwitchCompat settingSwitch3, android.widget.TextView settingLabel3, android.support.v7.widget.SwitchCompat settingSwitch7,
                                   android.widget.TextView settingLabel7, android.support.design.widget.TextInputEditText textInput, android.support.design.widget.TextInputLayout inputLayout,
                                   android.widget.ImageView editBackground, android.widget.TextView eyeLabel, android.widget.TextView hairLabel, android.widget.TextView hairLabelSuffix,
                                   android.widget.ImageButton imageCamera, android.widget.ImageButton imageFacebook, android.widget.ImageButton imageGallery,
                                   android.widget.ImageButton imageInstagram, pl.fenvitix.whitelabel.views.HexImageView imageProfile, android.widget.FrameLayout locationContainer,
                                   android.widget.TextView lookingLabel, android.widget.TextView maritalLabel, android.support.design.widget.TextInputEditText nicknameInput,
                                   android.support.design.widget.TextInputLayout nicknameLayout, android.widget.ProgressBar progress, android.widget.TextView sexLabel,
                                   android.widget.Spinner spinnerAge, android.widget.Spinner spinnerEye, android.widget.Spinner spinnerHair, android.widget.Spinner spinnerMarital,
                                   android.widget.Spinner spinnerSex, android.widget.Spinner spinnerZodiac, android.widget.ImageView submitButton,
                                   android.support.v7.widget.Toolbar toolbar, android.widget.TextView zodiacLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageLabel = ageLabel;
        this.ageLabelSuffix = ageLabelSuffix;
        this.settingSwitch4 = settingSwitch4;
        this.settingLabel4 = settingLabel4;
        this.settingSwitch0 = settingSwitch0;
        this.settingLabel0 = settingLabel0;
        this.settingSwitch1 = settingSwitch1;
        this.settingLabel1 = settingLabel1;
        this.settingSwitch2 = settingSwitch2;
        this.settingLabel2 = settingLabel2;
        this.settingSwitch6 = settingSwitch6;
        this.settingLabel6 = settingLabel6;
        this.settingSwitch5 = settingSwitch5;
        this.settingLabel5 = settingLabel5;
        this.settingSwitch3 = settingSwitch3;
        this.settingLabel3 = settingLabel3;
        this.settingSwitch7 = settingSwitch7;
        this.settingLabel7 = settingLabel7;
        this.textInput = textInput;
        this.inputLayout = inputLayout;
        this.editBackground = editBackground;
        this.eyeLabel = eyeLabel;
        this.hairLabel = hairLabel;
        this.hairLabelSuffix = hairLabelSuffix;
        this.imageCamera = imageCamera;
        this.imageFacebook = imageFacebook;
        this.imageGallery = imageGallery;
        this.imageInstagram = imageInstagram;
        this.imageProfile = imageProfile;
        this.locationContainer = locationContainer;
        this.lookingLabel = lookingLabel;
        this.maritalLabel = maritalLabel;
        this.nicknameInput = nicknameInput;
        this.nicknameLayout = nicknameLayout;
        this.progress = progress;
        this.sexLabel = sexLabel;
        this.spinnerAge = spinnerAge;
        this.spinnerEye = spinnerEye;
        this.spinnerHair = spinnerHair;
        this.spinnerMarital = spinnerMarital;
        this.spinnerSex = spinnerSex;
        this.spinnerZodiac = spinnerZodiac;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.zodiacLabel = zodiacLabel;
        // Alias assignments come after all the primary fields and read the same parameters, so
        // each alias and its primary field always hold one reference.
        this.ageSpinner = spinnerAge;
        this.sexSpinner = spinnerSex;
        this.zodiacSpinner = spinnerZodiac;
        this.eyeColorSpinner = spinnerEye;
        this.hairColorSpinner = spinnerHair;
        this.maritalStatusSpinner = spinnerMarital;
        this.instagramButton = imageInstagram;
        this.facebookButton = imageFacebook;
        this.galleryButton = imageGallery;
        this.cameraButton = imageCamera;
        this.saveButton = submitButton;
        this.nickInput = nicknameInput;
        this.nickInputLayout = nicknameLayout;
        this.avatarImage = imageProfile;
        this.backgroundImage = editBackground;
        this.eyeColorLabel = eyeLabel;
        this.hairColorLabel = hairLabel;
        this.maritalStatusLabel = maritalLabel;
        this.lookingForLabel = lookingLabel;
        // The two label aliases here take the suffix views, not labels from the age or hair rows.
        this.locationLabel = ageLabelSuffix;
        this.aboutLabel = hairLabelSuffix;
        this.descriptionInput = textInput;
        this.descriptionInputLayout = inputLayout;
        // Each switch is aliased together with its label of the same digit, so every named row
        // keeps the switch and label that the concrete binding fills from one array index.
        this.flirtSwitch = settingSwitch0;
        this.flirtLabel = settingLabel0;
        this.friendshipSwitch = settingSwitch1;
        this.friendshipLabel = settingLabel1;
        this.loveSwitch = settingSwitch2;
        this.loveLabel = settingLabel2;
        this.romanceSwitch = settingSwitch3;
        this.romanceLabel = settingLabel3;
        this.chatSwitch = settingSwitch4;
        this.chatLabel = settingLabel4;
        this.relationshipSwitch = settingSwitch5;
        this.relationshipLabel = settingLabel5;
        this.meetingSwitch = settingSwitch6;
        this.meetingLabel = settingLabel6;
        this.travelSwitch = settingSwitch7;
        this.travelLabel = settingLabel7;
    }
    /**
     * The concrete implementation registers the presenter for change notifications, marks it dirty
     * and schedules a rebind. Null is allowed, and then the previous presenter is simply
     * unregistered.
     */
    public abstract void setPresenter(@android.support.annotation.Nullable pl.fenvitix.whitelabel.components.screens.userprofile.edit.form.ProfileEditViewModel presenter);

    /**
     * Another name for setPresenter with identical behaviour, including for null.
     */
    public void setModel(@android.support.annotation.Nullable pl.fenvitix.whitelabel.components.screens.userprofile.edit.form.ProfileEditViewModel model) {
        setPresenter(model);
    }
}
