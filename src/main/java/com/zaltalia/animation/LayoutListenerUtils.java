/*
 * Removes a global layout listener from a view's ViewTreeObserver, choosing the call by API level:
 * removeOnGlobalLayoutListener from API 21, the older removeGlobalOnLayoutListener below it. The
 * singleton holds no state.
 */
package com.zaltalia.animation;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutListenerUtils {
  public static final LayoutListenerUtils INSTANCE = new LayoutListenerUtils();

  private final void removeListenerLegacy(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
    observer.removeGlobalOnLayoutListener(listener);
  }

  public final void removeOnGlobalLayout(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
    // Only view is null-checked; the listener is passed on as given.
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");

    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();

    if (Build.VERSION.SDK_INT >= 21) {
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewTreeObserver, "viewTreeObserver");
      removeListener(viewTreeObserver, listener);
    } else {
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewTreeObserver, "viewTreeObserver");
      removeListenerLegacy(viewTreeObserver, listener);
    }
  }

  private LayoutListenerUtils() {
  }


  @TargetApi(21)
  private final void removeListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
    observer.removeOnGlobalLayoutListener(listener);
  }
}
