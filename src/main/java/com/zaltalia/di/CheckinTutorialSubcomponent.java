/*
 * Dagger-Android injector for CheckinTutorialActivity, built through the abstract Builder seeded
 * with that activity.
 */
package com.zaltalia.di;

import com.zaltalia.main.CheckinTutorialActivity;

import dagger.android.AndroidInjector;

public interface CheckinTutorialSubcomponent extends AndroidInjector<CheckinTutorialActivity> {
    abstract class Builder extends AndroidInjector.Builder<CheckinTutorialActivity> {
    }
}
