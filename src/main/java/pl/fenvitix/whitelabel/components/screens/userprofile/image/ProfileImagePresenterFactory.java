/*
 * Dagger factory that builds a new ProfileImagePresenter on each get(). It uses the no-argument
 * constructor, fills the inherited subscription holders and logger through
 * LifecycleComponentInjector, and passes every other dependency through ProfileImageSetters,
 * reading each provider once per call. create wraps the thirteen providers in a factory.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.image;

import android.content.Context;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

public final class ProfileImagePresenterFactory implements dagger.internal.Factory {
    /**
     * Both are CompositeSubscription providers; the first goes to setScopeSubscriptions and the
     * second to setLoadSubscriptions.
     */
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler;
    private final javax.inject.Provider<pl.fenvitix.whitelabel.utils.TaggedLogger> resourceProvider;
    private final javax.inject.Provider<String> imageKey;
    private final javax.inject.Provider<EventBus> repository;
    private final javax.inject.Provider<Integer> layoutRes;
    private final javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> enabledSubject;
    private final javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> selectedSubject;
    private final javax.inject.Provider<Boolean> editable;
    private final javax.inject.Provider<Boolean> hasAvatar;
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<ActivityHolder> activityProvider;
    private final javax.inject.Provider<PaletteColorProvider> imageProcessor;

    public ProfileImagePresenterFactory(javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
                                        javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
                                        javax.inject.Provider<pl.fenvitix.whitelabel.utils.TaggedLogger> resourceProvider,
                                        javax.inject.Provider<String> imageKey,
                                        javax.inject.Provider<EventBus> repository,
                                        javax.inject.Provider<Integer> layoutRes,
                                        javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> enabledSubject,
                                        javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> selectedSubject,
                                        javax.inject.Provider<Boolean> editable,
                                        javax.inject.Provider<Boolean> hasAvatar,
                                        javax.inject.Provider<Context> context,
                                        javax.inject.Provider<ActivityHolder> activityProvider,
                                        javax.inject.Provider<PaletteColorProvider> imageProcessor) {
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
     * Providers are read again on each call, so whether a value is shared between presenters
     * depends on its provider, not on this method.
     */
    public ProfileImagePresenter createPresenter() {
        ProfileImagePresenter instance = new ProfileImagePresenter();
        pl.fenvitix.whitelabel.components.LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.get());
        pl.fenvitix.whitelabel.components.LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.get());
        pl.fenvitix.whitelabel.components.LifecycleComponentInjector.setLogger(instance, resourceProvider.get());
        // Values are paired with ProfileImageSetters methods by position here, not by name:
        // imageKey goes to setTitle and layoutRes to setPlaceholderRes.
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setTitle(instance, imageKey.get());
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setEventBus(instance, repository.get());
        // intValue() unboxes the provider's Integer, so a null value throws NullPointerException
        // here; the same applies to the booleanValue() calls below.
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setPlaceholderRes(instance, layoutRes.get().intValue());
        // enabledSubject goes to setLoadingFlag and selectedSubject to setEnabledFlag.
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setLoadingFlag(instance, enabledSubject.get());
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setEnabledFlag(instance, selectedSubject.get());
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setVisible(instance, editable.get().booleanValue());
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setCropped(instance, hasAvatar.get().booleanValue());
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setContext(instance, context.get());
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setActivityRouter(instance, activityProvider.get());
        pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageSetters.setFormatter(instance, imageProcessor.get());
        return instance;
    }

    /**
     * Keeps the constructor's argument order; swapping two providers of the same type, such as the
     * two subject providers or the two CompositeSubscription providers, would still compile.
     */
    public static dagger.internal.Factory<ProfileImagePresenter> create(javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
                                                    javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
                                                    javax.inject.Provider<pl.fenvitix.whitelabel.utils.TaggedLogger> resourceProvider,
                                                    javax.inject.Provider<String> imageKey,
                                                    javax.inject.Provider<EventBus> repository,
                                                    javax.inject.Provider<Integer> layoutRes,
                                                    javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> enabledSubject,
                                                    javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> selectedSubject,
                                                    javax.inject.Provider<Boolean> editable,
                                                    javax.inject.Provider<Boolean> hasAvatar,
                                                    javax.inject.Provider<Context> context,
                                                    javax.inject.Provider<ActivityHolder> activityProvider,
                                                    javax.inject.Provider<PaletteColorProvider> imageProcessor) {
        return new ProfileImagePresenterFactory(ioScheduler, mainScheduler, resourceProvider,
                imageKey, repository, layoutRes, enabledSubject, selectedSubject, editable, hasAvatar,
                context, activityProvider, imageProcessor);
    }

    @Override
    public Object get() {
        // The factory is a raw Factory, so the presenter is returned as Object.
        return createPresenter();
    }
}
