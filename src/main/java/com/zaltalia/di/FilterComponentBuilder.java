/*
 * Dagger Android injector for CityAreaFilterDialog, with its own abstract Builder type.
 */
package com.zaltalia.di;

import com.zaltalia.filter.CityAreaFilterDialog;

public interface FilterComponentBuilder extends dagger.android.AndroidInjector<CityAreaFilterDialog> {

  public abstract class Builder extends dagger.android.AndroidInjector.Builder<CityAreaFilterDialog> {
  }
}
