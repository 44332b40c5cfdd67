/*
 * Paints a bottomHeight-tall strip of one colour along the bottom of each attached row, spanning
 * the width inside the horizontal padding. Because it draws in onDrawOver, the strip is painted
 * over the items. When fewer children are attached than minimumCount, it instead draws evenly
 * spaced strips down the view based on the first child's height.
 */
package kr.co.brarofen.januslp.Helper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerVerticalDecoration extends RecyclerView.ItemDecoration {
    public Paint paint;
    public int bottomHeight;
    public int color;
    public boolean isLastSkip;
    public int minimumCount;

    public RecyclerVerticalDecoration(int bottomHeight, int color, boolean isLastSkip, int minimumCount) {
        this.bottomHeight = bottomHeight;
        this.color = color;
        this.isLastSkip = isLastSkip;
        this.minimumCount = minimumCount;
        paint = new Paint();
        paint.setColor(color);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(c, recyclerView);
        float left = recyclerView.getPaddingLeft();
        float right = recyclerView.getWidth() - recyclerView.getPaddingRight();
        if (minimumCount > recyclerView.getChildCount()) {
            if (recyclerView.getChildCount() == 0) return;
            // Too few items: draw divider lines as if the list were filled with rows of the first item's height
            View child = recyclerView.getChildAt(0);
            int childHeight = child.getHeight();
            // Integer division is used here. A 1000 px tall list with 120 px rows gives 1000 / 120
            // = 8, minus 1, so 7 strips, the i-th one childHeight * i below the first child's
            // bottom.
            int viewCount = (recyclerView.getHeight() / childHeight) - 1;
            for (int i = 0; i < viewCount; i++) {
                float top = child.getBottom() - bottomHeight + (childHeight * i);
                float bottom = child.getBottom() + (childHeight * i);
                c.drawRect(left, top, right, bottom, paint);
            }
            return;
        }
        // With isLastSkip the last attached child gets no strip; with no children and isLastSkip
        // the count is -1 and the loop draws nothing.
        int count = isLastSkip ? recyclerView.getChildCount() - 1 : recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = recyclerView.getChildAt(i);
            float top = child.getBottom() - bottomHeight;
            float bottom = child.getBottom();
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
