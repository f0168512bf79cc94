/*
 * Gives every RecyclerView item a negative top offset, which pulls it up over the space above it;
 * with overlap 8, each item's top inset becomes -8 pixels.
 */
package pl.fenvitix.whitelabel.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TopOverlapItemDecoration extends RecyclerView.ItemDecoration {

	private final int overlap;

	public TopOverlapItemDecoration(final int topOverlap) {
		this.overlap = topOverlap;
	}

	@Override
	public void getItemOffsets(
			Rect outRect,
			View view,
			RecyclerView parent,
			RecyclerView.State state) {
		outRect.set(0, -overlap, 0, 0);
	}
}
