/*
 * Answers a one-shot request for the device's last known position. It takes the first connection
 * state from GoogleApiClientManager, then waits for PermissionManager's permission check, then
 * reads the fused location API's last location and copies its coordinates into a LatLngValue. Each
 * unsuccessful case (disconnected, permission not granted, no last location) completes with
 * b_2.d() instead of an error.
 */
package com.zaltalia.location;

import android.support.v4.util.Pair;

import android.location.Location;

import b.b.a.c.b_2;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import timber.log.Timber;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationProvider {

  private final GoogleApiClientManager connectionManager;
  private final PermissionManager permissionManager;

  @Inject
  public LocationProvider(GoogleApiClientManager connectionManager,
                          PermissionManager permissionManager) {
    this.connectionManager = connectionManager;
    this.permissionManager = permissionManager;
  }

  public Single<b_2<LatLng2>> currentLocation() {
    // firstOrError takes the latest replayed state, or waits for the first one; state changes
    // after that do not affect this request.
    return connectionManager.connectionStream()
        .firstOrError()
        .flatMap((Function<Pair<GoogleApiClientManager.ConnectionState, GoogleApiClient>, SingleSource<? extends b_2<LatLng2>>>) connection -> {
          if (connection.first == GoogleApiClientManager.ConnectionState.DISCONNECTED) {
            return Single.just(b_2.d());
          } else {
            // hasPermission emits nothing until PermissionManager has recorded a grant or a
            // finished request, so the location is not read before that.
            return permissionManager.hasPermission()
                .doOnSubscribe(granted -> Timber.d("LocationProvider waiting for PermissionManager"))
                .doOnSuccess(granted -> Timber.d("LocationProvider got result from PermissionManager %b", granted))
                .flatMap((Function) ((Function<Boolean, SingleSource>) permissionsAllowed -> {
                  if (permissionsAllowed) {
                    // getLastLocation runs as soon as this branch is chosen, using the client
                    // delivered with the CONNECTED state.
                    return Single.just(b_2.b(LocationServices.FusedLocationApi.getLastLocation((GoogleApiClient) connection.second))).map(option -> {
                      if (option.b()) {
                        LatLngValue.LatLngBuilder builder = LatLngValue.builder();
                        builder.latitude(((Location) option.a()).getLatitude());
                        builder.longitude(((Location) option.a()).getLongitude());
                        return b_2.c(builder.build());
                      } else {
                        return b_2.d();
                      }
                    });
                  } else {
                    return Single.just(b_2.d());
                  }
                }));
          }
        });
  }
}
