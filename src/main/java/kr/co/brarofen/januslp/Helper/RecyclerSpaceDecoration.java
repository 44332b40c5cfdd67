/*
 * Gives RecyclerView items fixed margins on all four sides, optionally leaving the first item
 * without any; the margins come from the public fields on each offset pass.
 */
package kr.co.brarofen.januslp.Helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerSpaceDecoration extends RecyclerView.ItemDecoration {
    public int topMargin;
    public int leftMargin;
    public int rightMargin;
    public int bottomMargin;
    public boolean isFirstSkip;

    public RecyclerSpaceDecoration(int topMargin, int leftMargin, int rightMargin, int bottomMargin, boolean isFirstSkip) {
        this.topMargin = topMargin;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
        this.isFirstSkip = isFirstSkip;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, so an item that fails the test below ends with no offset
        // at all.
        super.getItemOffsets(outRect, ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition(), parent);

        // Apply the margins to every item, leaving out the first one when isFirstSkip is set
        if (parent.getLayoutManager().getPosition(view) > (isFirstSkip ? 0 : -1)) {
            outRect.top = topMargin;
            outRect.left = leftMargin;
            outRect.right = rightMargin;
            outRect.bottom = bottomMargin;
        }
    }
}
