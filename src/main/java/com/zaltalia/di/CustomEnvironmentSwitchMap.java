/*
 * Lookup table from each EnvironmentConfig.Environment ordinal to a case number from 1 to 4,
 * filled once when the class initialises.
 */
package com.zaltalia.di;

public final class CustomEnvironmentSwitchMap {
  /**
   * The array is sized by values().length, so any constant not assigned below keeps the int
   * default 0 and matches no case number.
   */
  public static final int[] $SwitchMap$com$zaltalia$di$EnvironmentConfig$Environment =
      new int[EnvironmentConfig.Environment.values().length];

  static {
    $SwitchMap$com$zaltalia$di$EnvironmentConfig$Environment[EnvironmentConfig.Environment.PROD.ordinal()] = 1;
    $SwitchMap$com$zaltalia$di$EnvironmentConfig$Environment[EnvironmentConfig.Environment.QA.ordinal()] = 2;
    $SwitchMap$com$zaltalia$di$EnvironmentConfig$Environment[EnvironmentConfig.Environment.STAGE.ordinal()] = 3;
    $SwitchMap$com$zaltalia$di$EnvironmentConfig$Environment[EnvironmentConfig.Environment.CUSTOM.ordinal()] = 4;
  }
}
