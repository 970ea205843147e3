/*
 * Separates list rows with a drawable. Item offsets reserve a gap of the drawable's intrinsic
 * height above every row except adapter position 0. onDrawOver then paints the drawable into the
 * gap below each attached child except the last, spanning the list's width inside its horizontal
 * padding.
 */
package com.jallatia.voyaker.job_watch;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The view at adapter position 0 gets no top offset, so it has no gap above it.
        if (parent.getChildAdapterPosition(view) == 0) return;

        outRect.top = divider.getIntrinsicHeight();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Stops one child short, so no divider is drawn under the last attached view; with 4
        // children, dividers go under children 0 to 2.
        for (int i = 0; i < childCount -1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
