/*
 * Draws an optional bitmap icon beside a button's centred text instead of using compound
 * drawables. Attributes or setDrawableLeft supply a drawable, which Companion.toBitmap turns into
 * a bitmap, and updateBitmapBounds prepares the paint and source rectangle whenever the icon
 * changes. On each draw the canvas is shifted right by half of icon size plus padding, the text is
 * drawn, and updateIconRect places the icon just left of the text so the pair sits centred.
 * hideIcon and showIcon switch drawing off and on without dropping the bitmap.
 */
package com.zaltalia.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.zaltalia.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Button with straight drawable.
 *
 * The `IconButton` shows the icon with the left side of the text.
 **/
public class IconButton extends AppCompatButton {

  public static final Companion Companion = new Companion(null);

  /**
   * Destination rectangle reused on every draw and recomputed from the current size and text each
   * time.
   */
  private final Rect iconRect;

  private Bitmap icon;

  private Paint bitmapPaint;

  private int iconSize;

  private int iconPadding;

  private Rect bitmapSrcRect;

  private boolean iconHidden;

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * A BitmapDrawable yields its own bitmap; any other drawable is rendered at its intrinsic
     * width and height into a new ARGB_8888 bitmap.
     */
    public final Bitmap toBitmap(Drawable v) {
      Bitmap bitmap;
      if (v instanceof BitmapDrawable) {
        bitmap = ((BitmapDrawable) v).getBitmap();
        return bitmap;
      }
      bitmap = Bitmap.createBitmap(v.getIntrinsicWidth(), v.getIntrinsicHeight(),
        Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      v.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      v.draw(canvas);
      return bitmap;
    }
  }

  public IconButton(Context context) {
    this(context, null, 0, 6, null);
  }

  public IconButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Only attributes actually set are visited: index 2 is the icon drawable, 1 the size and 0 the
    // padding, with sizes in pixels and 0 when they cannot be resolved.
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IconButton);
    int indexCount = array.getIndexCount();

    for (int i = 0; i < indexCount; ++i) {
      int index = array.getIndex(i);
      switch (index) {
        case 2:
          this.icon = Companion.toBitmap(array.getDrawable(index));
          break;
        case 1:
          this.iconSize = array.getDimensionPixelSize(index, 0);
          break;
        case 0:
          this.iconPadding = array.getDimensionPixelSize(index, 0);
      }
    }

    array.recycle();
    this.iconRect = new Rect(0, 0, 0, 0);
    this.updateBitmapBounds();
  }

  /**
   * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0, which is how
   * the shorter constructors fill in their missing arguments.
   */
  public IconButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  private void updateIconRect() {
    // Text width comes from the button's own paint, so the icon follows any change of text or text
    // size.
    float textWidth = this.getPaint().measureText(this.getText().toString());
    // Place the icon left of the centred text, separated by the padding
    int left = (int) ((float) this.getWidth() / 2.0F - textWidth / (float) 2 - (float) this.iconSize - (
      float) this.iconPadding);
    // Example: width 200, text width 80, icon 24 and padding 8 give left 100-40-24-8 = 28, and
    // height 48 gives top 12 and bottom 36.
    int centerY = this.getHeight() / 2;
    int size = this.iconSize;
    int top = centerY - size / 2;
    Rect rect = this.iconRect;
    rect.left = left;
    rect.right = left + size;
    rect.top = top;
    rect.bottom = top + size;
  }

  /**
   * Runs after each icon change. With a null icon the old paint and source rectangle stay, but
   * onDraw skips drawing.
   */
  private void updateBitmapBounds() {
    if (this.icon != null) {
      this.bitmapPaint = new Paint();
      int width = this.icon.getWidth();
      int height = this.icon.getHeight();
      this.bitmapSrcRect = new Rect(0, 0, width, height);
    }

  }

  protected final void hideIcon() {
    this.iconHidden = true;
  }

  protected final void showIcon() {
    this.iconHidden = false;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // With icon 24 and padding 8 everything moves 16px right, so the icon from the example spans
    // 44 to 68 and the text starts at 76, leaving the 8px padding between them.
    int offset = (this.iconSize + this.iconPadding) / 2;
    // Save and restore bracket the translation so it does not carry over to drawing after this
    // view.
    canvas.save();
    canvas.translate(offset, (float) 0);
    super.onDraw(canvas);
    if (this.icon != null && !this.iconHidden) {
      this.updateIconRect();
      canvas.drawBitmap(this.icon, this.bitmapSrcRect, this.iconRect, this.bitmapPaint);
    }

    canvas.restore();
  }

  public final void setDrawableLeft(int drawable) {
    Bitmap bitmap;
    // A resource id of 0 clears the icon. The new bitmap needs its source bounds prepared and a
    // redraw.
    if (drawable != 0) {
      bitmap = Companion.toBitmap(this.getContext().getResources().getDrawable(drawable));
    } else {
      bitmap = null;
    }

    this.icon = bitmap;
    this.updateBitmapBounds();
    this.invalidate();
  }
}
