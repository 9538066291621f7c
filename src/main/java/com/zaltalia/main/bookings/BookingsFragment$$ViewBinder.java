/*
 * Binds BookingsFragment's views from a layout and wires three of them to click handlers. bind()
 * hands the work to BookingsFragmentUnbinder. Its constructor looks up each view by id in source
 * through the Finder, casts it and assigns it to the fragment's package-visible field. For the QR
 * button, user image and refer button it also installs a debouncing listener that calls back into
 * the fragment. The same object later undoes all of this in unbind(), which may run only once.
 */
package com.zaltalia.main.bookings;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;
import com.zaltalia.views.MembershipLevelView;

public class BookingsFragment$$ViewBinder<T extends BookingsFragment>
    implements ViewBinder<T> {
  /**
   * All binding happens in the constructor, so the returned Unbinder is the only handle for
   * clearing the fields again.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new BookingsFragmentUnbinder<>(target, finder, source);
  }

  protected static class BookingsFragmentUnbinder<T extends BookingsFragment>
      implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses null here to detect a second call.
     */
    protected T target;

    /**
     * Views that got click listeners are kept here so unbind() can remove those listeners after
     * the target's fields are already nulled.
     */
    private View qrFabView;

    private View userImageClickView;

    private View referFriendView;

    protected BookingsFragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is not in source; the quoted description names the
      // field in that error message, so it should match the field name.
      target.mToolbarLogout = finder.findRequiredViewAsType(source, R.id.bookings_toolbar_logout, "field 'mToolbarLogout'", Toolbar.class);
      target.mToolbarLogin = finder.findRequiredViewAsType(source, R.id.bookings_toolbar_login, "field 'mToolbarLogin'", Toolbar.class);
      target.mAccountStatus = finder.findRequiredViewAsType(source, R.id.account_status, "field 'mAccountStatus'", TextView.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.bookings_pager, "field 'mViewPager'", ViewPager.class);
      target.mTabs = finder.findRequiredViewAsType(source, R.id.bookings_tabs, "field 'mTabs'", TabLayout.class);
      // Views with a click handler are looked up once and then cast, because the same View object
      // also gets the listener and is stored for unbind().
      View view = finder.findRequiredView(source, R.id.qr_button, "field 'qrFab' and method 'onClick'");
      target.qrFab = (FloatingActionButton) finder.castView(view, R.id.qr_button, "field 'qrFab'");
      qrFabView = view;
      // DebouncingOnClickListener drops rapid repeat clicks; doClick forwards to the fragment's
      // onClick, which pushes into its qrClicks subject.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
      target.mLoggedOutContainer = finder.findRequiredView(source, R.id.bookings_loggedout_container, "field 'mLoggedOutContainer'");
      target.mLoginButton = finder.findRequiredViewAsType(source, R.id.bookings_loggedout_login_button, "field 'mLoginButton'", Button.class);
      target.mRegisterButton = finder.findRequiredViewAsType(source, R.id.bookings_loggedout_register_button, "field 'mRegisterButton'", Button.class);
      view = finder.findRequiredView(source, R.id.user_image, "field 'userImageView' and method 'onEditPhotoClick'");
      target.userImageView = (ImageView) finder.castView(view, R.id.user_image, "field 'userImageView'");
      userImageClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onEditPhotoClick();
        }
      });
      target.imageProgressBar = finder.findRequiredView(source, R.id.user_image_progress_bar, "field 'imageProgressBar'");
      target.userNameTextView = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTextView'", TextView.class);
      target.userNumberTextView = finder.findRequiredViewAsType(source, R.id.user_number, "field 'userNumberTextView'", TextView.class);
      target.checkInMonthlyStatTextView = finder.findRequiredViewAsType(source, R.id.checkins_stats_month, "field 'checkInMonthlyStatTextView'", TextView.class);
      target.checkInTotalStatTextView = finder.findRequiredViewAsType(source, R.id.checkins_stats_total, "field 'checkInTotalStatTextView'", TextView.class);
      target.userMembershipView = finder.findRequiredViewAsType(source, R.id.user_membership, "field 'userMembershipView'", MembershipLevelView.class);
      target.userProfileLayout = finder.findRequiredView(source, R.id.user_profile_layout, "field 'userProfileLayout'");
      view = finder.findRequiredView(source, R.id.refer_friend_button, "field 'referFriendButton' and method 'startReferFriendActivity'");
      target.referFriendButton = (ImageButton) finder.castView(view, R.id.refer_friend_button, "field 'referFriendButton'");
      referFriendView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.startReferFriendActivity();
        }
      });
    }

    /**
     * Reverses the constructor: it nulls every field set on target so the fragment stops holding
     * the destroyed views, then detaches the three click listeners. BookingsFragment calls this
     * from onDestroyView after clearing its Rx subscriptions, because those subscriptions write to
     * these fields.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second unbind() throws here instead of failing on the already-nulled view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbarLogout = null;
      target.mToolbarLogin = null;
      target.mAccountStatus = null;
      target.mViewPager = null;
      target.mTabs = null;
      target.qrFab = null;
      target.mLoggedOutContainer = null;
      target.mLoginButton = null;
      target.mRegisterButton = null;
      target.userImageView = null;
      target.imageProgressBar = null;
      target.userNameTextView = null;
      target.userNumberTextView = null;
      target.checkInMonthlyStatTextView = null;
      target.checkInTotalStatTextView = null;
      target.userMembershipView = null;
      target.userProfileLayout = null;
      target.referFriendButton = null;

      // Removing the listeners drops the anonymous listeners' references to target, which the
      // views would otherwise keep.
      qrFabView.setOnClickListener(null);
      qrFabView = null;
      userImageClickView.setOnClickListener(null);
      userImageClickView = null;
      referFriendView.setOnClickListener(null);
      referFriendView = null;

      this.target = null;
    }
  }
}
