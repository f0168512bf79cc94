/*
 * Draws a straight line along an edge of the given length, broken in the middle by a circular
 * cutout whose two shoulders are rounded by small corner arcs. Interpolation scales both the
 * corner rounding and how deep the cutout sits, so at 0 the edge is drawn straight.
 */
package pl.fenvitix.whitelabel.components.screens.main.shape;

import android.support.design.shape.EdgeTreatment;
import android.support.design.shape.ShapePath;

/**
 * Top edge of the bottom bar with a round cradle in the middle for the floating button, drawn
 * the way the design library's bottom app bar draws its own cradle.
 */
public class CornerConfig extends EdgeTreatment {
    private final float fabMargin;
    private final float roundedCornerRadius;
    private final float cradleVerticalOffset;
    private final float fabDiameter;

    public CornerConfig(float fabMargin, float roundedCornerRadius, float cradleVerticalOffset, float fabDiameter) {
        this.fabMargin = fabMargin;
        this.roundedCornerRadius = roundedCornerRadius;
        this.cradleVerticalOffset = cradleVerticalOffset;
        this.fabDiameter = fabDiameter;
    }

    @Override
    public void getEdgePath(float length, float interpolation, ShapePath shapePath) {
        // With no button there is no cradle, only a straight line.
        if (fabDiameter == 0) {
            shapePath.lineTo(length, 0);
            return;
        }
        // Half of the button plus its margin on both sides; for example, margin 5 and diameter 56
        // give a radius of 33.
        float cradleRadius = (fabMargin * 2 + fabDiameter) / 2f;
        float roundedCornerOffset = interpolation * roundedCornerRadius;
        float middle = length / 2f;
        // Blends from cradleRadius at interpolation 0 to cradleVerticalOffset at 1; for example,
        // radius 33, offset 0 and interpolation 0.5 give 16.5.
        float verticalOffset = interpolation * cradleVerticalOffset + (1 - interpolation) * cradleRadius;
        // At one radius or more the circle only touches or misses the edge, so it is drawn
        // straight; this guard also keeps the square root below off a negative argument.
        if (verticalOffset / cradleRadius >= 1.0f) {
            shapePath.lineTo(length, 0);
            return;
        }
        float distanceBetweenCenters = cradleRadius + roundedCornerOffset;
        float distanceY = verticalOffset + roundedCornerOffset;
        // The horizontal gap from the middle to each corner centre, by Pythagoras on the two
        // circle centres.
        float distanceX = (float) Math.sqrt(distanceBetweenCenters * distanceBetweenCenters - distanceY * distanceY);
        float leftCornerX = middle - distanceX;
        float rightCornerX = middle + distanceX;
        float cornerArc = (float) Math.toDegrees(Math.atan(distanceX / distanceY));
        float cutoutArcOffset = 90 - cornerArc;

        shapePath.lineTo(leftCornerX - roundedCornerOffset, 0);
        shapePath.addArc(leftCornerX - roundedCornerOffset, 0, leftCornerX + roundedCornerOffset,
                roundedCornerOffset * 2, 270, cornerArc);
        shapePath.addArc(middle - cradleRadius, -cradleRadius - verticalOffset, middle + cradleRadius,
                cradleRadius - verticalOffset, 180 - cutoutArcOffset, cutoutArcOffset * 2 - 180);
        shapePath.addArc(rightCornerX - roundedCornerOffset, 0, rightCornerX + roundedCornerOffset,
                roundedCornerOffset * 2, 270 - cornerArc, cornerArc);
        shapePath.lineTo(length, 0);
    }
}
