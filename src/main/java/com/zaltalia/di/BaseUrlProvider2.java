/*
 * Builds web URLs for the currently selected environment. baseUrl picks a root from the
 * environment config, urlWithSuffix appends a path to it, and observeUrl wraps that computation in
 * an RxJava Single. The environment is read on every call, so a change to the config shows up in
 * the next URL built.
 */
package com.zaltalia.di;

import android.content.Context;

import com.zaltalia.data.CountryStore;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class BaseUrlProvider2 {

  private final EnvironmentConfig environmentProvider;

  @Inject
  public BaseUrlProvider2(Context context, CountryStore countryStore, EnvironmentConfig environmentProvider) {
    super();
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(countryStore, "countryStore");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(environmentProvider, "environmentProvider");
    this.environmentProvider = environmentProvider;
  }


  /**
   * Plain concatenation with no separator handling. The fixed roots end in '/', so
   * urlWithSuffix("classes") on PROD gives the PROD root followed by "classes", while a suffix
   * with a leading '/' would yield a double slash.
   */
  public final String urlWithSuffix(String suffix) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(suffix, "suffix");
    return this.baseUrl() + suffix;
  }

  public final io.reactivex.Single<String> observeUrl(final String suffix) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(suffix, "suffix");

    Callable<io.reactivex.Single<String>> callable;

    callable = new Callable<io.reactivex.Single<String>>() {
      @Override
      public final io.reactivex.Single<String> call() {
        return io.reactivex.Single.just(BaseUrlProvider2.this.urlWithSuffix(suffix));
      }

    };

    // defer postpones urlWithSuffix until subscription, so each subscriber gets the URL for the
    // environment in force at that moment rather than when observeUrl was called.
    io.reactivex.Single<String> s = io.reactivex.Single.defer(callable);

    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(s, "Single.defer {\n         \u2026ingle.just(url)\n        }");
    return s;
  }

  private final String baseUrl() {
    String url;
    // CUSTOM takes its root from getCustomWebUrl; the default branch throws if an environment
    // constant reaches here without its own case.
    switch (this.environmentProvider.getEnvironment()) {
      case PROD:
        url = "https://www.fitness.example/";
        break;
      case CUSTOM:
        url = this.environmentProvider.getCustomWebUrl();
        break;
      case QA:
        url = "https://www-de-qa01.fitness.example/";
        break;
      case STAGE:
        url = "https://www-staging.fitness.example/";
        break;
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }

    return url;
  }

  static {
    new Companion(null);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
