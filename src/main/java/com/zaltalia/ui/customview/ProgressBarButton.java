/*
 * Extends the icon button with an idle state showing text and icon and a progress state showing a
 * spinning arc. showProgress blanks the text and hides the icon, showIdle restores the text kept
 * by setButtonText, and both invalidate so onDraw picks the mode. In progress mode onDraw lazily
 * creates, sizes and starts a SpinnerDrawable, whose animator then keeps invalidating the button.
 * In idle mode it stops any spinner.
 */
package com.zaltalia.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;

import com.zaltalia.R;
import com.zaltalia.animation.AppUtils;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Button with progress spinner and button text.
 *
 * The ProgressBarButton show icon or progress spinner by conditions.
 */
public final class ProgressBarButton extends IconButton {
    /**
     * Label restored by showIdle. Only setButtonText updates it, so text set through setText is
     * lost after a progress cycle.
     */
    private String buttonText;
    private ButtonState state;
    private SpinnerDrawable spinner;
    /**
     * Side of the square spinner area: 36dp converted to pixels once, when the class loads.
     */
    private static final int indicatorSize;

    private enum ButtonState {
        PROGRESS,
        IDLE
    }

    public ProgressBarButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.buttonText = "";
        this.state = ButtonState.IDLE;
    }

    private final int resolveColor(Context context, int colorRes) {
        // Context.getColor exists from API 23; older versions read the colour through Resources.
        return Build.VERSION.SDK_INT >= 23 ? context.getColor(colorRes) : context.getResources().getColor(colorRes);
    }

    /**
     * Returns Unit.INSTANCE after resetting an existing spinner, and null when none was ever
     * created.
     */
    public final Unit releaseSpinner() {
        if (this.spinner != null) {
            this.spinner.reset();
            return Unit.INSTANCE;
        }

        return null;
    }

    public final void showProgress() {
        this.setText((CharSequence) "");
        this.state = ButtonState.PROGRESS;
        this.hideIcon();
        this.invalidate();
    }

    public final void showIdle() {
        this.setText((CharSequence) this.buttonText);
        this.state = ButtonState.IDLE;
        this.showIcon();
        this.invalidate();
    }

    /**
     * A running spinner is just drawn. Otherwise a new white spinner with a 20px stroke is built,
     * centred and started; it draws nothing on this pass and appears on the redraw its animator
     * requests.
     */
    private final void drawSpinner(Canvas canvas) {
        if (this.spinner != null && this.spinner.isRunning()) {
            this.spinner.draw(canvas);
            return;
        }

        int color = this.resolveColor(this.getContext(), R.color.white);
        this.spinner = new SpinnerDrawable(this, 20.0F, color);
        // Square of indicatorSize centred in the button
        int bottom = (this.getHeight() + indicatorSize) / 2;
        int top = (this.getHeight() - indicatorSize) / 2;
        // Width is taken from the height span so the area is square: height 100 and indicatorSize
        // 90 give top 5 and bottom 95, and width 300 gives left 105 and right 195.
        int left = (this.getWidth() - (bottom - top)) / 2;
        int right = this.getWidth() - left;
        if (this.spinner != null) {
            this.spinner.setBounds(left, top, right, bottom);
        }

        if (this.spinner != null) {
            this.spinner.setCallback(this);
        }

        if (this.spinner != null) {
            this.spinner.start();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text and icon are drawn first so the spinner appears on top. In idle state a leftover
        // spinner is stopped, which also makes the next progress draw build a fresh one.
        super.onDraw(canvas);
        if (this.state == ButtonState.PROGRESS) {
            this.drawSpinner(canvas);
        } else if (this.spinner != null) {
            this.spinner.stop();
        }

    }

    public final void setButtonText(CharSequence buttonText) {
        super.setText(buttonText);
        this.buttonText = String.valueOf(buttonText);
    }

    public final void setButtonText(int buttonText) {
        super.setText(buttonText);
        this.buttonText = this.getResources().getText(buttonText).toString();
    }

    public ProgressBarButton(Context context) {
        this(context, null, 0, 6, null);
    }

    public ProgressBarButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ProgressBarButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    static {
        new Companion(null);
        indicatorSize = AppUtils.dpToPx(36);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
