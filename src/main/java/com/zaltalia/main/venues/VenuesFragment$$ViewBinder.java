/*
 * Binds the views of a VenuesFragment layout to its fields and later undoes that binding. bind
 * creates a ViewBindings object, which looks up each required view by id in the source and stores
 * it in the matching fragment field. It also attaches a debouncing click listener to the QR button
 * that calls the fragment's onClick. unbind sets every bound field back to null, detaches the QR
 * listener and drops the target, so the Unbinder works only once.
 */
package com.zaltalia.main.venues;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public class VenuesFragment$$ViewBinder<T extends com.zaltalia.main.venues.VenuesFragment>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBindings<>(target, finder, source);
  }

  protected static class ViewBindings<T extends com.zaltalia.main.venues.VenuesFragment>
      implements Unbinder {
    protected T target;

    private View qrButtonView;

    protected ViewBindings(T target, Finder finder, Object source) {
      this.target = target;

      target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.venues_toolbar, "field 'mToolbar'", Toolbar.class);
      target.mAccountStatus = finder.findRequiredViewAsType(source, R.id.account_status, "field 'mAccountStatus'", TextView.class);
      // The QR view is kept in its own field so unbind can detach the listener even after the
      // fragment's qrFab field has been cleared.
      View view = finder.findRequiredView(source, R.id.qr_button, "field 'qrFab' and method 'onClick'");
      target.qrFab = finder.castView(view, R.id.qr_button, "field 'qrFab'");
      qrButtonView = view;
      // The debouncing listener filters rapid repeated taps before forwarding a click to the
      // fragment's onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick();
        }
      });
      target.searchInput = finder.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", EditText.class);
      target.searchClear = finder.findRequiredView(source, R.id.search_clear, "field 'searchClear'");
      target.searchShade = finder.findRequiredView(source, R.id.search_shade, "field 'searchShade'");
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of being ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mAppBarLayout = null;
      target.mToolbar = null;
      target.mAccountStatus = null;
      target.qrFab = null;
      target.searchInput = null;
      target.searchClear = null;
      target.searchShade = null;

      qrButtonView.setOnClickListener(null);
      qrButtonView = null;

      this.target = null;
    }
  }
}
