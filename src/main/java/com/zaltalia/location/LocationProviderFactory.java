/*
 * Dagger factory for LocationProvider. Each get call asks both providers for a dependency and
 * builds a new LocationProvider from them. Whether the managers are shared between providers
 * depends on the Provider instances passed to create.
 */
package com.zaltalia.location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationProviderFactory implements Factory<LocationProvider> {
  private final Provider<GoogleApiClientManager> connectionManagerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public LocationProviderFactory(Provider<GoogleApiClientManager> connectionManagerProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public LocationProvider get() {
    return new LocationProvider(connectionManagerProvider.get(), permissionManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<LocationProvider> create(
      Provider<GoogleApiClientManager> connectionManagerProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new LocationProviderFactory(connectionManagerProvider, permissionManagerProvider);
  }
}
