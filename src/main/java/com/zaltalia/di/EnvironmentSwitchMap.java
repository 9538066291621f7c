/*
 * Ordinal-indexed table that gives PROD, QA and STAGE the case numbers 1 to 3.
 */
package com.zaltalia.di;

public final class EnvironmentSwitchMap {
  /**
   * CUSTOM has no assignment below, so its slot keeps the int default 0, which matches none of
   * those numbers.
   */
  public static final int[] $SwitchMap$com$zaltalia$di$EnvironmentConfig$Environment =
      new int[EnvironmentConfig.Environment.values().length];

  static {
    $SwitchMap$com$zaltalia$di$EnvironmentConfig$Environment[EnvironmentConfig.Environment.PROD.ordinal()] = 1;
    $SwitchMap$com$zaltalia$di$EnvironmentConfig$Environment[EnvironmentConfig.Environment.QA.ordinal()] = 2;
    $SwitchMap$com$zaltalia$di$EnvironmentConfig$Environment[EnvironmentConfig.Environment.STAGE.ordinal()] = 3;
  }
}
