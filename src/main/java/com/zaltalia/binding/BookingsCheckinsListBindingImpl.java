/*
 * Keeps the container's visibility in step with the ObservableInt visibility of a
 * VisibilityHolder. setViewModel and observable changes set bits in dirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock, re-registers on the
 * current observable and pushes its value to the container. Bit 0x1 marks a change of the observed
 * int, 0x2 a new view model and 0x4 a full invalidation.
 */
package com.zaltalia.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltalia.R;
import com.zaltalia.main.VisibilityHolder;

public class BookingsCheckinsListBindingImpl extends BookingsCheckinsListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 0 and 1 (root and container) are not
     * in this map.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.list_empty_schedule, 2);
        VIEW_IDS.put(R.id.swipe_refresh, 3);
        VIEW_IDS.put(R.id.list, 4);
    }

    /**
     * Starts with every bit set, so a pass counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout root;

    public BookingsCheckinsListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0, container 1, and the three id-mapped views 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private BookingsCheckinsListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches viewModel.visibility.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[4]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (SwipeRefreshLayout) bindings[3]
        );
        // Clears the tags that mapBindings read to find these views, so the tags are free again.
        this.container.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits. This is enough because executeBindings tests the mask
            // 0x7, which includes 0x4.
            dirtyFlags = 0x4L;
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
        // Accepts no variable id, so callers must set the view model through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered by updateRegistration(0, ...) in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisibility(android.databinding.ObservableInt ViewModelVisibility, int fieldId) {
        // Only field id 0 marks the binding dirty. Other ids are reported as not handled.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock. A change that arrives during this pass sets fresh
            // bits and brings another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        VisibilityHolder viewModel = this.viewModel;
        int viewModelVisibility = 0;
        android.databinding.ObservableInt viewModelVisibilityGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.visibility
                viewModelVisibilityGet = viewModel.visibility;
            }
            // Registering even with null drops the listener on an earlier view model's observable,
            // so a replaced model no longer triggers rebinds.
            updateRegistration(0, viewModelVisibilityGet);

            // With no view model or no observable, the value stays 0, which is View.VISIBLE.
            if (viewModelVisibilityGet != null) {
                // read viewModel.visibility.get()
                viewModelVisibility = viewModelVisibilityGet.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.container.setVisibility(viewModelVisibility);
        }
    }

    @Override
    public void setViewModel(VisibilityHolder viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Announces property id 1 to listeners. requestRebind schedules the pass rather than
        // running it inside this call.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
