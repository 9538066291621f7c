/*
 * Dagger-Android injector for DistrictDialogFragment; the abstract Builder is seeded with the
 * dialog fragment.
 */
package com.zaltalia.di;

import com.zaltalia.filter.DistrictDialogFragment;

import dagger.android.AndroidInjector;

public interface FilterFragmentSubcomponent extends AndroidInjector<DistrictDialogFragment> {
    abstract class Builder extends AndroidInjector.Builder<DistrictDialogFragment> {
    }
}
