/*
 * Base binding for the courses screen: a toolbar with a search input and clear button, a tab strip
 * and pager, a QR action button, a search shade view, and an included account-status binding. The
 * constructor registers the included binding as contained, so its rebind requests go through this
 * binding. Inflation uses R.layout.fragment_courses.
 */
package com.zaltalia.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.zaltalia.R;
import com.zaltalia.main.courses.CoursesView;

public abstract class CoursesBinding extends ViewDataBinding {
    /**
     * A binding for the included snippet_account_status layout, not a plain view.
     */
    public final TextBindingBase accountStatus;
    public final ViewPager eventsPager;
    public final TabLayout eventsTabs;
    public final FloatingActionButton qrButton;
    public final ImageView searchClear;
    public final EditText searchInput;
    public final View searchShade;
    public final Toolbar toolbar;

    protected CoursesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextBindingBase accountStatus
            , ViewPager eventsPager
            , TabLayout eventsTabs
            , Toolbar toolbar
            , FloatingActionButton qrButton
            , ImageView searchClear
            , EditText searchInput
            , View searchShade
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountStatus = accountStatus;
        // Must follow the assignment, because it links the binding object just stored in the
        // field.
        setContainedBinding(this.accountStatus);
        this.eventsPager = eventsPager;
        this.eventsTabs = eventsTabs;
        this.toolbar = toolbar;
        this.qrButton = qrButton;
        this.searchClear = searchClear;
        this.searchInput = searchInput;
        this.searchShade = searchShade;
    }

    /**
     * Each implementation decides how the presenter is used.
     */
    public abstract void setPresenter(CoursesView presenter);

    public static CoursesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoursesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only when the layout's binding is a CoursesBinding subclass.
        return (CoursesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_courses, root, attachToRoot, component);
    }

}
