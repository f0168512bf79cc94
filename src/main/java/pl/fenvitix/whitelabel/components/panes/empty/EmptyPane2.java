/*
 * Shows an empty-state pane. On load it applies the model's top margin, title, message and icon,
 * and it recolours the title and message once a HeaderPlaceholder event reaches the event bus. The
 * bus subscription is held for the whole scope, while view subscriptions are held per load, and
 * textColorSubject links the two. Because it is a BehaviorSubject, a view that loads after the
 * event still receives the last signal. setModel must be called before onLoad, since onLoad reads
 * the model unconditionally.
 */
package pl.fenvitix.whitelabel.components.panes.empty;

import android.content.Context;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import pl.fenvitix.animation.Animatable2Observable;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.empty.model.EmptyRecyclerItemModel;
import pl.fenvitix.whitelabel.components.panes.header.placeholder.HeaderPlaceholder;
import pl.fenvitix.whitelabel.models.data.UserProfile;

public class EmptyPane2 extends LifecycleComponent<EmptyView> {
    EventBus eventBus;
    Context context;

    /**
     * Only true is ever pushed here; the value signals that UserProfile colours are ready and is
     * not read as a setting by applyTextColors.
     */
    private rx.subjects.BehaviorSubject<Boolean> textColorSubject = rx.subjects.BehaviorSubject.create();

    private EmptyRecyclerItemModel model;
    private boolean animated;

    EmptyPane2() {
        this.animated = false;
    }

    @Override
    protected void onEnterScope(mortar.MortarScope scope) {
        super.onEnterScope(scope);

        // Subscribed per scope rather than per load, so a placeholder event that arrives while no
        // view is loaded is still recorded in textColorSubject.
        addScopeSubscription(eventBus.ofType(HeaderPlaceholder.class)
                .distinctUntilChanged()
                .subscribe(this::onHeaderPlaceholder));
    }

    private void onHeaderPlaceholder(HeaderPlaceholder headerPlaceholder) {
        textColorSubject.onNext(true);
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        EmptyView view = getView();
        Context context = view.getContext();
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = model.getTopMargin();
        view.binding.title.setText(model.getTitle());
        view.binding.message.setText(model.getMessage());

        if (animated && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(this.context, model.getAnimation());
            view.binding.icon.setImageDrawable(drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && drawable instanceof Animatable2){
                // On API 23 and above the first tick comes after 100 ms and then every 1500 ms,
                // and each tick is flat-mapped into a new observable built from the Animatable2.
                addLoadSubscription(Observable.interval(100, 1500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .flatMap(time -> createAnimationObservable(drawable, time))
                        .subscribe());
            } else if (drawable instanceof AnimatedVectorDrawable) {
                logger.log(this, "animation " + drawable.getClass().getName());
                // This path waits 1500 ms before the first restart, then restarts every 1500 ms.
                addLoadSubscription(Observable.interval(1500, 1500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(time -> startAnimation(drawable, time)));
            }
        } else {
            // mutate() gives this drawable its own state, so later changes to it do not reach
            // other drawables loaded from the same resource; wrap prepares it for DrawableCompat
            // tinting.
            Drawable drawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(android.support.v4.content.ContextCompat.getDrawable(context, model.getStaticImage()).mutate());
            view.binding.icon.setImageDrawable(drawable);
        }

        // The subject only ever carries true, so with distinctUntilChanged the colours are applied
        // once per load.
        addLoadSubscription(textColorSubject
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isReady -> applyTextColors(view, isReady))
        );
    }

    private static Observable createAnimationObservable(Drawable drawable, Long time) {
        return Animatable2Observable.fromAnimatable2((Animatable2) drawable);
    }

    private void startAnimation(Drawable drawable, Long time) {
        logger.log(this, "start animation");
        AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) drawable;
        // Stopping first makes each tick restart the animation from its beginning.
        animatedVectorDrawable.stop();
        animatedVectorDrawable.start();
    }

    /**
     * isReady is ignored; both texts take UserProfile's light background colour as it stands when
     * the signal arrives.
     */
    private static void applyTextColors(EmptyView view, Boolean isReady) {
        view.binding.title.setTextColor(UserProfile.INSTANCE.getLightBackgroundColor());
        view.binding.message.setTextColor(UserProfile.INSTANCE.getLightBackgroundColor());
    }

    public void setModel(EmptyRecyclerItemModel model) {
        this.model = model;
    }
}
