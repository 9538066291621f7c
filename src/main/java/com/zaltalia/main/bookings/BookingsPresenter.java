/*
 * Asks its attached view to show a camera permission request or to dismiss it; both methods do
 * nothing when no view is attached.
 */
package com.zaltalia.main.bookings;

import com.zaltalia.base.BasePresenter;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class BookingsPresenter extends BasePresenter<BookingsPermissionView> {
    @Inject
    public BookingsPresenter() {
    }

    public final void requestCameraPermission() {
        // defer runs PermissionRequestCallable on each subscription, so every subscriber gets a
        // freshly built request.
        Observable observable = Observable.defer(PermissionRequestCallable.INSTANCE);
        BookingsPermissionView view = getView();
        if (view != null) {
            Intrinsics.checkExpressionValueIsNotNull(observable, "observable");
            view.showPermissionRequest(observable);
        }
    }

    public final void dismissPermissionRequest() {
        // getView may return null, so the view is checked before it is used.
        BookingsPermissionView view = getView();
        if (view != null) {
            view.dismiss();
        }
    }
}
