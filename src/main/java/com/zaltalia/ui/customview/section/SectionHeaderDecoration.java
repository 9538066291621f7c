package com.zaltalia.ui.customview.section;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zaltalia.ui.customview.adapter.BaseItemAdapter;

/**
 * Keeps the header of the topmost visible section drawn at the top of the list; the next header
 * pushes it up as it scrolls in. Taps on the drawn header do not reach the rows below it.
 */
public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    private final BaseItemAdapter adapter;
    private final RecyclerView.OnItemTouchListener touchListener;
    private int headerHeight;
    private View header;
    private int headerLayout;

    public SectionHeaderDecoration(RecyclerView recyclerView, BaseItemAdapter adapter) {
        this.adapter = adapter;
        touchListener = new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return e.getActionMasked() == MotionEvent.ACTION_DOWN && e.getY() <= headerHeight;
            }
        };
        recyclerView.addOnItemTouchListener(touchListener);
    }

    /**
     * Takes this decoration and the touch listener that the constructor added off the list.
     */
    public void removeFrom(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
        recyclerView.removeOnItemTouchListener(touchListener);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        View topChild = parent.getChildAt(0);
        int topPosition = topChild == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(topChild);
        int headerPosition = topPosition == RecyclerView.NO_POSITION ? -1 : adapter.getHeaderPosition(topPosition);
        if (headerPosition < 0) {
            headerHeight = 0;
            return;
        }
        // inflated again only when the section's header layout differs from the last one drawn
        int layout = adapter.getItemLayout(headerPosition);
        if (header == null || layout != headerLayout) {
            header = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            headerLayout = layout;
        }
        adapter.bindHeader(header, headerPosition);
        layoutHeader(parent, header);
        headerHeight = header.getHeight();

        // The next section's header, when it reaches the drawn one, pushes it up.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && position != headerPosition && adapter.isHeader(position)
                    && child.getTop() > 0 && child.getTop() < headerHeight) {
                offset = child.getTop() - headerHeight;
                break;
            }
        }
        c.save();
        c.translate(0, offset);
        header.draw(c);
        c.restore();
    }

    private static void layoutHeader(ViewGroup parent, View header) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
                header.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
                header.getLayoutParams().height);
        header.measure(childWidth, childHeight);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }
}
