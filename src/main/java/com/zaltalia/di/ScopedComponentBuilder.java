package com.zaltalia.di;

import com.zaltalia.SettingsFragment;

/**
 * Injector type for SettingsFragment; the nested Builder adds no members.
 */
public interface ScopedComponentBuilder extends c.c.AndroidInjector<SettingsFragment> {

  public abstract class Builder extends c.c.AndroidInjector.Builder<SettingsFragment> {
  }
}
