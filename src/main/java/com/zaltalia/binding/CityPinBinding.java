/*
 * Abstract data-binding class for the view_city_pin layout. It exposes the layout's TextView as a
 * final field and offers static inflate methods. Both methods go through
 * ViewDataBinding.inflateInternal, which builds the concrete binding for that layout id.
 */
package com.zaltalia.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaltalia.R;

public abstract class CityPinBinding extends ViewDataBinding {

    public final TextView textView;

    protected CityPinBinding(Object bindingComponent, View root, int localFieldCount
        , TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public static CityPinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CityPinBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes no parent and attachToParent false, so the returned root is detached and the
        // caller must add it to a view group itself.
        return (CityPinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_city_pin, null, false, bindingComponent);
    }
}
