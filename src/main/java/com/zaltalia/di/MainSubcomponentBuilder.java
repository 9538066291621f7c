/*
 * Injector for CountryDialog; the Builder binds the dialog instance before building.
 */
package com.zaltalia.di;

import com.zaltalia.main.CountryDialog;

public interface MainSubcomponentBuilder extends dagger.android.AndroidInjector<CountryDialog> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<CountryDialog> {

  }
}
