/*
 * Looks up the name and icon views of a SportDialogViewholder and clears them again on unbind.
 * Both lookups are required, so the layout must contain both ids with matching types.
 */
package com.zaltalia.adapters.viewholders;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public class SportDialogViewholder$$ViewBinder<T extends SportDialogViewholder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new SportDialogUnbinder<>(target, finder, source);
  }

  protected static class SportDialogUnbinder<T extends SportDialogViewholder> implements Unbinder {
    protected T target;

    protected SportDialogUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mName = finder.findRequiredViewAsType(source, R.id.sports_dialog_name, "field 'mName'", TextView.class);
      target.mIcon = finder.findRequiredViewAsType(source, R.id.sports_dialog_icon, "field 'mIcon'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against unbinding twice: after the first call target is null and this throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mName = null;
      target.mIcon = null;

      this.target = null;
    }
  }
}
