/*
 * ButterKnife view binder for WebActivity. bind finds the required toolbar view in the source and
 * stores it in mToolbar, and the returned unbinder clears that field. A second unbind throws
 * IllegalStateException, because the first one drops the target reference.
 */
package com.zaltalia.login;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new WebActivity$$ViewBinder.ToolbarUnbinder<>(target, finder, source);
  }

  protected static class ToolbarUnbinder<T extends WebActivity> implements Unbinder {
    protected T target;

    protected ToolbarUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when the view is missing, naming the field in its message.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;

      this.target = null;
    }
  }
}
