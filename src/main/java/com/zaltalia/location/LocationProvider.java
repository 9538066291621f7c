package com.zaltalia.location;

import a.b.h.g.j_2;

import android.location.Location;

import b.b.a.c.b_2;

import com.google.android.gms.common.api.f_2;
import com.google.android.gms.location.c_2;

import d.b.b0.n;
import d.b.t;
import d.b.x;

import j.a.a_2;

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

  /**
   * Emits exactly once. The result is empty when disconnected or when permission is missing;
   * otherwise it holds the location read through the connected client.
   */
  public t<b_2<LatLng2>> currentLocation() {
    // Only the first connection state is used, so later reconnects do not re-run this chain.
    return connectionManager.connectionStream()
        .firstOrError()
        .a((n<j_2<GoogleApiClientManager.ConnectionState, f_2>, x<? extends b_2<LatLng2>>>) connection -> {
          if (connection.a_5 == GoogleApiClientManager.ConnectionState.DISCONNECTED) {
            return t.a(b_2.d());
          } else {
            // hasPermission waits for the grant marker in PermissionManager, so this step stalls
            // until it has been pushed.
            return permissionManager.hasPermission()
                .b(granted -> a_2.a("LocationProvider waiting for PermissionManager"))
                .c(granted -> a_2.a("LocationProvider got result from PermissionManager %b", granted))
                .a((n) ((n<Boolean, x>) permissionsAllowed -> {
                  if (permissionsAllowed) {
                    return t.a(b_2.b(c_2.d.a((f_2) connection.b))).c(option -> {
                      if (option.b()) {
                        // Copies the coordinates into a LatLngValue so callers receive LatLng2
                        // rather than the platform Location.
                        LatLngValue.LatLngBuilder builder = LatLngValue.builder();
                        builder.latitude(((Location) option.a()).getLatitude());
                        builder.longitude(((Location) option.a()).getLongitude());
                        return b_2.c(builder.build());
                      } else {
                        return b_2.d();
                      }
                    });
                  } else {
                    return t.a(b_2.d());
                  }
                }));
          }
        });
  }
}
