package pl.fenvitix.whitelabel.components.screens.userprofile.image;

import android.content.Context;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

/**
 * Dagger factory that builds a new ProfileImagePresenter and fills its fields from the injected
 * providers.
 */
public final class ProfileImagePresenterFactory implements b.a.b_2 {
    private final javax.a.a_2<j.j.b_2> ioScheduler;
    private final javax.a.a_2<j.j.b_2> mainScheduler;
    private final javax.a.a_2<pl.fenvitix.whitelabel.utils.TaggedLogger> resourceProvider;
    private final javax.a.a_2<String> imageKey;
    private final javax.a.a_2<EventBus> repository;
    private final javax.a.a_2<Integer> layoutRes;
    private final javax.a.a_2<j.i.a_2<Boolean>> enabledSubject;
    private final javax.a.a_2<j.i.a_2<Boolean>> selectedSubject;
    private final javax.a.a_2<Boolean> editable;
    private final javax.a.a_2<Boolean> hasAvatar;
    private final javax.a.a_2<Context> context;
    private final javax.a.a_2<ActivityHolder> activityProvider;
    private final javax.a.a_2<PaletteColorProvider> imageProcessor;

    /**
     * Constructor parameter order must match what the component passes. Every argument has the
     * same type as its neighbours, so a swap still compiles.
     */
    public ProfileImagePresenterFactory(javax.a.a_2<j.j.b_2> ioScheduler,
                                        javax.a.a_2<j.j.b_2> mainScheduler,
                                        javax.a.a_2<pl.fenvitix.whitelabel.utils.TaggedLogger> resourceProvider,
                                        javax.a.a_2<String> imageKey,
                                        javax.a.a_2<EventBus> repository,
                                        javax.a.a_2<Integer> layoutRes,
                                        javax.a.a_2<j.i.a_2<Boolean>> enabledSubject,
                                        javax.a.a_2<j.i.a_2<Boolean>> selectedSubject,
                                        javax.a.a_2<Boolean> editable,
                                        javax.a.a_2<Boolean> hasAvatar,
                                        javax.a.a_2<Context> context,
                                        javax.a.a_2<ActivityHolder> activityProvider,
                                        javax.a.a_2<PaletteColorProvider> imageProcessor) {
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.resourceProvider = resourceProvider;
        this.imageKey = imageKey;
        this.repository = repository;
        this.layoutRes = layoutRes;
        this.enabledSubject = enabledSubject;
        this.selectedSubject = selectedSubject;
        this.editable = editable;
        this.hasAvatar = hasAvatar;
        this.context = context;
        this.activityProvider = activityProvider;
        this.imageProcessor = imageProcessor;
    }

    /**
     * Every provider is read once per call, so each new presenter gets the values current at that
     * moment.
     */
    public ProfileImagePresenter createPresenter() {
        ProfileImagePresenter instance = new ProfileImagePresenter();
        // The io scheduler provider feeds the scope subscriptions, and the main scheduler provider
        // feeds the load subscriptions.
        pl.fenvitix.whitelabel.components.LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.a());
        pl.fenvitix.whitelabel.components.LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.a());
        pl.fenvitix.whitelabel.components.LifecycleComponentInjector.setLogger(instance, resourceProvider.a());
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setTitle(instance, imageKey.a());
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setEventBus(instance, repository.a());
        // The boxed layout id is unboxed here, so a null from the provider throws
        // NullPointerException.
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setPlaceholderRes(instance, layoutRes.a().intValue());
        // The enabledSubject provider feeds setLoadingFlag, and selectedSubject feeds
        // setEnabledFlag. Change these pairings together with ProfileImageSetters.
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setLoadingFlag(instance, enabledSubject.a());
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setEnabledFlag(instance, selectedSubject.a());
        // The editable provider feeds setVisible, and hasAvatar feeds setCropped. Both are
        // unboxed, so null throws.
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setVisible(instance, editable.a().booleanValue());
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setCropped(instance, hasAvatar.a().booleanValue());
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setContext(instance, context.a());
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setActivityRouter(instance, activityProvider.a());
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setFormatter(instance, imageProcessor.a());
        return instance;
    }

    /**
     * Static entry point used by the component. It only wraps the providers, and nothing is read
     * until a() is called.
     */
    public static b.a.b_2<ProfileImagePresenter> create(javax.a.a_2<j.j.b_2> ioScheduler,
                                                    javax.a.a_2<j.j.b_2> mainScheduler,
                                                    javax.a.a_2<pl.fenvitix.whitelabel.utils.TaggedLogger> resourceProvider,
                                                    javax.a.a_2<String> imageKey,
                                                    javax.a.a_2<EventBus> repository,
                                                    javax.a.a_2<Integer> layoutRes,
                                                    javax.a.a_2<j.i.a_2<Boolean>> enabledSubject,
                                                    javax.a.a_2<j.i.a_2<Boolean>> selectedSubject,
                                                    javax.a.a_2<Boolean> editable,
                                                    javax.a.a_2<Boolean> hasAvatar,
                                                    javax.a.a_2<Context> context,
                                                    javax.a.a_2<ActivityHolder> activityProvider,
                                                    javax.a.a_2<PaletteColorProvider> imageProcessor) {
        return new ProfileImagePresenterFactory(ioScheduler, mainScheduler, resourceProvider,
                imageKey, repository, layoutRes, enabledSubject, selectedSubject, editable, hasAvatar,
                context, activityProvider, imageProcessor);
    }

    /**
     * Builds a new presenter on every call, with no caching here.
     */
    @Override
    public Object a() {
        return createPresenter();
    }
}
