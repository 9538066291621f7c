/*
 * Dagger factory for USCApp. Every get() hands back the same object that AppModule2 was
 * constructed with.
 */
package com.zaltalia.di;

import com.zaltalia.USCApp;

public final class UscAppFactory implements dagger.internal.Factory<USCApp> {
  private final AppModule2 module;

  public UscAppFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public USCApp get() {
    USCApp provided = module.provideApp();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<USCApp> create(AppModule2 module) {
    return new UscAppFactory(module);
  }
}
