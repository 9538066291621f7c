/*
 * Courses-screen binding that finds the toolbar, search views, tabs, pager, QR button and shade by
 * id and wires in the included account-status layout. It binds no expressions of its own. Each
 * pass clears its flags and runs the included binding's pending work, and invalidation and pending
 * checks are forwarded to that included binding too. setPresenter ignores its argument.
 */
package com.zaltalia.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zaltalia.R;
import com.zaltalia.main.courses.CoursesView;

public class CoursesBindingImpl extends CoursesBinding {

    /**
     * Ten slots, matching the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray VIEW_IDS;

    static {
        // The view in slot 1 (the app bar) holds one include, inflated from snippet_account_status
        // and bound into slot 2.
        INCLUDES.setIncludes(1, new String[]{"snippet_account_status"},
                new int[]{2}, new int[]{R.layout.snippet_account_status});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.events_toolbar, 3);
        VIEW_IDS.put(R.id.search_input, 4);
        VIEW_IDS.put(R.id.search_clear, 5);
        VIEW_IDS.put(R.id.events_tabs, 6);
        VIEW_IDS.put(R.id.events_pager, 7);
        VIEW_IDS.put(R.id.qr_button, 8);
        VIEW_IDS.put(R.id.search_shade, 9);
    }

    private long dirtyFlags = -1L;
    private final CoordinatorLayout root;
    private final AppBarLayout appBar;

    public CoursesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot layout: root 0, app bar 1, include 2, and id-mapped views 3 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private CoursesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which onFieldChange treats as the account-status binding.
        super(bindingComponent, root, 1
                , (TextBindingBase) bindings[2]
                , (ViewPager) bindings[7]
                , (TabLayout) bindings[6]
                , (Toolbar) bindings[3]
                , (FloatingActionButton) bindings[8]
                , (ImageView) bindings[5]
                , (EditText) bindings[4]
                , (View) bindings[9]
        );
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the included binding makes the next pass refresh its views too, not only
        // this binding's flags.
        accountStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending in the included binding counts as pending here, even when this
        // binding's own flags are clear.
        if (accountStatus.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0:
                // Only local slot 0 is handled. Any other id returns false.
                return onChangeViewModel((TextBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TextBindingBase ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // Runs the included binding's pass within this one, so a single rebind of the screen
        // covers both.
        android.databinding.ViewDataBinding.executeBindingsOn(accountStatus);
    }

    @Override
    public void setPresenter(CoursesView presenter) {
    }

}
