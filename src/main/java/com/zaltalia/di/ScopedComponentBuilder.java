/*
 * Dagger Android injector for SettingsFragment, with its own abstract Builder type.
 */
package com.zaltalia.di;

import com.zaltalia.SettingsFragment;

public interface ScopedComponentBuilder extends dagger.android.AndroidInjector<SettingsFragment> {

  public abstract class Builder extends dagger.android.AndroidInjector.Builder<SettingsFragment> {
  }
}
