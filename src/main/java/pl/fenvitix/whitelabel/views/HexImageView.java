/*
 * Clips the image to a hexagonal path and strokes a border along the same path. onSizeChanged
 * rebuilds the path from the new width and height, so the path stays empty until the first size
 * change. onDraw clips to the path, draws the image, then draws the border without the clip.
 * Subclasses read the path through getHexagon to paint inside the same outline.
 */
package pl.fenvitix.whitelabel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView cut to a hexagon with a pointed top and bottom that fills the view's bounds, framed by
 * a border (transparent until setBorderColor is called).
 */
public class HexImageView extends AppCompatImageView {

    private final Path hexagon = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HexImageView(Context context) {
        this(context, null);
    }

    public HexImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HexImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border is two density-independent pixels wide: at density 2 the stroke is 4 px and
        // the inset in onSizeChanged is 2 px.
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * The outline of the view, inset by half the border width so the border stays inside.
     */
    protected final Path getHexagon() {
        return hexagon;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = borderPaint.getStrokeWidth() / 2;
        float left = inset;
        float right = w - inset;
        float top = inset;
        float bottom = h - inset;
        // Each slanted edge spans a quarter of the height, so the straight sides cover the middle
        // half. For w=100, h=120 and inset 2, quarter is 29 and the vertices are (50,2), (98,31),
        // (98,89), (50,118), (2,89) and (2,31).
        float quarter = (bottom - top) / 4;
        hexagon.reset();
        hexagon.moveTo(w / 2f, top);
        hexagon.lineTo(right, top + quarter);
        hexagon.lineTo(right, bottom - quarter);
        hexagon.lineTo(w / 2f, bottom);
        hexagon.lineTo(left, bottom - quarter);
        hexagon.lineTo(left, top + quarter);
        hexagon.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.clipPath(hexagon);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
        // The border is drawn after the restore so the clip does not cut it. The path sits half a
        // stroke inside the bounds, and clipping to it would keep only the inner half of the
        // border.
        canvas.drawPath(hexagon, borderPaint);
    }
}
