/*
 * ButterKnife view binder for the check-in tutorial screen. Binding looks up the toolbar and both
 * buttons by id in the source and assigns them to the activity's fields; unbinding clears those
 * fields again and can happen only once per binding.
 */
package com.zaltalia.main;

import android.support.v7.widget.Toolbar;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public class CheckinTutorialActivity$$ViewBinder<T extends com.zaltalia.main.CheckinTutorialActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new CheckinTutorialBinding<>(target, finder, source);
  }

  protected static class CheckinTutorialBinding<T extends com.zaltalia.main.CheckinTutorialActivity> implements Unbinder {
    protected T target;

    protected CheckinTutorialBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails if the id is missing from the layout or has a different view type; the
      // quoted field name labels that error.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.checkin_tutorial_toolbar, "field 'mToolbar'", Toolbar.class);
      target.mLoginButton = finder.findRequiredViewAsType(source, R.id.checkin_tutorial_login_button, "field 'mLoginButton'", Button.class);
      target.mRegisterButton = finder.findRequiredViewAsType(source, R.id.checkin_tutorial_register_button, "field 'mRegisterButton'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws instead of silently
      // succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;
      target.mLoginButton = null;
      target.mRegisterButton = null;

      // Dropping the reference releases the activity and marks this binding as spent.
      this.target = null;
    }
  }
}
