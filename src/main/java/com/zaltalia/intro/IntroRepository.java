/*
 * Injected wrapper that hands back whatever list of intro screens its IntroDataSource returns.
 * Intrinsics rejects a null data source at construction.
 */
package com.zaltalia.intro;

import com.zaltalia.domain.intro.model.IntroScreen;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import javax.inject.Inject;

public final class IntroRepository {

  private final IntroDataSource introDataSource;

  @Inject
  public IntroRepository(IntroDataSource introDataSource) {
    Intrinsics.checkParameterIsNotNull(introDataSource, "introDataSource");
    this.introDataSource = introDataSource;
  }

  public final ArrayList<IntroScreen> getScreens() {
    return introDataSource.getScreens();
  }
}
