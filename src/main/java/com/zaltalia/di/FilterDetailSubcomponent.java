/*
 * Dagger-Android injector for SportDialogFragment, built by an abstract Builder seeded with that
 * fragment.
 */
package com.zaltalia.di;

import com.zaltalia.filter.SportDialogFragment;

import dagger.android.AndroidInjector;

public interface FilterDetailSubcomponent extends AndroidInjector<SportDialogFragment> {
    abstract class Builder extends AndroidInjector.Builder<SportDialogFragment> {
    }
}
