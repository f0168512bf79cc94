/*
 * Offsets each RecyclerView child: left by horizontalSpacing, top by verticalSpacing, with the
 * first item's top and the last item's bottom tripled; a child with no adapter position, or any
 * item of a one-item list, gets no offset.
 */
package pl.fenvitix.whitelabel.components.screens.verticallist;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpacing;
    private final int horizontalSpacing;

    /**
     * Arguments come horizontal first, vertical second.
     */
    public SpacingItemDecoration(final int horizontalSpacing, final int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {

        final int itemPosition = parent.getChildAdapterPosition(view);

        if (itemPosition == RecyclerView.NO_POSITION || parent.getAdapter().getItemCount() == 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            // With verticalSpacing -51 in a two-item list, item 0 gets top -153 and bottom 0, and
            // item 1 gets top -51 and bottom -153; the right edge is always 0.
            outRect.set(
                    horizontalSpacing,
                    itemPosition == 0 ? verticalSpacing * 3 : verticalSpacing, 0,
                    itemPosition == parent.getAdapter().getItemCount() - 1 ? verticalSpacing * 3 : 0
            );
        }
    }
}
