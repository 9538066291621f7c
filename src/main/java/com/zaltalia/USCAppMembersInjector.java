/*
 * Fills the dependency fields of a USCApp instance from twelve javax.inject Provider objects,
 * implementing Dagger's MembersInjector contract. The providers are captured once, either through
 * the constructor or the static create factory, and kept in final fields. Each later call to
 * injectMembers asks every provider for a value and writes it into the matching USCApp field.
 * USCApp itself holds no reference to the providers, only to the values they returned at injection
 * time.
 */
package com.zaltalia;

import android.app.Activity;

import com.zaltalia.content.venues.VenueFavoritesRepository;
import com.zaltalia.data.BookingsStore;
import com.zaltalia.data.CityStore;
import com.zaltalia.data.CoursesRepository;
import com.zaltalia.data.FilterRepository;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.VenueStore;
import com.zaltalia.data.VenuesStore;
import com.zaltalia.di.BaseUrlProvider2;
import com.zaltalia.events.TrackerImpl;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class USCAppMembersInjector implements MembersInjector<USCApp>
{
   /**
    * Each provider is read only inside injectMembers; the field name does not decide which USCApp
    * field receives its value, the assignment lines below do.
    */
   private final Provider<CityStore> walletProvider;
   private final Provider<CoursesRepository> accountProvider;
   private final Provider<VenueStore> bookingProvider;
   private final Provider<FilterRepository> profileProvider;
   private final Provider<BookingsStore> paymentProvider;
   private final Provider<UserStore> networkProvider;
   private final Provider<VenuesStore> settingsProvider;
   private final Provider<DispatchingAndroidInjector<Activity>> activityProvider;
   private final Provider<TrackerImpl> uiStateProvider;
   private final Provider<BaseUrlProvider2> sessionProvider;
   private final Provider<TokenStore> componentProvider;
   private final Provider<VenueFavoritesRepository> holderProvider;

   /**
    * Stores the providers as given, without null checks, so a null provider only fails later, when
    * injectMembers calls get on it.
    */
   public USCAppMembersInjector(Provider<CityStore> walletProvider, Provider<CoursesRepository> accountProvider, Provider<VenueStore> bookingProvider, Provider<FilterRepository> profileProvider, Provider<BookingsStore> paymentProvider, Provider<UserStore> networkProvider, Provider<VenuesStore> settingsProvider, Provider<DispatchingAndroidInjector<Activity>> activityProvider, Provider<TrackerImpl> uiStateProvider, Provider<BaseUrlProvider2> sessionProvider, Provider<TokenStore> componentProvider, Provider<VenueFavoritesRepository> holderProvider)
   {
      this.walletProvider = walletProvider;
      this.accountProvider = accountProvider;
      this.bookingProvider = bookingProvider;
      this.profileProvider = profileProvider;
      this.paymentProvider = paymentProvider;
      this.networkProvider = networkProvider;
      this.settingsProvider = settingsProvider;
      this.activityProvider = activityProvider;
      this.uiStateProvider = uiStateProvider;
      this.sessionProvider = sessionProvider;
      this.componentProvider = componentProvider;
      this.holderProvider = holderProvider;
   }

   /**
    * Static factory that only forwards its arguments, in the same order, to the constructor; the
    * parameter order must match the constructor's or values land in the wrong fields.
    */
   public static MembersInjector<USCApp> create(Provider<CityStore> walletProvider, Provider<CoursesRepository> accountProvider, Provider<VenueStore> bookingProvider, Provider<FilterRepository> profileProvider, Provider<BookingsStore> paymentProvider, Provider<UserStore> networkProvider, Provider<VenuesStore> settingsProvider, Provider<DispatchingAndroidInjector<Activity>> activityProvider, Provider<TrackerImpl> uiStateProvider, Provider<BaseUrlProvider2> sessionProvider, Provider<TokenStore> componentProvider, Provider<VenueFavoritesRepository> holderProvider)
   {
      return new USCAppMembersInjector(walletProvider, accountProvider, bookingProvider, profileProvider, paymentProvider, networkProvider, settingsProvider, activityProvider, uiStateProvider, sessionProvider, componentProvider, holderProvider);
   }

   @Override
   public void injectMembers(USCApp instance)
   {
      // A null target fails fast with a NullPointerException before any provider is touched, so no
      // provider's get is called for a failed injection.
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Each provider's get is called exactly once per injection, one after another in this
         // order, so a provider that creates a new object each time hands USCApp a new object on
         // every call to injectMembers.
         instance.userRepository = walletProvider.get();
         instance.venueRepository = accountProvider.get();
         instance.bookingRepository = bookingProvider.get();
         instance.cityRepository = profileProvider.get();
         instance.courseRepository = paymentProvider.get();
         instance.checkinRepository = networkProvider.get();
         instance.settingsRepository = settingsProvider.get();
         instance.activityInjector = activityProvider.get();
         instance.appInitializer = uiStateProvider.get();
         instance.localizer = sessionProvider.get();
         instance.trackingManager = componentProvider.get();
         instance.sessionManager = holderProvider.get();
      }
   }
}
