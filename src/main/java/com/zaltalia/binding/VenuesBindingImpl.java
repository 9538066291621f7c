/*
 * Binds the visibility of the container view to a VisibilityHolder's ObservableInt. setViewModel,
 * and any set on that ObservableInt, mark dirty bits and request a rebind. executeBindings then
 * reads the current int and applies it. updateRegistration keeps a listener on whichever
 * ObservableInt the current holder owns, so later changes come back through onFieldChange.
 */
package com.zaltalia.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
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

public class VenuesBindingImpl extends VenuesListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.list, 3);
        // Slots 2 to 4 come from these ids, and slot 0 is the root. Slot 1 holds the LinearLayout,
        // which has no id entry, giving five slots in all.
        sViewsWithIds.put(R.id.venues_empty_reset_filters, 4);
    }
    private final FrameLayout rootLayout;

    // Bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    public VenuesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VenuesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[4]
            );
        this.container.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidate, 0x1 a change inside the ObservableInt, and 0x2
                // a new view model. executeBindings reacts to any of the three.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable slot, matching the count of 1 given to the super
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlag(ObservableInt ViewModelFlag, int fieldId) {
        // ObservableInt.set notifies with field id 0. That case sets bit 0x1 and returns true so a
        // rebind follows; any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }



    @Override
    public void setViewModel(VisibilityHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Reports property id 1 to observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock. A change arriving mid-pass then sets
            // fresh bits and causes another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt flagVisibility = null;
        int flagVisibilityGet = 0;
        VisibilityHolder ViewModel = viewModel;


        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    flagVisibility = ViewModel.visibility;
                }
            // Moves the slot 0 listener to the current holder's ObservableInt. If the holder or
            // its field is null, the listener is dropped.
            updateRegistration(0, flagVisibility);


            if (flagVisibility != null) {
                flagVisibilityGet = flagVisibility.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the int directly as a View visibility. Without a holder or field it stays 0,
            // which is View.VISIBLE.
            this.container.setVisibility(flagVisibilityGet);
        }
    }

}
