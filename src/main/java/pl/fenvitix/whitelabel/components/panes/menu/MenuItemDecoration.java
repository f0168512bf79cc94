/*
 * Draws a line drawable between rows of the menu list and lets the presenter recolor that line.
 * The drawable is loaded once in the constructor and reused for each divider on each draw pass.
 */
package pl.fenvitix.whitelabel.components.panes.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import pl.fenvitix.czater.R;

public class MenuItemDecoration extends RecyclerView.ItemDecoration {

	private Drawable divider;

	public MenuItemDecoration(Context context) {
		divider = ContextCompat.getDrawable(context, R.drawable.layout_line_divider);
	}

	// Draws a divider below every child except the last one
	@Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		// Stopping at childCount - 1 skips the last attached child. With four children, dividers
		// go under children 0, 1 and 2, and a list with one or zero children draws none.
		for (int i = 0; i < childCount - 1; i++)
		{
			View child = parent.getChildAt(i);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			// The divider starts just past the child's bottom margin and is as tall as the
			// drawable's intrinsic height.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + divider.getIntrinsicHeight();

			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}

	/**
	 * Only gradient, shape and color drawables are recolored; any other drawable type keeps its
	 * color and the call does nothing.
	 */
	public void setDividerColor(int darkBackgroundColor) {
		Drawable divider = this.divider;
		if (divider instanceof GradientDrawable)
			((GradientDrawable) divider).setColor(darkBackgroundColor);
		else if (divider instanceof ShapeDrawable)
			((ShapeDrawable) divider).getPaint().setColor(darkBackgroundColor);
		else if (divider instanceof ColorDrawable)
			((ColorDrawable) divider).setColor(darkBackgroundColor);
	}
}
