/*
 * Declares the root injector that fills the application object's fields.
 */
package com.zaltalia.di;

import com.zaltalia.USCApp;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {
  void inject(USCApp uscApp);

}
