/*
 * A Dagger Factory that builds a BookingsStore from five providers. Each get() call asks every
 * provider for a fresh instance and constructs a new store; the factory itself caches nothing.
 * create() is a static shortcut to the constructor that returns the result typed as Factory.
 */
package com.zaltalia.data;

import dagger.internal.Factory;

import com.zaltalia.data.api.BookingApi;

import javax.inject.Provider;

public final class BookingsStoreFactory implements Factory<BookingsStore> {
  private final Provider<ApiResultConverter> resultMapperProvider;

  private final Provider<TokenStore> sessionStoreProvider;

  private final Provider<CoursesRepository> courseStoreProvider;

  private final Provider<CountryStore> userStoreProvider;

  private final Provider<BookingApi> bookingApiProvider;

  public BookingsStoreFactory(
      Provider<ApiResultConverter> resultMapperProvider,
      Provider<TokenStore> sessionStoreProvider,
      Provider<CoursesRepository> courseStoreProvider,
      Provider<CountryStore> userStoreProvider,
      Provider<BookingApi> bookingApiProvider) {
    this.resultMapperProvider = resultMapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.courseStoreProvider = courseStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.bookingApiProvider = bookingApiProvider;
  }

  @Override
  public BookingsStore get() {
    // The arguments must follow the BookingsStore constructor's order: resultMapper, sessionStore,
    // courseStore, then the CountryStore passed as userStore, then bookingApi. Each parameter has
    // a different type, so a swap fails to compile rather than misbehaving at runtime.
    return new BookingsStore(
        resultMapperProvider.get(),
        sessionStoreProvider.get(),
        courseStoreProvider.get(),
        userStoreProvider.get(),
        bookingApiProvider.get());
  }

  public static Factory<BookingsStore> create(
      Provider<ApiResultConverter> resultMapperProvider,
      Provider<TokenStore> sessionStoreProvider,
      Provider<CoursesRepository> courseStoreProvider,
      Provider<CountryStore> userStoreProvider,
      Provider<BookingApi> bookingApiProvider) {
    return new BookingsStoreFactory(
        resultMapperProvider,
        sessionStoreProvider,
        courseStoreProvider,
        userStoreProvider,
        bookingApiProvider);
  }
}
