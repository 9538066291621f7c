/*
 * Base fragment that, like the base activity, is injected by Dagger on attach and exposes its
 * injected injector so child fragments can be injected through it. It also calls clearCachedViews
 * after the view is destroyed and leaves subclasses to define what is cleared.
 */
package com.zaltalia.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;
import kotlin.UninitializedPropertyAccessException;
import org.jetbrains.annotations.NotNull;

public abstract class BaseSupportFragment extends com.trello.navi2.component.support.NaviFragment implements HasSupportFragmentInjector {

    @Inject
    public DispatchingAndroidInjector<Fragment> childFragmentInjector;

    @Override
    @NotNull
    public AndroidInjector<Fragment> supportFragmentInjector() {
        AndroidInjector<Fragment> result = childFragmentInjector;
        // Null means onAttach has not injected yet; asking earlier throws instead of returning
        // null from a @NotNull method.
        if (result != null) {
            return result;
        }
        throw new UninitializedPropertyAccessException("lateinit property childFragmentInjector has not been initialized");
    }

    @Override
    public void onAttach(@NotNull Context context) {
        // Runs before super.onAttach so injected fields are set before any other lifecycle code
        // reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    public abstract void clearCachedViews();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }
}
