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
import com.zaltalia.data.ResultConverter;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.CountryStore;
import com.zaltalia.data.api.CustomerApi;
import com.zaltalia.data.api.PlanTypesApi;
import com.zaltalia.data.api.SettingApi;
import com.zaltalia.data.settings.SettingRepository;
import com.zaltalia.data.storage.PreferenceStorage;
import com.zaltalia.filter2.PreferenceStore;

import javax.inject.Singleton;

/**
 * Maps data-source interfaces to implementations. The first three methods construct repositories
 * here; the last three return the injected instance under its interface type.
 */
public final class RepositoryModule {

  @Singleton
  public final SettingsDataSource provideSettingsRepository(
      SettingApi settingApi,
      ResultConverter apiResultConverter,
      PreferenceStorage persistableStorage,
      CountryStore countryStore,
      PreferenceStore preferenceManager) {

    e.h.a.d_2.b(settingApi, "settingApi");
    e.h.a.d_2.b(apiResultConverter, "apiResultConverter");
    e.h.a.d_2.b(persistableStorage, "persistableStorage");
    e.h.a.d_2.b(countryStore, "countryStore");
    e.h.a.d_2.b(preferenceManager, "preferenceManager");
    // SettingRepository takes five arguments in this order; persistableStorage comes before
    // countryStore and preferenceManager.
    return new SettingRepository(settingApi, apiResultConverter, persistableStorage, countryStore, preferenceManager);
  }

  @Singleton
  public final CustomerDataSource provideCustomerRepository(
      ResultConverter apiResultConverter,
      CustomerApi customerApi) {

    e.h.a.d_2.b(apiResultConverter, "apiResultConverter");
    e.h.a.d_2.b(customerApi, "customerApi");
    // ProfileRepository is exposed as CustomerDataSource, taking the converter before the API.
    return new ProfileRepository(apiResultConverter, customerApi);
  }

  @Singleton
  public final ListSource providePlanTypesRepository(
      PlanTypesApi planTypesApi,
      UserStore userStore,
      ResultConverter apiResultConverter) {

    e.h.a.d_2.b(planTypesApi, "planTypesApi");
    e.h.a.d_2.b(userStore, "userStore");
    e.h.a.d_2.b(apiResultConverter, "apiResultConverter");
    // PlanTypesRepository is exposed as ListSource, taking the API first and the converter last.
    return new PlanTypesRepository(planTypesApi, userStore, apiResultConverter);
  }

  @Singleton
  public final CoursesDataSource provideCoursesRepository(
      CourseRepository coursesRepository) {

    e.h.a.d_2.b(coursesRepository, "coursesRepository");
    // No new object is made: the injected CourseRepository instance itself is returned as
    // CoursesDataSource.
    return coursesRepository;
  }

  @Singleton
  public final VenueFavoritesRepository provideVenuesFavoriteRepository(
      VenueFavoriteRepository venuesFavoriteRepository) {

    e.h.a.d_2.b(venuesFavoriteRepository, "venuesFavoriteRepository");
    return venuesFavoriteRepository;
  }

  @Singleton
  public final IntroDataSource provideIntroRepository(IntroScreenSource introRepository) {
    e.h.a.d_2.b(introRepository, "introRepository");
    return introRepository;
  }
}
