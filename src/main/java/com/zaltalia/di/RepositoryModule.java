/*
 * Binds data-source interfaces to concrete repositories. Three methods construct a repository from
 * API, converter and storage inputs. The other three take an already-built object and return it as
 * its interface type, so whoever supplies it sets its lifetime and dependencies. Every argument is
 * null-checked before use.
 */
package com.zaltalia.di;

import com.zaltalia.content.courses.CoursesDataSource;
import com.zaltalia.customer.CustomerDataSource;
import com.zaltalia.intro.IntroDataSource;
import com.zaltalia.lists.ListSource;
import com.zaltalia.onboardingsettings.SettingsDataSource;
import com.zaltalia.content.venues.VenueFavoriteRepository;
import com.zaltalia.content.venues.VenueFavoritesRepository;
import com.zaltalia.data.CourseRepository;
import com.zaltalia.data.IntroScreenSource;
import com.zaltalia.data.PlanTypesRepository;
import com.zaltalia.data.ProfileRepository;
import com.zaltalia.data.ApiResultConverter;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.CountryStore;
import com.zaltalia.data.api.CustomerApi;
import com.zaltalia.data.api.PlanTypesApi;
import com.zaltalia.data.api.SettingApi;
import com.zaltalia.data.settings.SettingRepository;
import com.zaltalia.data.storage.PreferenceStorage;
import com.zaltalia.filter2.PreferenceStore;

import javax.inject.Singleton;

public final class RepositoryModule {

  /**
   * SettingRepository receives the SettingApi chosen in ApiServiceModule. It may therefore talk to
   * the network or to the local settings implementation, depending on the connection state when
   * that API was created.
   */
  @Singleton
  public final SettingsDataSource provideSettingsRepository(
      SettingApi settingApi,
      ApiResultConverter apiResultConverter,
      PreferenceStorage persistableStorage,
      CountryStore countryStore,
      PreferenceStore preferenceManager) {

    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(settingApi, "settingApi");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(apiResultConverter, "apiResultConverter");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(persistableStorage, "persistableStorage");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(countryStore, "countryStore");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(preferenceManager, "preferenceManager");
    return new SettingRepository(settingApi, apiResultConverter, persistableStorage, countryStore, preferenceManager);
  }

  /**
   * The return type is CustomerDataSource even though the object is a ProfileRepository, so
   * callers see only the interface methods.
   */
  @Singleton
  public final CustomerDataSource provideCustomerRepository(
      ApiResultConverter apiResultConverter,
      CustomerApi customerApi) {

    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(apiResultConverter, "apiResultConverter");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(customerApi, "customerApi");
    return new ProfileRepository(apiResultConverter, customerApi);
  }

  /**
   * A PlanTypesRepository is returned as a ListSource; it combines the plan types API, the user
   * store and the result converter.
   */
  @Singleton
  public final ListSource providePlanTypesRepository(
      PlanTypesApi planTypesApi,
      UserStore userStore,
      ApiResultConverter apiResultConverter) {

    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(planTypesApi, "planTypesApi");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userStore, "userStore");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(apiResultConverter, "apiResultConverter");
    return new PlanTypesRepository(planTypesApi, userStore, apiResultConverter);
  }

  /**
   * Pass-through binding: the argument itself is returned, so no new object is created and the
   * argument's own scope decides whether it is shared.
   */
  @Singleton
  public final CoursesDataSource provideCoursesRepository(
      CourseRepository coursesRepository) {

    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(coursesRepository, "coursesRepository");
    return coursesRepository;
  }

  /**
   * Pass-through like the courses binding, exposing the given VenueFavoriteRepository under the
   * VenueFavoritesRepository type.
   */
  @Singleton
  public final VenueFavoritesRepository provideVenuesFavoriteRepository(
      VenueFavoriteRepository venuesFavoriteRepository) {

    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(venuesFavoriteRepository, "venuesFavoriteRepository");
    return venuesFavoriteRepository;
  }

  /**
   * Pass-through that exposes an IntroScreenSource as the IntroDataSource interface.
   */
  @Singleton
  public final IntroDataSource provideIntroRepository(IntroScreenSource introRepository) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(introRepository, "introRepository");
    return introRepository;
  }
}
