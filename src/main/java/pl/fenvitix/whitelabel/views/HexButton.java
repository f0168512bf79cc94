package pl.fenvitix.whitelabel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Hexagonal button: the hexagon is filled with the background colour and the icon is drawn over
 * it, tinted with the icon colour once one is set.
 */
public class HexButton extends HexImageView {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HexButton(Context context) {
        this(context, null);
    }

    public HexButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HexButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setColor(Color.TRANSPARENT);
    }

    /**
     * Fills the hexagon rather than the whole rectangle of the view.
     */
    @Override
    public void setBackgroundColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setIcon(Drawable icon) {
        setImageDrawable(icon);
    }

    public void setIcon(int iconRes) {
        setImageResource(iconRes);
    }

    public void setIconColor(int color) {
        setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(getHexagon(), fillPaint);
        super.onDraw(canvas);
    }
}
