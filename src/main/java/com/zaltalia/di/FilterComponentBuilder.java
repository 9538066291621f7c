package com.zaltalia.di;

import com.zaltalia.filter.CityAreaFilterDialog;

/**
 * Injector type for CityAreaFilterDialog; the nested Builder adds no members.
 */
public interface FilterComponentBuilder extends c.c.AndroidInjector<CityAreaFilterDialog> {

  public abstract class Builder extends c.c.AndroidInjector.Builder<CityAreaFilterDialog> {
  }
}
