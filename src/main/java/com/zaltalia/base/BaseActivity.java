/*
 * Base activity that has Dagger inject its fields before the superclass onCreate runs. It then
 * hands out the injected fragment injector, so fragments attached to it can find their own
 * injector through HasSupportFragmentInjector.
 */
package com.zaltalia.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import kotlin.UninitializedPropertyAccessException;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseActivity extends com.trello.navi2.component.support.NaviAppCompatActivity implements HasSupportFragmentInjector {

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    @NotNull
    public AndroidInjector<Fragment> supportFragmentInjector() {

        AndroidInjector<Fragment> result = fragmentInjector;
        // Null means injection has not happened yet, because this was called before onCreate; the
        // call then throws below instead of returning null from a @NotNull method.
        if (result != null) {
            return result;
        }
        throw new UninitializedPropertyAccessException("lateinit property fragmentDispatchingAndroidInjector has not been initialized");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate so fragmentInjector is already set when fragments
        // restored there ask for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
