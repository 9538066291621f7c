/*
 * Map fragment base that is injected by Dagger when attached and empties its view cache when its
 * view is destroyed.
 */
package com.zaltalia.base;

import android.content.Context;

import com.zaltalia.main.venues.LifecycleMapFragment;

import java.util.HashMap;

import dagger.android.support.AndroidSupportInjection;
import org.jetbrains.annotations.NotNull;

public abstract class BaseVenuesFragment extends LifecycleMapFragment {
    private HashMap cachedViews;

    @Override
    public void onAttach(@NotNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    public void clearCachedViews() {
        // cachedViews may still be null here; the check turns clearing into a no-op in that case.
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
