/*
 * Shows a full-screen, dimmed bottom-sheet dialog that fetches or creates a poke matching for one
 * target user. It counts the two-digit matching score up with chained view animations, then
 * reveals the avatars, the message and a poke button. The work is split into RxJava pipelines
 * joined through private subjects. profileLoaded drives the matching request, and matchingSubject
 * feeds the views and the digit limits. animationDone and contentRevealed order the reveal, and
 * button clicks drive the poke, profile and chat-result flows. Every pipeline is added to one
 * CompositeSubscription, which is cleared on dismissal after the caller is told whether a match
 * was made.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.support.design.button.MaterialButton;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.fenvitix.czater.R;
import pl.fenvitix.animation.AnimatorObservable;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.observables.PokeMatchingItem;
import pl.fenvitix.whitelabel.databinding.MatchBaseBinding;
import pl.fenvitix.whitelabel.data.EnabledHolder;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.data.OpenSignal;
import pl.fenvitix.whitelabel.data.UserInfoHolder;
import pl.fenvitix.whitelabel.data.TitleHolder;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.Avatar;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.ResponsePokeMatching;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.svg.SvgDecoder;
import pl.fenvitix.whitelabel.svg.SvgDrawableTranscoder;
import pl.fenvitix.whitelabel.svg.SvgSoftwareLayerSetter;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.ImageLoader;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Presenter whose popup result, passed to the callback on dismissal, is the matched flag.
 */
public class PokeMatchingDialog extends BaseDialogPresenter<PokeMatchingItem, Boolean, Dialog> {

    /**
     * Seeded with true, so the layout pipeline that subscribes to it runs once, straight away,
     * while showMatching wires it.
     */
    private final rx.subjects.BehaviorSubject<Boolean> visibleSubject = rx.subjects.BehaviorSubject.create(true);

    /**
     * Emitted by the reveal step once the score count is done; it starts the loading of both
     * avatars.
     */
    private final rx.subjects.BehaviorSubject<Boolean> contentRevealed = rx.subjects.BehaviorSubject.create();

    /**
     * Emitted by the second digit's fade-in listener once both digits have stopped at their
     * limits.
     */
    private final rx.subjects.BehaviorSubject<Boolean> animationDone = rx.subjects.BehaviorSubject.create();

    /**
     * Starts the target avatar load. It is fed by the reveal step when not read only, and by the
     * read-only button swap.
     */
    private final rx.subjects.BehaviorSubject<Boolean> fallbackSubject = rx.subjects.BehaviorSubject.create();

    /**
     * Seeded with true, so the matching request fires as soon as its pipeline subscribes. Each
     * later true, from a found profile or a UserInfoHolder event, requests it again.
     */
    private final rx.subjects.BehaviorSubject<Boolean> profileLoaded = rx.subjects.BehaviorSubject.create(true);

    /**
     * Only true is ever emitted here, and the pipeline reads it through distinct, so generatePoke
     * is called at most once per dialog.
     */
    private final rx.subjects.BehaviorSubject<Boolean> noMatchSubject = rx.subjects.BehaviorSubject.create();

    /**
     * Holds the latest matching. The poke click and the finish flow read its current value through
     * getValue and hasValue, not through subscription.
     */
    private final rx.subjects.BehaviorSubject<ResponsePokeMatching> matchingSubject = rx.subjects.BehaviorSubject.create();

    /**
     * Emitted when the poke button is clicked in read-only mode; it swaps the poke button for the
     * profile and messages buttons.
     */
    private final rx.subjects.PublishSubject<Boolean> dismissSubject = rx.subjects.PublishSubject.create();

    /**
     * Emitted on a read-only click; it marks the current matching as viewed on the server and then
     * removes it locally.
     */
    private final rx.subjects.PublishSubject<Boolean> finishSubject = rx.subjects.PublishSubject.create();

    /**
     * Every pipeline built in showMatching is added here; notifyDismissed clears it so that
     * nothing keeps emitting after the dialog closes.
     */
    @Inject
    rx.subscriptions.CompositeSubscription subscriptions;

    @Inject
    RetrofitService pokeService;

    @Inject
    TaggedLogger errorLogger;

    @Inject
    AvatarUrls avatarHelper;

    @Inject
    EventBus uiEventBus;

    @Inject
    EventBus eventBus;

    @Inject
    ErrorHandler errorHandler;

    @Inject
    ActivityHolder activityProvider;

    @Inject
    ApiService profileRepository;

    @Inject
    AnalyticsTracker analyticsTracker;

    private com.bumptech.glide.GenericRequestBuilder<Uri, InputStream, com.caverock.androidsvg.SVG, PictureDrawable> pictureRequest;

    private Context context;

    /**
     * AccelerateInterpolator with factor 1.3 maps t to t^2.6. For example, 0.5 maps to about 0.165
     * and 1 maps to 1, so tens-digit steps lengthen sharply near the limit.
     */
    private TimeInterpolator interpolator = new AccelerateInterpolator(1.3f);

    private com.bumptech.glide.RequestManager glideRequests;

    /**
     * Tens-digit stop value. The counter only ranges over 0 to 9, so this default of 100 is never
     * reached, and the digit keeps cycling until a matching sets the real value.
     */
    private int firstLimit = 100;

    /**
     * Ones-digit stop value. The default of 10 is likewise never reached until a matching arrives.
     */
    private int secondLimit = 10;

    /**
     * Set when findUser succeeds and null until then. The target avatar load and the chat result
     * text both depend on it.
     */
    private UserInfo currentUser;

    /**
     * Reported to the callback on dismissal. It becomes true when a matching or generated poke
     * arrives, and false on timeout or on a failed poke.
     */
    private boolean matched;

    /**
     * Cleared when a matching arrives or generation fails; the 10-second timeout reads it to
     * decide whether to give up.
     */
    private boolean searching = true;

    private String targetId;

    /**
     * When true, no poke is generated or sent, and the poke button instead swaps in the profile
     * and messages buttons.
     */
    private boolean readOnly = false;

    /**
     * Fired when a clicked matching was already viewed; it opens the target profile on its
     * messages tab.
     */
    private final rx.subjects.PublishSubject<Boolean> viewedSubject = rx.subjects.PublishSubject.create();

    /**
     * Carries whether the chat invitation worked: true after a sent and acknowledged poke, false
     * when the server reports TALK_ALREADY_STARTED.
     */
    private final rx.subjects.PublishSubject<Boolean> chatSubject = rx.subjects.PublishSubject.create();

    public PokeMatchingDialog(Context context, String id, boolean readOnly) {
        super(context);
        this.context = context;
        this.targetId = id;
        this.readOnly = readOnly;
        ((ActivityComponent) ServiceLocator.getService(context)).inject(this);
    }

    /**
     * Builds the dialog, wires every pipeline in dependency order, then shows it. Pipelines that
     * subscribe to seeded BehaviorSubjects start work at once, so the profile and matching
     * requests begin before show().
     */
    @Override
    public void showMatching(PokeMatchingItem item, boolean matchFound, mortar.PopupPresenter<PokeMatchingItem, Boolean> callback) {
        super.showMatching(item, matchFound, callback);
        // app root ui view
        final Dialog fullscreenDialog = new Dialog(context, R.style.full_screen_dialog);
        // Inflated without a parent; the window is stretched to match_parent below so the
        // coordinator layout fills the screen.
        MatchBaseBinding root = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_poke_out_pane2, null, false);
        fullscreenDialog.setContentView(root.getRoot());
        // dim content under the lot
        Drawable d = new ColorDrawable(Color.BLACK);
        // An alpha of 80 out of 255 gives a black overlay of roughly 31% opacity behind the
        // content.
        d.setAlpha(80);
        fullscreenDialog.getWindow().setBackgroundDrawable(d);
        fullscreenDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // A touch outside never closes the dialog. It closes only through the hidden bottom sheet,
        // the buttons, the timeout or an error path.
        fullscreenDialog.setCanceledOnTouchOutside(false);
        // Every close path, whether dismiss or cancel, runs this listener, so the result callback
        // and the clearing of subscriptions happen exactly there.
        fullscreenDialog.setOnDismissListener(dialogInterface -> notifyDismissed(callback, dialogInterface));

        // wire up the bottom sheet
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) root.bottomSheet.getLayoutParams();
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(root.bottomSheet);
        behavior.setHideable(true);
        behavior.setPeekHeight(context.getResources().getDimensionPixelOffset(R.dimen.bottom_sheet_dialog_height));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View v, float offset) {
            }

            @Override
            public void onStateChanged(View v, int state) {
                // The sheet is hideable, so a swipe that hides it closes the whole dialog instead
                // of leaving an empty dimmed window.
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    fullscreenDialog.dismiss();
                }
            }
        });
        params.setBehavior(behavior);
        // svg image requests
        glideRequests = com.bumptech.glide.Glide.with(context);
        // SVG pipeline for the poke image. The Uri stream is decoded by SvgDecoder into an SVG and
        // transcoded to a PictureDrawable. Cached source files are read back through the same
        // decoder.
        pictureRequest = com.bumptech.glide.Glide.with(context)
                .using(com.bumptech.glide.Glide.buildStreamModelLoader(Uri.class, context), InputStream.class).from(Uri.class).as(com.caverock.androidsvg.SVG.class)
                .transcode(new SvgDrawableTranscoder(), PictureDrawable.class)
                .sourceEncoder(new com.bumptech.glide.load.model.StreamEncoder())
                .cacheDecoder(new com.bumptech.glide.load.resource.file.FileToStreamDecoder<>(new SvgDecoder()))
                .placeholder(R.drawable.selector_zaczepka_50_m)
                .decoder(new SvgDecoder())
                .animate(android.R.anim.fade_in)
                .listener(new SvgSoftwareLayerSetter());

        // animations ready
        Animation firstNumIn = AnimationUtils.loadAnimation(context, R.anim.poke_first_fade_in);
        Animation firstNumOut = AnimationUtils.loadAnimation(context, R.anim.poke_first_fade_out);
        Animation zeroIn = AnimationUtils.loadAnimation(context, R.anim.poke_second_fade_in);
        Animation zeroOut = AnimationUtils.loadAnimation(context, R.anim.poke_second_fade_out);
        // Read before startFadeAnimations overwrites all four durations. The first fade-in's
        // original duration becomes the upper bound for a tens-digit step.
        final long firstNumDuration = firstNumIn.getDuration();
        final long zeroDuration = zeroIn.getDuration();
        // first original profile load
        subscriptions.add(
                profileRepository.findUser(targetId, UserProfile.INSTANCE.getUserId())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .onErrorResumeNext(e -> {
                            // A missing profile is only logged. currentUser stays null and no
                            // second matching request is triggered.
                            errorLogger.error(PokeMatchingDialog.this, "no user profile", e);
                            return rx.Observable.empty();
                        })
                        .subscribe((rx.functions.Action1<UserInfo>) info -> {
                            currentUser = info;
                            // Requests the matching again now that the target profile is known.
                            profileLoaded.onNext(true);
                        })
        );
        // second initial frame animations
        subscriptions.add(visibleSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(b -> {
                    // Offset that centres scoreLayout in the root. For a 1080 px root, a 400 px
                    // score box and x = 100, the result is (1080 - 400) / 2 - 100 = 240 px.
                    return new android.support.v4.util.Pair((root.getRoot().getWidth() - root.scoreLayout.getWidth()) / 2 - root.scoreLayout.getX(),
                            (root.getRoot().getHeight() - root.scoreLayout.getHeight()) / 2 - root.scoreLayout.getY());
                })
                .doOnNext((rx.functions.Action1<android.support.v4.util.Pair>) offset -> {
                    root.scoreLayout.setTranslationY((float) offset.second);
                    root.scoreLayout.setTranslationX((float) offset.first);
                    root.scoreLabel.setTranslationY((float) offset.second);
                    root.scoreLabel.setTranslationX((float) offset.first);
                    // ready
                    root.scoreLabel.setVisibility(View.VISIBLE);
                    root.scoreLayout.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps these views' space in the layout, so the later fade-in does
                    // not resize the content.
                    root.matchHeader.setVisibility(View.INVISIBLE);
                    root.targetAvatar.setVisibility(View.INVISIBLE);
                    root.myAvatar.setVisibility(View.INVISIBLE);
                    root.messageText.setVisibility(View.INVISIBLE);
                    root.messageTitle.setVisibility(View.INVISIBLE);
                    root.pokeButton.setVisibility(View.INVISIBLE);
                    // animate content resize
                    root.contentLayout.setLayoutTransition(new LayoutTransition());
                })
                // count up the matching score digits
                .doOnNext((rx.functions.Action1<android.support.v4.util.Pair>) new StartFadeAnimationsAction(this, firstNumIn, zeroDuration, firstNumOut, zeroIn, zeroOut, root, firstNumDuration))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> {
                    // Any layout or animation-start error is logged and ends this pipeline without
                    // reaching a subscriber error handler.
                    Log.e("error ", e.getMessage() + "");
                    return rx.Observable.empty();
                })
                .subscribe()
        );
        // wait for user profile
        subscriptions.add(eventBus.ofType(UserInfoHolder.class)
                .map(h -> h.getUserInfo())
                .distinct()
                .subscribe((rx.functions.Action1<UserInfo>) i -> {
                    // Each distinct UserInfo published on the bus triggers another matching
                    // request through profileLoaded.
                    profileLoaded.onNext(true);
                }));

        // wait an try to generate poke
        subscriptions.add(noMatchSubject.distinct()
                .flatMap(o -> pokeService
                        .generatePoke(MintSettings.INSTANCE.getSesionToken(), targetId)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .onErrorResumeNext(e -> {
                            // When generation fails, searching is cleared so the timeout stays
                            // quiet, and the dialog is cancelled. The cancel also runs the dismiss
                            // listener, which reports matched and clears the subscriptions.
                            searching = false;
                            fullscreenDialog.cancel();
                            errorLogger.error(PokeMatchingDialog.this, "generate poke error", e);
                            errorHandler.handle(e, true);
                            return rx.Observable.empty();
                        })
                )
                .doOnNext(poke -> {
                    // A generated poke counts as a match and stops the search before it is passed
                    // into matchingSubject.
                    matched = true;
                    searching = false;
                })
                .subscribe(matchingSubject::onNext)
        );
        // load poke matching
        subscriptions.add(profileLoaded
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .doOnNext(a -> {
                    errorLogger.info(PokeMatchingDialog.this, "profiles start ");
                })
                // get matching
                .flatMap(o -> {
                    // Requests the matching between the target and the logged-in user on an IO
                    // thread; failures are logged and produce no item.
                    return profileRepository.requestPokeMatching(context,
                            targetId,
                            UserProfile.INSTANCE.getUserId())
                            // done in background
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .onErrorResumeNext(e -> {
                                        errorLogger.error(PokeMatchingDialog.this, "my profile error", e);
                                        return rx.Observable.empty();
                                    }
                            );
                })
                // no matching: generate one unless read only
                .filter(poke -> {
                    // A null result means no matching exists yet. Outside read-only mode this asks
                    // for one to be generated. In read-only mode nothing follows, so the 10-second
                    // timeout eventually closes the dialog.
                    boolean status = poke != null;
                    if (!status && !readOnly) {
                        noMatchSubject.onNext(true);
                    }
                    return status;
                })
                .doOnNext(poke -> poke.setViewed(true))
                .subscribe(matchingSubject::onNext)
        );
        // apply matching to views
        subscriptions.add(matchingSubject.distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(m -> {
                    // Splits the score into the digit limits. A score of 73 gives secondLimit 3
                    // and firstLimit 7, and 100 gives 0 and 0. The running count then stops on
                    // these values.
                    matched = true;
                    searching = false;
                    secondLimit = m.getPokeMatchingScore() % 10;
                    firstLimit = (m.getPokeMatchingScore() / 10) % 10;
                })
                .subscribe(m -> {
                    // apply data
                    if (!readOnly && !TextUtils.isEmpty(m.getPokeButtonText())) {
                        ((MaterialButton) root.pokeButton).setText(m.getPokeButtonText());
                    }
                    // Loads the poke image through the SVG request, caching only the source data
                    // on disk.
                    pictureRequest
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                            .load(m.getImageUrl(context))
                            .into(root.pokeImage);
                    float corners = context.getResources().getDimension(R.dimen.button_corner_radius);
                    root.messageText.setText(m.getPokeMessageText());
                    // SRC_ATOP tints the button background with the matching colour while keeping
                    // the drawable's own shape and alpha.
                    int c = Color.parseColor(m.getColour());
                    root.pokeButton.getBackground().setColorFilter(c, PorterDuff.Mode.SRC_ATOP);
                }));
        // give up if still searching after the timeout
        subscriptions.add(rx.Observable.just(searching)
                .delay(10L, TimeUnit.SECONDS)
                .filter(t -> searching)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Reached only if searching is still true 10 seconds after setup. just
                    // captures the value at wiring time, but the filter reads the field again when
                    // the delay ends. An earlier dismissal clears this subscription first.
                    matched = false;
                    fullscreenDialog.dismiss();
                    uiEventBus.emit(new ButtonItem(R.string.exception_unexpected));
                }));
        //start the content animations
        subscriptions.add(animationDone
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(v -> {
                    // Alpha is zeroed before the views become VISIBLE, so they do not flash in
                    // before animateIn fades them up.
                    root.matchHeader.setAlpha(0);
                    root.targetAvatar.setAlpha(0);
                    root.myAvatar.setAlpha(0);
                    root.messageText.setAlpha(0);
                    root.messageTitle.setAlpha(0);
                    root.pokeButton.setAlpha(0);
                    // show sub views
                    root.matchHeader.setVisibility(View.VISIBLE);
                    root.targetAvatar.setVisibility(View.VISIBLE);
                    root.myAvatar.setVisibility(View.VISIBLE);
                    root.messageText.setVisibility(View.VISIBLE);
                    root.messageTitle.setVisibility(View.VISIBLE);
                    root.pokeButton.setVisibility(View.VISIBLE);
                    //hide fallback button
                    root.profileButton.setVisibility(View.GONE);
                    // The reveal always shows the poke button; the profile and messages buttons
                    // return only through the read-only swap.
                    root.messagesButton.setVisibility(View.GONE);
                    // go next
                    contentRevealed.onNext(true);
                })
                // just animations
                .flatMap(r -> animateIn(root, r))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // empty step
                })
        );
        // check if content is ready
        subscriptions.add(contentRevealed
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(h -> {
                    // Read-only mode shows a bundled drawable with memory and disk caching off.
                    // Otherwise the target avatar is loaded through fallbackSubject.
                    if (readOnly) {
                        glideRequests.load(Integer.valueOf(R.drawable.dopasowanie_boy))
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                .into(root.targetAvatar);
                    } else {
                        fallbackSubject.onNext(true);
                    }
                })
                .flatMap(h -> profileRepository
                        .getMyProfile()
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .onErrorResumeNext(e -> rx.Observable.just(new MyProfile()))
                        .map(m -> m)
                )
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                // avatar
                .flatMap(h -> {
                    // Loads the user's own full-size avatar. A failed profile fetch falls back to
                    // an empty MyProfile, so this step still runs with whatever avatar that object
                    // returns.
                    MyProfile m = h;
                    Avatar avatar = m.getAvatar();
                    String url = avatarHelper.fullSizeUrl(avatar, m.getWaitingCustomAvatar());
                    return ImageLoader.loadBitmapIntoView(glideRequests, context, url, 0, 0, root.myAvatar, false)
                            .onErrorResumeNext(e -> {
                                // A failed image load is logged and yields no item, leaving
                                // myAvatar as it was.
                                Log.e("load bitmap error " + url, e + "");
                                return rx.Observable.empty();
                            })
                            .map(b -> url);
                })
                .subscribe()
        );

        // target user avatar
        subscriptions.add(fallbackSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(f -> {
                    // The target avatar needs currentUser. An emission that arrives before
                    // findUser returns is dropped and is not retried when the profile later loads.
                    return currentUser != null;
                })
                // get my profile
                .flatMap(h -> {
                    return profileRepository
                            .getMyProfile()
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .onErrorResumeNext(e -> rx.Observable.just(new MyProfile()))
                            .map(m -> m);
                })
                // just animations
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(m -> {
                    // The target avatar URL comes from the loaded target profile and is loaded
                    // into targetAvatar; failures are logged and skipped.
                    String url = avatarHelper.avatarUrl(currentUser.getAvatar());
                    return ImageLoader.loadBitmapIntoView(glideRequests, context, url, 0, 0, root.targetAvatar, false)
                            .onErrorResumeNext(e -> {
                                Log.e("load bitmap error " + url, e + "");
                                return rx.Observable.empty();
                            })
                            .map(b -> url);
                })
                .subscribe()
        );

        // open profile with messages tab, also on messages button click
        subscriptions.add(viewedSubject
                .mergeWith(com.jakewharton.rxbinding.view.RxView.clicks(root.messagesButton).map(h -> {
                    // Clicks are mapped to true so they merge with viewedSubject. The 400 ms
                    // throttle turns a double trigger into one profile launch.
                    return true;
                }))
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Opens the target profile with the messages tab flag. The same intent is set
                    // as the OK result of the current activity before the launch, and then the
                    // dialog is dismissed.
                    Activity activity = activityProvider.getActivityRef();
                    Intent profileIntent = new Intent(activity, ProfileActivity.class);
                    profileIntent.putExtra(ProfileActivity.idExtra, targetId);
                    profileIntent.putExtra(ProfileActivity.messagesExtra, true);
                    eventBus.emit(new OpenSignal());
                    activityProvider.getActivityRef().setResult(Activity.RESULT_OK, profileIntent);
                    activityProvider.getActivityRef().startActivity(profileIntent);
                    fullscreenDialog.dismiss();
                })
        );
        // open profile on click
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(root.profileButton)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Opens the target profile without the messages flag, for a result with
                    // request code 0, then closes the dialog.
                    Intent profileIntent = new Intent(context, ProfileActivity.class);
                    profileIntent.putExtra(ProfileActivity.idExtra, targetId);
                    ActivityCompat.startActivityForResult(activityProvider.getActivityRef(), profileIntent, 0, null);
                    fullscreenDialog.dismiss();
                })
        );
        // read only: show profile buttons instead of the poke button
        subscriptions.add(dismissSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(over -> {
                    // The read-only click replaces the poke button with the two profile buttons
                    // and starts the target avatar load.
                    root.pokeButton.setVisibility(View.GONE);
                    root.profileButton.setVisibility(View.VISIBLE);
                    root.messagesButton.setVisibility(View.VISIBLE);
                    fallbackSubject.onNext(true);
                }));


        // finish flow cases
        subscriptions.add(finishSubject
                .filter(o -> matchingSubject.hasValue())
                .map(o -> matchingSubject.getValue())
                .filter(o -> o != null)
                .map(ResponsePokeMatching::getId)
                .cache()
                // mark as viewed on backend base on id
                .flatMap(id -> pokeService.viewPoke(MintSettings.INSTANCE.getSesionToken(), id + "")
                        // async storage
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .onErrorResumeNext(e -> {
                            // Server failure is logged and produces no id, so the local
                            // removeMessage step runs only after viewPoke has emitted.
                            errorLogger.info(PokeMatchingDialog.this, "could not set poke as viewed on server");
                            return rx.Observable.empty();
                        })
                        .map(s -> id))
                // got id
                .flatMap(id -> profileRepository.removeMessage(id)
                        // async storage
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .onErrorResumeNext(e -> {
                            // A local removal failure is only logged; the finish flow has no
                            // visible effect on the dialog.
                            errorLogger.info(PokeMatchingDialog.this, "could not set poke as viewed");
                            return rx.Observable.empty();
                        }))
                .subscribe()
        );


        // Poke click flow. Read-only clicks branch off first, and an already viewed matching opens
        // messages. Otherwise the poke is sent and then acknowledged, and the result goes to
        // chatSubject.
        subscriptions.add(
                // throttle for ui animation
                com.jakewharton.rxbinding.view.RxView
                        .clicks(root.pokeButton)
                        .throttleFirst(400, TimeUnit.MILLISECONDS)
                        .filter(o -> {
                            // Read-only clicks fire the button swap and the finish flow, then stop
                            // here.
                            if (readOnly) {
                                dismissSubject.onNext(true);
                                finishSubject.onNext(true);
                            }
                            return !readOnly;
                        })
                        .map(over -> matchingSubject.getValue())
                        .filter(mm -> {
                            // An already viewed matching opens the messages tab instead of
                            // sending. Matchings from the load pipeline had setViewed(true)
                            // applied before reaching matchingSubject.
                            boolean alreadyViewed = mm.getViewed();
                            if (alreadyViewed) {
                                uiEventBus.emit(new EnabledHolder(false));
                                viewedSubject.onNext(true);
                            }
                            return !alreadyViewed;
                        })
                        // send poke
                        .concatMap(mm -> {
                            // concatMap keeps sends in click order. The matching id is sent as a
                            // string with the session token.
                            return pokeService.sendPoke(MintSettings.INSTANCE.getSesionToken(), mm.getId() + "")
                                    .subscribeOn(rx.schedulers.Schedulers.io())
                                    .onErrorResumeNext(e -> {
                                        errorLogger.error(PokeMatchingDialog.this, "poke error", e);
                                        uiEventBus.emit(new EnabledHolder(false));
                                        String message = errorHandler.handle(e, true).getMessage();
                                        // This specific server error still produces a failure
                                        // invitation message; any other error only closes the
                                        // dialog.
                                        if ("TALK_ALREADY_STARTED".equals(message)) {
                                            chatSubject.onNext(false);
                                        }
                                        matched = false;
                                        // On a failed send the result becomes no match, and the
                                        // dialog closes, which also clears the subscription
                                        // waiting for a chat result.
                                        fullscreenDialog.dismiss();
                                        return rx.Observable.empty();
                                    })
                                    .flatMap(status -> profileRepository
                                            .acknowledgePokeMatching(mm)
                                            .subscribeOn(rx.schedulers.Schedulers.io())
                                            .onErrorResumeNext(e -> {
                                                // If storing the acknowledgement fails, the dialog
                                                // closes without the success message.
                                                errorLogger.error(PokeMatchingDialog.this, "store poke error", e);
                                                fullscreenDialog.dismiss();
                                                return rx.Observable.empty();
                                            }))
                                    .doOnNext(t -> {
                                        // Published only after both the send and the
                                        // acknowledgement have succeeded.
                                        uiEventBus.emit(new TitleHolder(targetId));
                                    });
                        })
                        // track success send poke
                        .subscribe(t -> {
                            // A successful send and store produce the success variant of the
                            // invitation text.
                            chatSubject.onNext(true);
                        })
        );
        // show chat invitation result
        subscriptions.add(chatSubject
                .flatMap(f -> {
                    return profileRepository.getMyProfile()
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .map(m -> {
                                // Picks the text by sex. Success depends only on the target.
                                // Failure depends on both: a female target and a male user give
                                // chatInvitation_failure_male_to_female.
                                boolean targetMale = "MALE".equals(currentUser.getSex());
                                boolean myselfMale = "MALE".equals(m.getSex());
                                return f ? context.getString(targetMale ?
                                        R.string.chatInvitation_success_to_male : R.string.chatInvitation_success_to_female,
                                        currentUser.getNick())
                                        :
                                        targetMale ?
                                                context.getString(myselfMale ?
                                                        R.string.chatInvitation_failure_male_to_male : R.string.chatInvitation_failure_female_to_male,
                                                        currentUser.getNick()) :
                                                context.getString(myselfMale ?
                                                        R.string.chatInvitation_failure_male_to_female : R.string.chatInvitation_failure_female_to_female,
                                                        currentUser.getNick());
                            })
                            .onErrorResumeNext(e -> {
                                // Covers a failed profile fetch and a still-null currentUser. In
                                // both cases no text is shown and the dialog stays open.
                                errorLogger.error(PokeMatchingDialog.this, "show poke status error", e);
                                return rx.Observable.empty();
                            });
                })
                .subscribe(succesTextMessage -> {
                    // Shows the invitation text, disables the related control through
                    // EnabledHolder, and closes the dialog.
                    uiEventBus.emit(new ButtonItem(succesTextMessage));
                    uiEventBus.emit(new EnabledHolder(false));
                    fullscreenDialog.dismiss();
                })
        );
        // final show
        fullscreenDialog.show();
        // Analytics screen name for this dialog, set once it is shown.
        analyticsTracker.setScreenName("Ekran Dopasowanie");
    }

    /**
     * Counts the two score digits up until they reach firstLimit and secondLimit, then emits
     * animationDone. StartFadeAnimationsAction runs it for the frame offset that show() computes.
     */
    static void startFadeAnimations(PokeMatchingDialog dialog, Animation firstNumIn, long zeroDuration, Animation firstNumOut,
            Animation zeroIn, Animation zeroOut, MatchBaseBinding root, long firstNumDuration, android.support.v4.util.Pair j) {
        dialog.startFadeAnimations(firstNumIn, zeroDuration, firstNumOut, zeroIn, zeroOut, root, firstNumDuration);
    }

    /**
     * Runs two counters driven by chained view animations. Each fade-out end advances its digit
     * and restarts the fade-in, and each fade-in end checks the stop condition. The ones digit can
     * stop only after the tens digit has stopped, so both stop together on the score.
     */
    private void startFadeAnimations(Animation firstNumIn, long zeroDuration, Animation firstNumOut,
            Animation zeroIn, Animation zeroOut, MatchBaseBinding root, long firstNumDuration) {
        // One-element arrays let the anonymous listeners change the counters and the flag.
        boolean[] firstFrameDone = {false};
        // All steps start at the ones-digit pace. The ones digit keeps this pace, while tens-digit
        // steps are recomputed after each fade-out.
        firstNumIn.setDuration(zeroDuration);
        firstNumOut.setDuration(zeroDuration);
        zeroIn.setDuration(zeroDuration);
        zeroOut.setDuration(zeroDuration);
        final int[] numberOne = {0};
        final int[] numberZero = {0};
        root.firstDigit.setText(String.valueOf(numberOne[0]));
        root.secondDigit.setText(String.valueOf(numberZero[0]));
        // stop the first figure at its limit
        firstNumIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The tens digit stops only on an exact match with firstLimit, checked after each
                // fade-in. If the limit is 0, it stops after the first fade-in.
                if (numberOne[0] == firstLimit) {
                    firstFrameDone[0] = true;
                } else {
                    root.firstDigit.startAnimation(firstNumOut);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // fade first figure numbers
        firstNumOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The step time grows with progress toward the limit. Counting toward 7, the step
                // after 3 uses factor 3/7 ≈ 0.43, which becomes about 0.11 of firstNumDuration. A
                // limit of 0 uses factor 1, which avoids division by zero.
                float factor = firstLimit == 0 ? 1f : (float) numberOne[0] / (float) firstLimit;
                float time = interpolator.getInterpolation(factor);
                long speed = (long) (firstNumDuration * time);
                firstNumIn.setDuration(speed);
                firstNumOut.setDuration(speed);
                numberOne[0] = numberOne[0] + 1;
                // Wraps 9 back to 0, so the counter can only equal limits from 0 to 9.
                if (numberOne[0] == 10) {
                    numberOne[0] = 0;
                }
                root.firstDigit.setText(String.valueOf(numberOne[0]));
                root.firstDigit.startAnimation(firstNumIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // check for final position on second figure
        zeroIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The ones digit keeps spinning until the tens digit has stopped, and only then
                // checks its own limit.
                if (firstFrameDone[0]) {
                    // both figures at their limits, counting done
                    if (numberZero[0] == secondLimit) {
                        animationDone.onNext(true);
                    } else {
                        // fade out zero
                        root.secondDigit.startAnimation(zeroOut);
                    }
                } else {
                    // fade out zero
                    root.secondDigit.startAnimation(zeroOut);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // start fade out cycle for second figure
        zeroOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Advances and wraps the ones digit like the tens digit before its next fade-in.
                numberZero[0] = numberZero[0] + 1;
                if (numberZero[0] == 10) {
                    numberZero[0] = 0;
                }
                root.secondDigit.setText(String.valueOf(numberZero[0]));
                root.secondDigit.startAnimation(zeroIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // ready for animations
        root.firstDigit.startAnimation(firstNumIn);
        // Both digits start together. The ones digit then spins continuously while the tens digit
        // slows toward its limit.
        root.secondDigit.startAnimation(zeroIn);
    }

    /**
     * Reports the match result first and then unsubscribes every pipeline.
     * CompositeSubscription.clear leaves the composite reusable.
     */
    private void notifyDismissed(mortar.PopupPresenter callback, DialogInterface dialogInterface) {
        callback.onDismissed(matched);
        subscriptions.clear();
    }

    // moves the score to its place, then fades and slides in the rest of the content
    private static rx.Observable animateIn(MatchBaseBinding root, Boolean visible) {
        // All animators last 400 ms. The score parts move back to translation 0 together, and the
        // rest starts when they end, with extra delays. The avatars start 100 ms later, the title
        // and message 800 ms later, and the button 1200 ms later, finishing at 2000 ms.
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator scoreLayoutY = ObjectAnimator.ofFloat(root.scoreLayout, View.TRANSLATION_Y, 0f).setDuration(400L);
        ObjectAnimator scoreLabelY = ObjectAnimator.ofFloat(root.scoreLabel, View.TRANSLATION_Y, 0f).setDuration(400L);
        ObjectAnimator scoreLayoutX = ObjectAnimator.ofFloat(root.scoreLayout, View.TRANSLATION_X, 0f).setDuration(400L);
        ObjectAnimator scoreLabelX = ObjectAnimator.ofFloat(root.scoreLabel, View.TRANSLATION_X, 0f).setDuration(400L);
        ObjectAnimator headerFade = ObjectAnimator.ofFloat(root.matchHeader, View.ALPHA, 1f).setDuration(400L);
        ObjectAnimator myAvatarFade = ObjectAnimator.ofFloat(root.myAvatar, View.ALPHA, 1f).setDuration(400L);
        ObjectAnimator targetAvatarFade = ObjectAnimator.ofFloat(root.targetAvatar, View.ALPHA, 1f).setDuration(400L);
        ObjectAnimator buttonFade = ObjectAnimator.ofFloat(root.pokeButton, View.ALPHA, 1f).setDuration(400L);
        ObjectAnimator titleFade = ObjectAnimator.ofFloat(root.messageTitle, View.ALPHA, 1f).setDuration(400L);
        ObjectAnimator messageFade = ObjectAnimator.ofFloat(root.messageText, View.ALPHA, 1f).setDuration(400L);
        titleFade.setStartDelay(800L);
        messageFade.setStartDelay(800L);
        buttonFade.setStartDelay(1200L);
        ObjectAnimator targetAvatarSlide = ObjectAnimator.ofFloat(root.targetAvatar, View.TRANSLATION_Y, 100f, 0f)
                .setDuration(400L);
        ObjectAnimator myAvatarSlide = ObjectAnimator.ofFloat(root.myAvatar, View.TRANSLATION_Y, 100f, 0f)
                .setDuration(400L);
        targetAvatarFade.setStartDelay(100L);
        targetAvatarSlide.setStartDelay(100L);
        // Each before call is relative to the scoreLayoutY node, so every fade and slide waits for
        // the score move rather than for the previous one.
        set.play(scoreLayoutY).with(scoreLabelY).with(scoreLayoutX).with(scoreLabelX).before(headerFade)
                .before(targetAvatarSlide).before(myAvatarFade).before(myAvatarSlide).before(targetAvatarFade)
                .before(titleFade).before(messageFade).before(buttonFade);
        // Returns the observable that AnimatorObservable.startObservable builds for the set, with
        // repeated values removed by distinct.
        return AnimatorObservable.startObservable(set).distinct();
    }

}
