package com.zaltalia.main.bookings;

import com.zaltalia.location.PermissionRequestValue;

import d.b.Observable;

/**
 * Receives the deferred permission request from BookingsPresenter and can be told to dismiss.
 */
public interface BookingsPermissionView {
    void showPermissionRequest(Observable<PermissionRequestValue> observable);

    void dismiss();
}
