/*
 * Dagger factory that builds a CustomerRepository from three providers and then runs the members
 * injector on it. create only stores the providers. Each get() asks every provider once and
 * constructs a new repository from the values they return at that moment.
 */
package com.zaltalia.customer;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zaltalia.data.CountryStore;
import com.zaltalia.data.UserStore;

import javax.inject.Provider;

public final class CustomerRepositoryFactory implements Factory<CustomerRepository> {

  /**
   * Runs after construction, so any member injection acts on the finished object.
   */
  private final dagger.MembersInjector<CustomerRepository> membersInjector;

  private final Provider<UserStore> userStore;

  private final Provider<CountryStore> countryStore;

  private final Provider<CustomerDataSource> customerDataSource;

  public CustomerRepositoryFactory(dagger.MembersInjector<CustomerRepository> membersInjector,
      Provider<UserStore> userStore, Provider<CountryStore> countryStore,
      Provider<CustomerDataSource> customerDataSource) {
    this.membersInjector = membersInjector;
    this.userStore = userStore;
    this.countryStore = countryStore;
    this.customerDataSource = customerDataSource;
  }

  @Override
  public CustomerRepository get() {
    // Constructor arguments go in user store, country store, data source order; the result of
    // MembersInjectors.injectMembers with membersInjector is returned.
    return MembersInjectors.injectMembers(membersInjector, new CustomerRepository(userStore.get(), countryStore.get(),
        customerDataSource.get()));
  }

  /**
   * Static entry point for wiring: it wraps the four arguments and resolves nothing until get() is
   * called.
   */
  public static Factory<CustomerRepository> create(
      dagger.MembersInjector<CustomerRepository> membersInjector, Provider<UserStore> userStore,
      Provider<CountryStore> countryStore, Provider<CustomerDataSource> customerDataSource) {
    return new CustomerRepositoryFactory(membersInjector, userStore, countryStore,
        customerDataSource);
  }
}
