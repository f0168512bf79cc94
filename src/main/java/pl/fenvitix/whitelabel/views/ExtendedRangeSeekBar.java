/*
 * Holds the selection as two ints that the setters keep in order inside the absolute range, and
 * maps them to x positions along a padded track for drawing and back again for touches. A touch
 * picks one thumb on ACTION_DOWN and moves it on each event until ACTION_UP or ACTION_CANCEL; only
 * ACTION_UP reports the result.
 */
package pl.fenvitix.whitelabel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import pl.fenvitix.whitelabel.models.rest.RequestSearch;

/**
 * Seek bar with two thumbs that selects a whole-number range, by default the search age range
 * RequestSearch.MIN_AGE to RequestSearch.MAX_AGE. The bar between the thumbs is drawn in the
 * active colour, the rest in the default colour, and each thumb's value is written above it. The
 * listener is told when a thumb is released.
 */
public class ExtendedRangeSeekBar extends View {

    /**
     * Receives the selected range after the user has moved a thumb.
     */
    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(ExtendedRangeSeekBar bar, Integer minValue, Integer maxValue);
    }

    /**
     * Both bounds are fixed; valueToX and xToValue scale by their difference, and the selection
     * starts as the whole range.
     */
    private final int absoluteMinValue = RequestSearch.MIN_AGE;
    private final int absoluteMaxValue = RequestSearch.MAX_AGE;
    private int selectedMinValue = absoluteMinValue;
    private int selectedMaxValue = absoluteMaxValue;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float lineHeight;
    private final float textOffset;

    private int activeColor = Color.rgb(51, 181, 229);
    private int defaultColor = Color.GRAY;

    /**
     * At most one of these is true, set on ACTION_DOWN; both are false while no drag is going on,
     * which makes moveThumb do nothing.
     */
    private boolean draggingMin;
    private boolean draggingMax;
    private OnRangeSeekBarChangeListener listener;

    public ExtendedRangeSeekBar(Context context) {
        this(context, null);
    }

    public ExtendedRangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendedRangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        lineHeight = 2 * density;
        textOffset = 8 * density;
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(lineHeight);
        setFocusable(true);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public Integer getSelectedMinValue() {
        return selectedMinValue;
    }

    public Integer getSelectedMaxValue() {
        return selectedMaxValue;
    }

    /**
     * The value is kept within the absolute range and not above the selected maximum.
     */
    public void setSelectedMinValue(Integer value) {
        // Clamping to selectedMaxValue first keeps the minimum from passing the maximum, so a
        // value above selectedMaxValue becomes selectedMaxValue. A null value throws
        // NullPointerException on unboxing.
        selectedMinValue = Math.max(absoluteMinValue, Math.min(value, selectedMaxValue));
        invalidate();
    }

    /**
     * The value is kept within the absolute range and not below the selected minimum.
     */
    public void setSelectedMaxValue(Integer value) {
        selectedMaxValue = Math.min(absoluteMaxValue, Math.max(value, selectedMinValue));
        invalidate();
    }

    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
        invalidate();
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        invalidate();
    }

    public void setTextAboveThumbsColor(int textAboveThumbsColor) {
        textPaint.setColor(textAboveThumbsColor);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height fits the label, the gap and a full thumb: at density 2 that is 28 + 16 + 40 =
        // 84 px plus padding, and an EXACTLY or AT_MOST limit below that shrinks it.
        int height = (int) Math.ceil(textPaint.getTextSize() + textOffset + 2 * thumbRadius)
                + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() - getPaddingBottom() - thumbRadius;
        float minX = valueToX(selectedMinValue);
        float maxX = valueToX(selectedMaxValue);

        // The full track is drawn first, so the active segment, the thumbs and the labels are
        // painted over it. linePaint is shared, so its colour is set before each line.
        linePaint.setColor(defaultColor);
        canvas.drawLine(valueToX(absoluteMinValue), centerY, valueToX(absoluteMaxValue), centerY, linePaint);
        linePaint.setColor(activeColor);
        canvas.drawLine(minX, centerY, maxX, centerY, linePaint);

        thumbPaint.setColor(activeColor);
        canvas.drawCircle(minX, centerY, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, centerY, thumbRadius, thumbPaint);

        float textY = centerY - thumbRadius - textOffset;
        canvas.drawText(String.valueOf(selectedMinValue), minX, textY, textPaint);
        canvas.drawText(String.valueOf(selectedMaxValue), maxX, textY, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled bar pass touches on.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; when both sit on one spot, the one that can still
                // move in the touched direction.
                float minDistance = Math.abs(event.getX() - valueToX(selectedMinValue));
                float maxDistance = Math.abs(event.getX() - valueToX(selectedMaxValue));
                // For example, with both thumbs at the same x, a touch to their left picks the min
                // thumb, which can still move left; a touch on or right of them picks the max
                // thumb.
                if (minDistance == maxDistance) {
                    draggingMin = event.getX() < valueToX(selectedMinValue);
                } else {
                    draggingMin = minDistance < maxDistance;
                }
                draggingMax = !draggingMin;
                setPressed(true);
                if (getParent() != null) {
                    // Stops a scrolling parent from taking the gesture while a thumb is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The chosen thumb jumps to the touch point at once.
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                moveThumb(event.getX());
                stopDragging();
                if (listener != null) {
                    // The listener is called on every release, even if the values did not change;
                    // ACTION_CANCEL keeps the values reached but reports nothing.
                    listener.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                stopDragging();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        if (draggingMin) {
            setSelectedMinValue(xToValue(x));
        } else if (draggingMax) {
            setSelectedMaxValue(xToValue(x));
        }
    }

    private void stopDragging() {
        draggingMin = false;
        draggingMax = false;
        setPressed(false);
        invalidate();
    }

    private float valueToX(int value) {
        // The track is inset by the thumb radius on each side so thumbs at the ends are not
        // clipped. For example, width 500, no padding and radius 20 give start 20 and width 460,
        // so the middle of the range lands at x 250.
        float start = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - start;
        return start + width * (value - absoluteMinValue) / (absoluteMaxValue - absoluteMinValue);
    }

    private int xToValue(float x) {
        float start = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - start;
        // Before layout the track can have zero or negative width, so the minimum is returned
        // instead of dividing by it.
        if (width <= 0) {
            return absoluteMinValue;
        }
        // Touches past either end clamp to the bounds, and the result rounds to the nearest whole
        // value; with start 20 and width 460, x 135 gives fraction 0.25.
        float fraction = Math.max(0f, Math.min(1f, (x - start) / width));
        return Math.round(absoluteMinValue + fraction * (absoluteMaxValue - absoluteMinValue));
    }
}
