/*
 * Abstract data-binding base whose only view is a TextView. The subclass constructor passes it in
 * and it is exposed as a final public field.
 */
package com.zaltalia.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TextBindingBase extends ViewDataBinding {

    public final TextView textView;

    protected TextBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
