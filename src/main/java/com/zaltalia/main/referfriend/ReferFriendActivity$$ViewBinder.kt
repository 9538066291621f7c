/*
 * Connects ReferFriendActivity's annotated views and its share-button click to the layout through
 * ButterKnife. bind creates a Binding, which looks up the views in source, assigns them to the
 * activity's fields and installs the click listener. unbind later removes the listener and
 * releases the button. Each Binding can be unbound only once, because a second call finds target
 * already null and throws.
 */
package com.zaltalia.main.referfriend

import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Finder
import butterknife.internal.ViewBinder
import com.zaltalia.R

// ButterKnife finds this binder by the target's class name plus "$$ViewBinder".
class `ReferFriendActivity$$ViewBinder` : ViewBinder<ReferFriendActivity> {
  override fun bind(finder: Finder,
      target: ReferFriendActivity,
      source: Any): Unbinder {
    return Binding(target, finder, source)
  }

  private class Binding(activity: ReferFriendActivity, finder: Finder,
      source: Any) : Unbinder {
    private var target: ReferFriendActivity? = null

    /**
     * Kept so unbind can remove the click listener installed here.
     */
    private var shareButton: View? = null

    init {
      this.target = activity

      // ButterKnife's required lookups fail, quoting the given field description, when the id is
      // missing from source or the view has a different type.
      activity.referralCodeText = finder.findRequiredViewAsType(source,
          R.id.referral_code_text, "field 'referralCodeText'", TextView::class.java)
      activity.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar,
          "field 'toolbar'", Toolbar::class.java)
      val view = finder.findRequiredView(source, R.id.referral_share_button, "method 'onShareButtonClick'")
      shareButton = view
      // The debouncing listener collapses rapid repeat taps into a single onShareButtonClick call.
      view!!.setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(view: View?): Unit {
          activity.onShareButtonClick()
        }
      })
    }

    override fun unbind() {
      if (this.target == null) throw IllegalStateException("Bindings already cleared.")

      // Clearing target first marks the binding as spent, so a later unbind call throws instead of
      // touching the released button.
      this.target = null

      shareButton!!.setOnClickListener(null)
      this.shareButton = null
    }
  }
}
