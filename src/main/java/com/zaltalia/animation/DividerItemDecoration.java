/*
 * Reads the divider Drawable once at construction and reuses it for every child. getItemOffsets
 * reserves room for it and onDraw paints into that room, both branching on the orientation that
 * setOrientation validated. Each pass just sets new bounds on the shared drawable before drawing
 * it, so the drawable's intrinsic size sets the thickness.
 */
package com.zaltalia.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's listDivider after each child. LinearLayoutManager.VERTICAL puts it below each
 * item; HORIZONTAL puts it to the right of each item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single-entry attribute list, so the divider is read at index 0.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable         divider;
    /**
     * Holds LinearLayoutManager.HORIZONTAL or VERTICAL; setOrientation rejects anything else.
     */
    private int              orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // Resolved from the context's theme; recycle follows reading index 0 so the TypedArray is
        // released.
        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        this.divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        setOrientation(orientation);
    }

    /**
     * Draws a strip right of each child from the top padding to the height minus the bottom
     * padding, starting past the child's right margin and as wide as the drawable's intrinsic
     * width.
     */
    public void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        int paddingTop = recyclerView.getPaddingTop();
        int height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            int right = layoutParams.rightMargin + childAt.getRight();
            int dividerRight = this.divider.getIntrinsicWidth() + right;
            this.divider.setBounds(right, paddingTop, dividerRight, height);
            this.divider.draw(canvas);
        }
    }

    /**
     * A child with bottom 200, bottom margin 8 and a 2 px divider gets bounds from y 208 to 210,
     * across left padding to width minus right padding.
     */
    public void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        int paddingLeft = recyclerView.getPaddingLeft();
        int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            int bottom = layoutParams.bottomMargin + childAt.getBottom();
            int dividerBottom = bottom + this.divider.getIntrinsicHeight();
            this.divider.setBounds(paddingLeft, bottom, width, dividerBottom);
            this.divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect rect, int i, RecyclerView recyclerView) {
        // Reserves the divider's space below each item for VERTICAL, or to its right otherwise,
        // matching what onDraw paints.
        if (this.orientation == LinearLayoutManager.VERTICAL) {
            rect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            rect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }
    }

    /**
     * Only children currently attached are drawn, since both helpers loop over getChildCount.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
        if (this.orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, recyclerView);
        } else {
            drawHorizontal(canvas, recyclerView);
        }
    }

    /**
     * Only HORIZONTAL and VERTICAL are accepted, so the other methods may treat every value except
     * VERTICAL as horizontal.
     */
    public void setOrientation(int orientation) {
        if (orientation == LinearLayoutManager.HORIZONTAL || orientation == LinearLayoutManager.VERTICAL) {
            this.orientation = orientation;
            return;
        }
        throw new IllegalArgumentException("invalid orientation");
    }
}
