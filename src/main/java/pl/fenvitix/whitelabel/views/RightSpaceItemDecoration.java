/*
 * Gives every RecyclerView item the same right offset, so rightSpace pixels separate each item
 * from the next in a horizontal list.
 */
package pl.fenvitix.whitelabel.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RightSpaceItemDecoration extends RecyclerView.ItemDecoration {

	private final int rightSpace;

	public RightSpaceItemDecoration(int rightSpace) {
		this.rightSpace = rightSpace;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.right = rightSpace;
	}
}
