/*
 * Exposes the application object it was constructed with and opens the app's private
 * SharedPreferences file under a fixed name.
 */
package com.zaltalia.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.zaltalia.USCApp;

import javax.inject.Singleton;

public final class AppModule2 {

  private final USCApp application;
  /**
   * Name of the preferences file, set to "prefs" in the constructor, so every call opens the same
   * file.
   */
  private final String prefsName;

  public AppModule2(USCApp uscApp) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uscApp, "application");

    this.application = uscApp;
    this.prefsName = "prefs";
  }

  @Singleton
  public final USCApp provideApp() {
    return this.application;
  }

  @Singleton
  public final SharedPreferences provideSharedPreferences(Application application) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(application, "app");
    // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
    SharedPreferences sharedPreferences = application.getSharedPreferences(this.prefsName, 0);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "app.getSharedPreferences\u2026FS, Context.MODE_PRIVATE)");
    return sharedPreferences;
  }
}
