/*
 * Base binding for the check-in courses layout. It exposes the layout's ViewPager and TabLayout as
 * final fields and inflates R.layout.fragment_checkin_courses through the data binding library.
 */
package com.zaltalia.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltalia.R;
import com.zaltalia.checkIn.CheckInViewController;

public abstract class CheckinCoursesBinding extends ViewDataBinding {
    public final ViewPager pager;
    public final TabLayout tabs;

    protected CheckinCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ViewPager pager
            , TabLayout tabs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabs = tabs;
    }

    /**
     * Takes this layout's presenter. The concrete binding decides whether it is used.
     */
    public abstract void setPresenter(CheckInViewController presenter);

    public static CheckinCoursesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckinCoursesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only when the inflated layout's binding is a subclass of
        // CheckinCoursesBinding.
        return (CheckinCoursesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkin_courses, root, attachToRoot, component);
    }

}
