/*
 * Declares the abstract data-binding base for a horizontal list screen. It holds sixteen non-null
 * view references that a concrete subclass passes to its constructor, and it exposes most of those
 * same views again under second names. Every view field is final and set only in the constructor,
 * so each alias keeps pointing at its original view for the binding's whole life. Attaching a
 * presenter is left to subclasses through the abstract setPresenter, and setViewModel is a second
 * entry point that forwards to it unchanged.
 */
package pl.fenvitix.whitelabel.databinding;

/**
 * Extends the data-binding library's ViewDataBinding, which supplies dirty tracking, rebind
 * scheduling and observable registration; this class adds only the view references and the
 * presenter setter contract.
 */
public abstract class HorizontalListBinding extends android.databinding.ViewDataBinding {
    /**
     * Nothing in this class assigns this field, so its value depends entirely on subclass code.
     */
    protected pl.fenvitix.whitelabel.components.screens.horizontallist.viewmodel.HorizontalListViewModel mPresenter;
    @android.support.annotation.NonNull
    public final android.widget.TextView titleText;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout contentFrame;
    @android.support.annotation.NonNull
    public final android.widget.ImageView iconImage;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout headerLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout footerLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout bodyLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView logoImage;
    @android.support.annotation.NonNull
    public final pl.fenvitix.whitelabel.views.PagerContainer pagerContainer;
    @android.support.annotation.NonNull
    public final android.widget.TextView counterText;
    @android.support.annotation.NonNull
    public final pl.fenvitix.whitelabel.views.NestedViewPager viewPager;
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar loadingProgress;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout overlayFrame;
    @android.support.annotation.NonNull
    public final android.widget.TextView captionText;
    @android.support.annotation.NonNull
    public final android.widget.TextView hintText;
    @android.support.annotation.NonNull
    public final android.widget.ImageView badgeImage;

    /**
     * Names the presenter and the concrete binding use for the views above; each one is the same
     * view as the field it is assigned from in the constructor.
     */
    public final pl.fenvitix.whitelabel.views.NestedViewPager pager;
    /**
     * background is the view passed as iconImage, and transitionImage is the one passed as
     * badgeImage, so changing the image through either name changes that same ImageView.
     */
    public final android.widget.ImageView background;
    public final android.widget.ImageView transitionImage;
    public final android.widget.LinearLayout footer;
    /**
     * header is the view passed as overlayFrame; headerLayout and contentFrame get no second name
     * at all.
     */
    public final android.widget.FrameLayout header;
    public final pl.fenvitix.whitelabel.views.PagerContainer container;
    public final android.widget.ProgressBar progress;
    /**
     * sex, nick, age, city and label map, in that order, to titleText, hintText, captionText,
     * subtitleText and counterText.
     */
    public final android.widget.TextView sex;
    public final android.widget.TextView nick;
    public final android.widget.TextView age;
    public final android.widget.TextView city;
    public final android.widget.TextView label;
    public final android.widget.ImageView photoCount;
    /**
     * nameText, ageText and descriptionText reuse the views already behind nick, age and city, so
     * two aliases can name one TextView; setting nameText to one value and then nick to another
     * leaves only the later value on screen.
     */
    public final android.widget.TextView nameText;
    public final android.widget.TextView ageText;
    public final android.widget.TextView descriptionText;
    public final android.widget.LinearLayout detailsLayout;
    /**
     * photoIcon and photoCount both resolve to logoImage, and photoCounterText resolves to
     * counterText, the same view as label.
     */
    public final android.widget.ImageView photoIcon;
    public final android.widget.TextView photoCounterText;
    protected pl.fenvitix.whitelabel.components.screens.horizontallist.viewmodel.HorizontalListViewModel presenter;

    /**
     * Arguments are stored strictly by position and then copied into aliases, so a subclass must
     * pass views in exactly this order. Swapping two arguments of the same type still compiles but
     * silently rewires the primary fields and every alias derived from them. The first three
     * arguments go unchanged to ViewDataBinding.
     */
    protected HorizontalListBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount,
                                   android.widget.TextView titleText, android.widget.FrameLayout contentFrame, android.widget.ImageView iconImage,
                                   android.widget.LinearLayout headerLayout, android.widget.TextView subtitleText, android.widget.LinearLayout footerLayout,
                                   android.widget.LinearLayout bodyLayout, android.widget.ImageView logoImage, pl.fenvitix.whitelabel.views.PagerContainer pagerContainer,
                                   android.widget.TextView counterText, pl.fenvitix.whitelabel.views.NestedViewPager viewPager, android.widget.ProgressBar loadingProgress,
                                   android.widget.FrameLayout overlayFrame, android.widget.TextView captionText, android.widget.TextView hintText,
                                   android.widget.ImageView badgeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.logoImage = logoImage;
        this.pagerContainer = pagerContainer;
        this.counterText = counterText;
        this.viewPager = viewPager;
        this.loadingProgress = loadingProgress;
        this.overlayFrame = overlayFrame;
        this.captionText = captionText;
        this.hintText = hintText;
        this.badgeImage = badgeImage;
        // Aliases are assigned from the same parameters as the primary fields, so each alias is
        // reference-equal to its primary field rather than a copy.
        this.pager = viewPager;
        this.background = iconImage;
        this.transitionImage = badgeImage;
        this.footer = footerLayout;
        this.header = overlayFrame;
        this.container = pagerContainer;
        this.progress = loadingProgress;
        this.sex = titleText;
        this.nick = hintText;
        this.age = captionText;
        this.city = subtitleText;
        this.label = counterText;
        this.photoCount = logoImage;
        this.nameText = hintText;
        this.ageText = captionText;
        this.descriptionText = subtitleText;
        this.detailsLayout = bodyLayout;
        this.photoIcon = logoImage;
        this.photoCounterText = counterText;
    }
    /**
     * Subclasses decide how the presenter is stored and when the views refresh; the annotation
     * allows null.
     */
    public abstract void setPresenter(@android.support.annotation.Nullable pl.fenvitix.whitelabel.components.screens.horizontallist.viewmodel.HorizontalListViewModel presenter);

    /**
     * Forwards unchanged, so passing null has exactly the effect of setPresenter(null).
     */
    public void setViewModel(@android.support.annotation.Nullable pl.fenvitix.whitelabel.components.screens.horizontallist.viewmodel.HorizontalListViewModel viewModel) {
        setPresenter(viewModel);
    }
}
