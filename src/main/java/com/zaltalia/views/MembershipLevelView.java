/*
 * Image view that shows the drawable MembershipUtils maps a membership string to.
 */
package com.zaltalia.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zaltalia.animation.MembershipUtils;

public class MembershipLevelView extends AppCompatImageView {
    public MembershipLevelView(Context context) {
        super(context);
    }

    public MembershipLevelView(final Context context, final String membership) {
        this(context);
        // The membership constructor and setMemberShip use the same mapping, so a view can be
        // created for one membership or reused for another.
        final int drawableId = MembershipUtils.membershipDrawable(membership);
        setImageResource(drawableId);
    }

    public void setMemberShip(final String membership) {
        final int drawableId = MembershipUtils.membershipDrawable(membership);
        setImageResource(drawableId);
    }

    /**
     * The AttributeSet constructors let the view be inflated from XML, where no membership is set.
     */
    public MembershipLevelView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MembershipLevelView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
