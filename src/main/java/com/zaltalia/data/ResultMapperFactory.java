/*
 * A Dagger Factory that builds a new ApiResultConverter from the Gson provider on each get() call;
 * create() wraps the constructor.
 */
package com.zaltalia.data;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ResultMapperFactory implements Factory<ApiResultConverter> {
  private final Provider<Gson> gsonProvider;

  public ResultMapperFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiResultConverter get() {
    return new ApiResultConverter(gsonProvider.get());
  }

  public static Factory<ApiResultConverter> create(Provider<Gson> gsonProvider) {
    return new ResultMapperFactory(gsonProvider);
  }
}
