/*
 * Concrete main-screen binding that only locates views: it has no observables, its variable
 * setters do nothing, and its bind pass only clears the dirty flags. mapBindings fills four slots:
 * the drawer layout and navigation drawer at 0 and 1, and the fragment container and bottom bar,
 * found by id, at 2 and 3.
 */
package com.zaltalia.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zaltalia.R;
import com.zaltalia.main.MainView;
import com.zaltalia.views.NavigationDrawer;

public class MainActivityBindingImpl extends MainActivityBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_fragment_container, 2);
    sViewsWithIds.put(R.id.bottom_bar, 3);
  }
  private long mDirtyFlags = -1;
  public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields means nothing is ever registered, which is why onFieldChange can always
      // return false.
      super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[3]
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (NavigationDrawer) bindings[1]
            );
        // initialize views
        this.drawerLayout.setTag(null);
        this.navigationDrawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; hasPendingBindings reports it until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(MainView ViewModel) {
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings turns false after the first
        // bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
