/*
 * Base binding for the courses list layout. It holds the container, empty-state text, RecyclerView
 * and pull-to-refresh view, and uses a BaseMainFragment as its view model. The concrete binding
 * reads that fragment's observable title and visibility fields. Inflation uses
 * R.layout.fragment_courses_list.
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
import com.zaltalia.main.BaseMainFragment;

public abstract class CoursesListBinding extends ViewDataBinding {
  /**
   * Protected so the concrete binding can read its observables during a pass. It is set only
   * through setViewModel.
   */
  protected BaseMainFragment viewModel;
  public final LinearLayout container;
  public final TextView emptyText;
  public final RecyclerView list;
  public final SwipeRefreshLayout swipeRefresh;

  protected CoursesListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout container
      , TextView emptyText
      , RecyclerView list
      , SwipeRefreshLayout swipeRefresh
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptyText = emptyText;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(BaseMainFragment viewModel);

  public static CoursesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoursesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only when the layout's binding is a CoursesListBinding subclass.
    return (CoursesListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_courses_list, root, attachToRoot, component);
  }
}
