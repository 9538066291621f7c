/*
 * Implements clearCachedViews for dialog fragments by emptying its view map when one exists.
 */
package com.zaltalia.base;

import java.util.HashMap;

public abstract class CachedDialogFragment extends com.zaltalia.base.BaseDialogFragment {
    private HashMap cachedViews;

    @Override
    public void clearCachedViews() {
        // A null map means nothing was cached, so clearing is skipped.
        if (cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }
}
