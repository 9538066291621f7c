/*
 * Dagger-Android injector for CheckInActivity; its abstract Builder is seeded with the activity.
 */
package com.zaltalia.di;

import com.zaltalia.checkIn.CheckInActivity;

import dagger.android.AndroidInjector;

public interface CheckInActivitySubcomponent extends AndroidInjector<CheckInActivity> {
    abstract class Builder extends AndroidInjector.Builder<CheckInActivity> {
    }
}
