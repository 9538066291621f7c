/*
 * Reads four optional drawables from the DrawableTextView styled attributes and places them around
 * the text at their intrinsic sizes. The shorter constructors pass a bit mask to the marker
 * constructor, which swaps in null attributes or a zero default style before the main constructor
 * runs.
 */
package com.zaltalia.ui.customview;

import android.support.v7.content.res.AppCompatResources;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zaltalia.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * TextView that is able to render drawables.
 */
public final class DrawableTextView extends AppCompatTextView {

  /**
   * With null attrs nothing is read and the view stays a plain text view. Styleable indexes are
   * read as 2 left, 3 top, 1 right and 0 bottom.
   */
  public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (attrs != null) {
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
      Drawable left;
      Drawable top;
      Drawable right;
      Drawable bottom;
      // From Lollipop the typed array resolves drawables itself. Earlier versions look up the
      // resource id and load it through AppCompatResources, where -1 marks an absent attribute and
      // leaves that side null.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        left = array.getDrawable(2);
        top = array.getDrawable(3);
        right = array.getDrawable(1);
        bottom = array.getDrawable(0);
      } else {
        int leftId = array.getResourceId(2, -1);
        int topId = array.getResourceId(3, -1);
        int rightId = array.getResourceId(1, -1);
        int bottomId = array.getResourceId(0, -1);

        left = leftId == -1 ? null : AppCompatResources.getDrawable(context, leftId);
        top = topId == -1 ? null : AppCompatResources.getDrawable(context, topId);
        right = rightId == -1 ? null : AppCompatResources.getDrawable(context, rightId);
        bottom = bottomId == -1 ? null : AppCompatResources.getDrawable(context, bottomId);
      }
      // The typed array is recycled once every value is read and must not be touched after this
      // call.
      array.recycle();
      setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
  }

  public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public DrawableTextView(Context context) {
    this(context, null, 0, 6, null);
  }

  public DrawableTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }
}
