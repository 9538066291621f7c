/*
 * Concrete binding for the city pin layout. The constructor maps the inflated views into an array,
 * keeps the FrameLayout root and the text view, and marks every binding dirty. The layout declares
 * no variables and no observables (local field count 0). So executeBindings only clears the dirty
 * bits and never touches a view.
 */
package com.zaltalia.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltalia.R;

public class CityPinBindingImpl extends CityPinBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the city_pin_text view in slot 1 of the bindings array. Slot 0 is always the root,
        // which is why mapBindings is asked for two slots.
        sViewsWithIds.put(R.id.city_pin_text, 1);
    }
    private final FrameLayout rootLayout;

    // Bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    public CityPinBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CityPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag the data-binding layout put on the root, before setRootTag stores this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        // This layout has no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
