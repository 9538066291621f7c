/*
 * Base binding for the bookings and check-ins list layout. It holds final references to the list's
 * container, empty-schedule text, RecyclerView and pull-to-refresh view, all assigned once in the
 * constructor. The view model is a VisibilityHolder, set only through the abstract setViewModel.
 * The static inflate methods build the binding from R.layout.fragment_bookings_checkins_list.
 */
package com.zaltalia.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltalia.R;
import com.zaltalia.main.VisibilityHolder;

public abstract class BookingsCheckinsListBinding extends ViewDataBinding {
    /**
     * Protected so the concrete binding can read it in each binding pass.
     */
    protected VisibilityHolder viewModel;
    public final LinearLayout container;
    public final TextView emptySchedule;
    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefresh;

    protected BookingsCheckinsListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView list
            , LinearLayout container
            , TextView emptySchedule
            , SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.container = container;
        this.emptySchedule = emptySchedule;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Each implementation decides how the holder's visibility reaches the views.
     */
    public abstract void setViewModel(VisibilityHolder viewModel);

    public static BookingsCheckinsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, for callers that don't need a custom
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingsCheckinsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal both inflates the view tree and creates its binding. The cast holds only
        // when that layout's binding is a subclass of this type.
        return (BookingsCheckinsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bookings_checkins_list, root, attachToRoot, component);
    }

}
