/*
 * Draws an animated dimming overlay that reveals a shape built from a path resource. The path is
 * scaled into clipRect, the dim fades from transparent to targetColor, and an accent stroke is
 * traced along the outline. start rebuilds the scaled path and enters state 1. onDraw advances
 * each frame until it switches to state 2, a static dimmed frame. stop, or a finger-up that
 * nothing handles, returns the view to state 0. State changes go to a single listener, which
 * observeState exposes as an Rx stream. The view registers with windowListener while it is
 * attached.
 */
package pl.fenvitix.whitelabel.components.panes.overlay;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import rx.Subscriber;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.databinding.AbstractOverlayBinding;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public class OverlayView extends FrameLayout {
    /**
     * Shapes trace progress so the stroke moves fast at first and slows near the end.
     */
    private static final Interpolator interpolator = new DecelerateInterpolator();
    TaggedLogger controller;
    int targetColor;
    Rect clipRect;
    long animationDuration;
    /**
     * Used both as the stroke width and as the horizontal inset of the scaled path in
     * rebuildBitmap.
     */
    float padding;
    OverlayPane windowListener;
    AbstractOverlayBinding binding;
    // 0 = hidden, 1 = animating in, 2 = fully shown
    private int state = 0;
    private StateChangeListener stateListener;
    private Paint clearPaint;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    /**
     * Wall-clock milliseconds at which the reveal began. stop sets it to Long.MAX_VALUE.
     */
    private long startTime;
    private Path scaledPath;
    private final Paint bitmapPaint;
    private RectF pathBounds;
    private final Path basePath;
    /**
     * Length of the closed scaled path. It is used as the dash gap so the visible stroke grows
     * from nothing to the whole outline.
     */
    private float pathLength;
    /**
     * Reused every frame as {visible length, gap}.
     */
    float[] dashIntervals = new float[2];
    private Paint dimPaint;
    private final Paint strokePaint;
    private final ArgbEvaluator colorEvaluator;
    /**
     * rebuildBitmap sizes the bitmap by this flag, but onDraw also reads it on every frame. The
     * two only agree again after the next rebuild.
     */
    private boolean bitmapEnabled;

    public OverlayView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Injection has to happen first, because strokePaint below takes its width from the
        // injected padding. In the layout editor nothing is injected, so padding stays 0 and
        // clipRect stays null.
        if (!isInEditMode()) {
            ((OverlayPaneBinder.OverlayViewInjector) ServiceLocator.getService(context)).inject(this);
        }

        clearPaint = new Paint();
        clearPaint.setColor(0xFFFFFFFF);
        // CLEAR erases whatever it covers, so filling the path with this paint punches the shape
        // out of the dim layer.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        bitmapPaint = new Paint();

        basePath = android.support.v4.graphics.PathParser.createPathFromPathData(context.getString(R.string.hex_path));
        basePath.setFillType(Path.FillType.WINDING);

        pathBounds = new RectF();
        // The bounds are computed once from the unscaled path and later drive the scale and
        // centring in rebuildBitmap.
        basePath.computeBounds(pathBounds, true);

        scaledPath = new Path();

        // ViewGroups skip onDraw by default; without this call the overlay would never paint.
        setWillNotDraw(false);

        dimPaint = new Paint();

        strokePaint = new Paint();

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(padding);

        colorEvaluator = new ArgbEvaluator();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (isInEditMode()) return;

        binding = (AbstractOverlayBinding) android.databinding.DataBindingUtil.bind(this);
        // Hands this view to windowListener; onDetachedFromWindow undoes this with dropView.
        windowListener.takeView(this);
    }

    public void start() {
        // Rebuilding here picks up the current size and bitmapEnabled before the first frame is
        // drawn.
        rebuildBitmap();

        startTime = System.currentTimeMillis();

        setState(1);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * With avoidAnimations true the overlay always drops to state 0. Otherwise a fully shown
     * overlay (state 2) stays up, and only a hidden or animating one is cleared.
     */
    public void stop(final boolean avoidAnimations) {
        if (avoidAnimations) {
            startTime = Long.MAX_VALUE;

            setState(0);
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }

        if (state == 2) return;

        startTime = Long.MAX_VALUE;

        setState(0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn while hidden, or when rebuildBitmap left bitmap null because clipRect
        // was empty.
        if (state == 0) return;
        if (bitmap == null) return;

        if (state == 2) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);

            canvas.save();
            canvas.translate(clipRect.left, clipRect.top);
            canvas.drawPath(scaledPath, strokePaint);
            canvas.restore();
            return;
        }

        final float elapsed = System.currentTimeMillis() - startTime;
        // Example: with a duration of 400 and 100 ms elapsed, linear progress is 0.25, and the
        // decelerate curve gives 1 - 0.75² = 0.4375.
        final float progressLinear = clamp(0f, 1f, elapsed / (float) animationDuration);
        final float progressInterp = interpolator.getInterpolation(progressLinear);

        // The dash is on for intervalLength and then off for pathLength, so only the first part of
        // the outline is stroked. At 0.4375 progress about 44% of it shows.
        final float intervalLength = progressInterp * pathLength;

        bitmapCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);

        // The color fades from 0 (fully transparent) to targetColor by linear progress. dimPaint
        // carries the same color to the areas outside the bitmap.
        final Integer color = (Integer) colorEvaluator.evaluate(progressLinear, 0, targetColor);
        dimPaint.setColor(color);
        bitmapCanvas.drawColor(color);
        bitmapCanvas.drawPath(scaledPath, clearPaint);

        dashIntervals[0] = intervalLength;
        dashIntervals[1] = pathLength;

        final DashPathEffect pathEffect = new DashPathEffect(dashIntervals, 0);
        strokePaint.setPathEffect(pathEffect);

        // In bitmap mode, the dim layer with the shape cleared out and the stroke on top is
        // painted at clipRect. The four rectangles left, right, above and below clipRect are then
        // dimmed, so the shape is the only undimmed area.
        if (bitmapEnabled) {
            bitmapCanvas.drawPath(scaledPath, strokePaint);

            canvas.drawBitmap(bitmap, clipRect.left, clipRect.top, bitmapPaint);

            canvas.drawRect(0, 0, clipRect.left, getHeight(), dimPaint);
            canvas.drawRect(clipRect.right, 0, getWidth(), getHeight(), dimPaint);
            canvas.drawRect(clipRect.left, 0, clipRect.right, clipRect.top, dimPaint);
            canvas.drawRect(clipRect.left, clipRect.bottom, clipRect.right, getHeight(), dimPaint);
        } else {
            // Here the full-view dim is drawn first and the stroke is drawn over it.
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);

            canvas.save();
            canvas.translate(clipRect.left, clipRect.top);
            canvas.drawPath(scaledPath, strokePaint);
            canvas.restore();
        }

        // Keeps requesting frames until the duration has passed. Then it switches to state 2 and
        // asks for one more frame so the static branch draws.
        if (elapsed < animationDuration) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            setState(2);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isInEditMode()) return;

        windowListener.dropView(this);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // clipRect is only set by the injection skipped in edit mode.
        if (isInEditMode()) return;

        rebuildBitmap();
    }

    private void rebuildBitmap() {
        if (bitmap != null) {
            // Releases the previous bitmap before replacing it.
            bitmap.recycle();
        }

        // An empty clipRect leaves bitmap null, which onDraw treats as nothing to draw; scaledPath
        // and pathLength keep their earlier values.
        if (clipRect.width() <= 0 || clipRect.height() <= 0) {
            bitmap = null;
            return;
        }

        if (bitmapEnabled) {
            bitmap = Bitmap.createBitmap(clipRect.width(), clipRect.height(), Bitmap.Config.ARGB_4444);
        } else {
            // Without bitmap mode only a 2x2 target is kept so bitmapCanvas stays usable. onDraw's
            // other branch draws straight onto the view's canvas.
            bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_4444);
        }

        bitmapCanvas = new Canvas(bitmap);

        // Fits the path's width inside clipRect minus padding on each side. For example, a width
        // of 300 with padding 10 and a path width of 140 gives 280 / 140 = 2.
        final float scale = (clipRect.width() - padding * 2) / pathBounds.width();

        final Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // x shifts by padding. y centres the path: a height of 300 with a scaled path height of
        // 200 gives 50.
        matrix.postTranslate(padding, (clipRect.height() - pathBounds.height() * scale) / 2);

        basePath.transform(matrix, scaledPath);
        // With forceClosed set, the closing segment is included, so the dash reaches all the way
        // round the outline.
        pathLength = new PathMeasure(scaledPath, true).getLength();
    }

    private static float clamp(final float min, final float max, float value) {
        return Math.max(min, Math.min(max, value));
    }

    private void setState(final int newState) {
        // Repeated calls with the same state are ignored, so the listener hears only real changes.
        if (state == newState) return;

        state = newState;

        final StateChangeListener listener = stateListener;
        if (listener != null) {
            listener.onStateChange(newState);
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        // While fully shown, the view reports every touch as consumed so nothing beneath it gets
        // them, yet its children still receive the event through super.
        if (state == 2) {
            super.dispatchTouchEvent(event);
            return true;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // A finger-up that no child or click handler took hides the overlay. In state 2 every
        // event counts as consumed, and in other states none does.
        if (state == 2) {
            if (!super.onTouchEvent(event)) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setState(0);
                    ViewCompat.postInvalidateOnAnimation(this);
                }
            }

            return true;
        }

        return false;
    }

    public int getState() {
        return state;
    }

    public void setOnStateChangeListener(final StateChangeListener listener) {
        stateListener = listener;
    }

    public void setBitmapEnabled(final boolean bitmapEnabled) {
        this.bitmapEnabled = bitmapEnabled;
    }

    public void setAccentColor(final int accentColor) {
        strokePaint.setColor(accentColor);
    }

    public interface StateChangeListener {
        void onStateChange(int newState);
    }

    /**
     * Emits each later state change (0, 1 or 2). The current state is not emitted on subscribe.
     */
    public static rx.Observable<Integer> observeState(final OverlayView view) {
        return rx.Observable.create((rx.Observable.OnSubscribe<Integer>) subscriber -> subscribeState(view, subscriber));
    }

    private static void subscribeState(final OverlayView view, final Subscriber subscriber) {
        // The view holds just one listener, so a later subscription replaces an earlier one's.
        final OverlayView.StateChangeListener listener = newState -> emitState(subscriber, newState);

        if (!subscriber.isUnsubscribed()) {
            view.setOnStateChangeListener(listener);
        }

        // Clears the listener on unsubscribe; MainThreadSubscription runs onUnsubscribe on the
        // main thread.
        subscriber.add(new rx.android.MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.setOnStateChangeListener(null);
            }
        });
    }

    private static void emitState(final Subscriber subscriber, final int state) {
        if (!subscriber.isUnsubscribed()) subscriber.onNext(state);
    }
}
