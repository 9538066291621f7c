/*
 * Stateless, so a single shared factory instance is returned; get() still builds a new
 * IntroScreenSource each time.
 */
package com.zaltalia.data;

import dagger.internal.Factory;

public final class IntroScreenSourceFactory implements Factory<IntroScreenSource> {
  private static final IntroScreenSourceFactory INSTANCE = new IntroScreenSourceFactory();

  @Override
  public IntroScreenSource get() {
    return new IntroScreenSource();
  }

  public static Factory<IntroScreenSource> create() {
    return INSTANCE;
  }
}
