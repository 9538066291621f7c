package com.zaltalia.data;

import c.d.c_2;

public final class IntroScreenSourceFactory implements c_2<IntroScreenSource> {
  /**
   * The factory holds no state, so one shared instance serves all. Each get() still builds a new
   * source.
   */
  private static final IntroScreenSourceFactory INSTANCE = new IntroScreenSourceFactory();

  @Override
  public IntroScreenSource get() {
    return new IntroScreenSource();
  }

  public static c_2<IntroScreenSource> create() {
    return INSTANCE;
  }
}
