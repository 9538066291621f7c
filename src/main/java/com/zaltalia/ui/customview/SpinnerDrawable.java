/*
 * Draws an indeterminate progress arc that rotates while its length alternately grows and shrinks.
 * A repeating linear animator turns the base angle through 360 degrees every 2 seconds, and a
 * repeating accelerate-decelerate animator moves a sweep value from 0 to 260 every 700 ms; only
 * the sweep animator invalidates the host view. Each sweep repeat flips between a phase where the
 * head advances and one where the tail catches up, and draw combines rotation, sweep, offset and
 * phase into one arc. start and stop run both animators together through an AnimatorSet.
 */
package com.zaltalia.ui.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class SpinnerDrawable extends Drawable implements Animatable {

    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private static final long ROTATION_ANIMATION_DURATION = 2000;

    private static final Interpolator ACCELERATE_DECELERATE_INTERPOLATOR =
            new AccelerateDecelerateInterpolator();

    private static final long SWEEP_ANIMATION_DURATION = 700;

    /**
     * Shortest arc in degrees. The sweep range is 360 minus twice this, so the drawn arc spans 50
     * to 310 degrees.
     */
    private static final Float SWEEP_OFFSET = 50f;

    private View view;
    private Paint paint;
    private final RectF arcBounds = new RectF();
    private float rotation;
    private float sweep;
    private boolean reversed;
    private float strokeWidth;
    private float startAngleOffset;
    private boolean running;
    private ValueAnimator rotationAnimator;
    private ValueAnimator sweepAnimator;
    /**
     * Cleared at each sweep repeat and set again once sweep falls below 5, so no redraw is
     * requested between the repeat and the first small sweep value of the new cycle.
     */
    private boolean shouldInvalidate;
    private AnimatorSet animatorSet;

    public SpinnerDrawable(final View view, final float strokeWidth, final int color) {
        super();
        this.view = view;
        this.strokeWidth = strokeWidth;

        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setColor(color);

        setupAnimators();
        this.shouldInvalidate = true;
        this.animatorSet = new AnimatorSet();

    }

    private void setupAnimators() {
        // The rotation listener only stores the angle; redraws come from the sweep listener.
        this.rotationAnimator = ValueAnimator.ofFloat(0, 360f);
        this.rotationAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        this.rotationAnimator.setDuration(ROTATION_ANIMATION_DURATION);
        this.rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.rotationAnimator
                .addUpdateListener(
                        animation -> rotation = (float) animation.getAnimatedValue());

        this.sweepAnimator = ValueAnimator.ofFloat(0, 360 - (SWEEP_OFFSET * 2));
        this.sweepAnimator.setInterpolator(ACCELERATE_DECELERATE_INTERPOLATOR);
        this.sweepAnimator.setDuration(SWEEP_ANIMATION_DURATION);
        this.sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.sweepAnimator
                .addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationRepeat(final Animator animation) {
                        flip();
                        shouldInvalidate = false;
                    }
                });
        this.sweepAnimator.addUpdateListener(animation -> {
            sweep = (float) animation.getAnimatedValue();
            // Re-enable invalidation once a new sweep has started
            if (sweep < 5) {
                shouldInvalidate = true;
            }
            if (shouldInvalidate) {
                view.invalidate();
            }
        });

    }

    /**
     * Toggles the phase. On entering the reversed phase the start is pulled back 100 degrees,
     * which matches where the shrinking arc's tail ended: a tail at base+260 equals base-100
     * modulo 360, so the arc does not jump.
     */
    private void flip() {
        this.reversed = !this.reversed;
        if (this.reversed) {
            this.startAngleOffset = (this.startAngleOffset + (SWEEP_OFFSET * 2)) % 360;
        }
    }

    @Override
    public void draw(final Canvas canvas) {
        // Not reversed: the tail moves with sweep while the head stays at base+310, so the arc
        // shrinks from 310 to 50 degrees. Reversed: the tail stays at base and the head grows from
        // 50 to 310. Example: rotation 90, offset 0 and sweep 100, not reversed, give start 190
        // and length 210.
        float start = this.rotation - this.startAngleOffset;
        float sweep = this.sweep;
        if (!this.reversed) {
            start += sweep;
            sweep = 360 - sweep - SWEEP_OFFSET;
        } else {
            sweep += SWEEP_OFFSET;
        }

        canvas.drawArc(arcBounds, start, sweep, false, paint);
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    protected void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);

        // Inset by half the stroke plus half a pixel so the stroke stays inside the bounds: bounds
        // 0 to 90 with stroke 20 give 10.5 to 79.5.
        this.arcBounds.left = bounds.left + (this.strokeWidth / 2f) + .5f;
        this.arcBounds.right = bounds.right - (this.strokeWidth / 2f) - .5f;
        this.arcBounds.top = bounds.top + (this.strokeWidth / 2f) + .5f;
        this.arcBounds.bottom = bounds.bottom - (this.strokeWidth / 2f) - .5f;
    }

    @Override
    public void setAlpha(final int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Translucent because the arc covers only part of the bounds.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Repeated calls are ignored while running. Otherwise both animators are added to the set
        // and started together.
        if (isRunning()) {
            return;
        }
        this.running = true;
        this.animatorSet.playTogether(this.rotationAnimator, this.sweepAnimator);
        this.animatorSet.start();

    }

    @Override
    public void stop() {
        if (!isRunning()) {
            return;
        }
        this.running = false;
        // Cancelling the set cancels both animators; rotation and sweep keep their last values.
        this.animatorSet.cancel();

    }

    /**
     * Ends and cancels each animator, drops their update listeners and clears both fields. The set
     * is ended and cancelled but kept.
     */
    public void reset() {
        if (this.rotationAnimator != null) {
            this.rotationAnimator.end();
            this.rotationAnimator.removeAllUpdateListeners();
            this.rotationAnimator.cancel();
        }
        this.rotationAnimator = null;
        if (this.sweepAnimator != null) {
            this.sweepAnimator.end();
            this.sweepAnimator.removeAllUpdateListeners();
            this.sweepAnimator.cancel();
        }
        this.sweepAnimator = null;
        if (this.animatorSet != null) {
            this.animatorSet.end();
            this.animatorSet.cancel();
        }

    }

}
