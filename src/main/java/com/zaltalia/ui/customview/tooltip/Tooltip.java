/*
 * Builds and shows a full-screen overlay that dims everything except a circle around one target
 * view, with its texts centred vertically. The Builder collects the target, strings, colours and
 * hole radius; show() constructs the view and adds it at full size to the activity's content
 * frame. onDraw recomputes the hole on every draw with an even-odd path, so the hole follows the
 * target when the target moves. Tapping the dismiss label removes the overlay from its parent.
 */
package com.zaltalia.ui.customview.tooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-off highlight over the whole screen: the overlay colour with a round hole around the
 * target view, a title, a description and a dismiss label that removes it again.
 */
public class Tooltip extends FrameLayout {

    private final View target;
    /**
     * Already in pixels: the builder's dp value times the display density, so 40 dp on a density-2
     * screen is 80 px.
     */
    private final float radius;
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();
    /**
     * Reused buffers for getLocationInWindow, so drawing allocates no arrays.
     */
    private final int[] targetLocation = new int[2];
    private final int[] ownLocation = new int[2];

    private Tooltip(Context context, Builder builder) {
        super(context);
        this.target = builder.target;
        float density = context.getResources().getDisplayMetrics().density;
        this.radius = builder.radius * density;
        overlayPaint.setColor(builder.overlayColor);
        // FrameLayout skips onDraw by default; without this call, the overlay and its hole would
        // never be painted.
        setWillNotDraw(false);
        // The overlay takes every touch, so nothing underneath is tapped while it shows.
        setClickable(true);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        // 24 dp of padding converted to pixels, for example 72 px at density 3; the dismiss
        // label's top padding is half of this.
        int padding = (int) (24 * density);
        texts.setPadding(padding, padding, padding, padding);
        texts.addView(text(context, builder.title, builder.titleColor, 20));
        texts.addView(text(context, builder.description, builder.textColor, 16));
        TextView dismiss = text(context, builder.dismissLabel, builder.dismissColor, 16);
        dismiss.setGravity(Gravity.END);
        dismiss.setPadding(0, padding / 2, 0, 0);
        dismiss.setOnClickListener(view -> dismiss());
        texts.addView(dismiss);
        addView(texts, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL));
    }

    private static TextView text(Context context, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        // The one-argument setTextSize takes scaled pixels, so 20 and 16 follow the user's font
        // size setting.
        view.setTextSize(sizeSp);
        return view;
    }

    public void dismiss() {
        // A second call finds no parent and does nothing.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        overlayPath.reset();
        // Even-odd fill leaves unpainted the circle, which lies inside the full rectangle, and
        // that gap forms the hole.
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        overlayPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // With a null or hidden target, no circle is added and the whole screen is dimmed.
        if (target != null && target.isShown()) {
            target.getLocationInWindow(targetLocation);
            getLocationInWindow(ownLocation);
            // Subtracting the overlay's own window position turns the target's window coordinates
            // into this view's coordinates, and adding half the size finds the centre; a 100 px
            // wide target at x 50, with the overlay at 0, centres at x 100.
            float centerX = targetLocation[0] - ownLocation[0] + target.getWidth() / 2f;
            float centerY = targetLocation[1] - ownLocation[1] + target.getHeight() / 2f;
            overlayPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
        }
        canvas.drawPath(overlayPath, overlayPaint);
        super.onDraw(canvas);
    }

    public static class Builder {
        private final Activity activity;
        private View target;
        private String title;
        private String description;
        private String dismissLabel;
        private int titleColor;
        private int textColor;
        private int dismissColor;
        private int overlayColor;
        /**
         * Stays 0 unless setRadius is called, which gives a zero-radius hole.
         */
        private int radius;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setDismissLabel(String dismissLabel) {
            this.dismissLabel = dismissLabel;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setDismissColor(int dismissColor) {
            this.dismissColor = dismissColor;
            return this;
        }

        public Builder setOverlayColor(int overlayColor) {
            this.overlayColor = overlayColor;
            return this;
        }

        /** Radius of the hole around the target, in dp. */
        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /** Lays the tooltip over the activity's content. */
        public Tooltip show() {
            Tooltip tooltip = new Tooltip(activity, this);
            // android.R.id.content is the frame holding the activity's layout, so the overlay,
            // added last, draws above that layout.
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(tooltip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return tooltip;
        }
    }
}
