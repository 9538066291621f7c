/*
 * Keeps a per-session flag in a BehaviorSubject and runs runtime permission requests through
 * Dexter. The flag gets a value after markGranted or after any requestPermission completes,
 * whether the answer was granted or denied. hasPermission waits for that flag and then checks fine
 * location against the app context. ensurePermission skips the request when the flag is already
 * set, whatever permission type is asked for. showRationale builds the dialog that
 * PermissionResultListener opens.
 */
package com.zaltalia.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.zaltalia.USCApp;

import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PermissionManager {

  /**
   * Only whether it holds a value matters; the emitted Objects carry no data.
   */
  private BehaviorSubject<Object> grantedSubject = BehaviorSubject.create();

  @Inject
  public PermissionManager() {
  }

  public enum PermissionType {
    LOCATION, CAMERA
  }

  public void markGranted() {
    // Pushes only when hasValue() is false, the same check ensurePermission logs as "done already in
    // session".
    if (!grantedSubject.hasValue()) {
      grantedSubject.onNext(new Object());
    }
  }

  public Single<Object> ensurePermission(Activity activity,
                                    PermissionRequest2 permissionRequest) {
    // defer reads hasValue at subscription time rather than when ensurePermission is called.
    return Single.defer(() -> Single.just(grantedSubject.hasValue()))
        .flatMap((Function<Boolean, SingleSource<? extends Object>>) byGranted -> {
          timber.log.Timber.d("request loc permission, done already in session %b?", byGranted);
          if (byGranted) {
            // Returns at once with the value already stored in the BehaviorSubject.
            return grantedSubject.firstOrError();
          } else {
            return requestPermission(activity, permissionRequest);
          }
        });

  }

  public Single<Boolean> hasPermission() {
    // The result reflects the real system check, so a session marked after a denial still yields
    // false here.
    return grantedSubject.firstOrError()
        .map(any -> android.support.v4.content.ContextCompat.checkSelfPermission(
            USCApp.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED)
        .doOnSubscribe(next -> timber.log.Timber.d("checking permission"))
        .doOnSuccess(hasPermission -> timber.log.Timber.d("permission check done %b", hasPermission));
  }

  public Single<Boolean> requestPermission(
      Activity activity, PermissionRequest2 permissionRequest) {
    // Single.create wraps Dexter's callback API; PermissionResultListener completes the emitter
    // with true or false, and doOnSuccess sets the session flag for either answer.
    return Single.just(permissionName(permissionRequest.permission()))
        .flatMap((Function) ((Function<String, SingleSource>) permish -> Single.create((SingleOnSubscribe<Boolean>) emitter ->
            Dexter.withActivity(activity)
                .withPermission(permish)
                .withListener(new PermissionResultListener(
                    this, emitter, permissionRequest, activity))
                .check())))
        .doOnSuccess(granted -> grantedSubject.onNext(new Object()))
        .doOnSubscribe(next -> timber.log.Timber.d("requesting permission"));
  }

  final void showRationale(Context context, String title, String text,
                           final PermissionToken token) {
    // Cancel stops the pending system request and OK continues it; a dismissal by any other means
    // also cancels it.
    new AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(text)
        .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
          dialog.dismiss();
          token.cancelPermissionRequest();
        })
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          dialog.dismiss();
          token.continuePermissionRequest();
        })
        .setOnDismissListener(dialog -> token.cancelPermissionRequest())
        .show();
  }

  /**
   * LOCATION and any other value fall through to fine location.
   */
  private String permissionName(PermissionType permission) {
    switch (permission) {
      case CAMERA:
        return Manifest.permission.CAMERA;
      case LOCATION:
      default:
        return Manifest.permission.ACCESS_FINE_LOCATION;
    }
  }
}
