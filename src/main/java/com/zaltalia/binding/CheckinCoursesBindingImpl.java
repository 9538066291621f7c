/*
 * Binding for the check-in courses layout that only locates the tab strip and the pager. No
 * expression updates any view, so executeBindings just clears the flags and setPresenter ignores
 * its argument. The dirty/clear cycle still runs, so hasPendingBindings reports true until the
 * first pass.
 */
package com.zaltalia.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.zaltalia.R;
import com.zaltalia.checkIn.CheckInViewController;

public class CheckinCoursesBindingImpl extends CheckinCoursesBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    /**
     * Slot 0 is the root; only the tabs and the pager are found by id.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.events_tabs, 1);
        VIEW_IDS.put(R.id.events_pager, 2);
    }

    private long dirtyFlags = -1L;
    private final CoordinatorLayout root;

    public CheckinCoursesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root 0, tabs 1, pager 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private CheckinCoursesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields because nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
                , (ViewPager) bindings[2]
                , (TabLayout) bindings[1]
        );
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit in use; any nonzero value just means a pass is pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, since no views are bound to values.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setPresenter(CheckInViewController presenter) {
    }
}
