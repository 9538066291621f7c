/*
 * Dagger-Android injector for ProfileFragment; the abstract Builder is seeded with the fragment.
 */
package com.zaltalia.di;

import com.zaltalia.main.profile.ProfileFragment;

import dagger.android.AndroidInjector;

public interface ProfileSubcomponent extends AndroidInjector<ProfileFragment> {
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {
    }
}
