/*
 * Builds a one-item stream holding a camera permission request; BookingsPresenter passes it to
 * Observable.defer.
 */
package com.zaltalia.main.bookings;

import b.b.a.c.b_2;

import com.zaltalia.location.PermissionManager;
import com.zaltalia.location.PermissionRequestValue;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

final class PermissionRequestCallable implements Callable {
    /**
     * Shared single instance; call keeps no state, so repeated subscriptions each build a new
     * request.
     */
    public static final PermissionRequestCallable INSTANCE = new PermissionRequestCallable();

    PermissionRequestCallable() {
    }

    @Override
    public final Observable<PermissionRequestValue> call() {
        PermissionRequestValue.PermissionRequestBuilder builder = PermissionRequestValue.builder();
        builder.permission(PermissionManager.PermissionType.CAMERA);
        // Both rationale fields get b_2.d().
        builder.rationaleTitle(b_2.d());
        builder.rationaleMsg(b_2.d());
        // Emits the request once and completes.
        return Observable.just(builder.build());
    }
}
