/*
 * Binds the fragment's progress bar and releases it again. bind looks up the required view with id
 * venues_map_progress in the source and stores it on the target. The returned Unbinder nulls that
 * field and drops its reference to the target.
 */
package com.zaltalia.main.venues;

import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public class VenuesMapFragment$$ViewBinder<T extends VenuesMapFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new VenuesMapFragment$$ViewBinder.Binding<>(target, finder, source);
  }

  protected static class Binding<T extends VenuesMapFragment> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.venues_map_progress, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each Binding can be unbound only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mProgressBar = null;

      this.target = null;
    }
  }
}
