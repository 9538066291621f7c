/*
 * View side of BookingsPresenter: it shows a permission request stream or dismisses it.
 */
package com.zaltalia.main.bookings;

import com.zaltalia.location.PermissionRequestValue;

import io.reactivex.Observable;

public interface BookingsPermissionView {
    void showPermissionRequest(Observable<PermissionRequestValue> observable);

    void dismiss();
}
