/*
 * Base binding for the venues list layout. It holds the RecyclerView, container, pull-to-refresh
 * view and empty-state text, and uses a VisibilityHolder as its view model. Its fields match the
 * bookings and check-ins list binding, but it inflates R.layout.fragment_venues_list, and the
 * constructor takes the empty text last.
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

public abstract class VenuesListBinding extends ViewDataBinding {
    public final TextView emptyText;
    /**
     * Protected so a concrete binding can read it during a pass. It is set only through
     * setViewModel.
     */
    protected VisibilityHolder viewModel;
    public final LinearLayout container;
    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefresh;

    protected VenuesListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView list
            , LinearLayout container
            , SwipeRefreshLayout swipeRefresh
            , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.container = container;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
    }

    /**
     * Each implementation decides which views the holder's visibility drives.
     */
    public abstract void setViewModel(VisibilityHolder viewModel);

    public static VenuesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VenuesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only when the layout's binding is a VenuesListBinding subclass.
        return (VenuesListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_venues_list, root, attachToRoot, component);
    }

}
