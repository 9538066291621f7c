/*
 * Connects Dexter's single-permission callbacks to the SingleEmitter created in
 * PermissionManager.requestPermission. A denial emits false and a grant emits true, and either one
 * completes that Single. When a rationale is due, PermissionManager's dialog is shown only if both
 * the title and the message pass b(). Otherwise the request continues without a dialog.
 */
package com.zaltalia.location;

import android.app.Activity;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import io.reactivex.SingleEmitter;

class PermissionResultListener implements PermissionListener {

  final PermissionManager permissionManager;
  final SingleEmitter<Boolean> emitter;
  final PermissionRequest2 permissionRequest;
  final Activity activity;

  PermissionResultListener(PermissionManager permissionManager,
                           SingleEmitter<Boolean> emitter,
                           PermissionRequest2 permissionRequest,
                           Activity activity) {
    this.permissionManager = permissionManager;
    this.emitter = emitter;
    this.permissionRequest = permissionRequest;
    this.activity = activity;
  }

  @Override
  public void onPermissionDenied(PermissionDeniedResponse response) {
    // Emitted as a success, not an error, so requestPermission's doOnSuccess also marks the
    // session after a denial.
    emitter.onSuccess(false);
  }

  @Override
  public void onPermissionGranted(PermissionGrantedResponse response) {
    emitter.onSuccess(true);
  }

  @Override
  public void
  onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
    // The dialog receives the token, so the user's choice there decides whether Dexter continues
    // or cancels.
    if (permissionRequest.rationaleTitle().b() && permissionRequest.rationaleMsg().b()) {
      permissionManager.showRationale(activity, permissionRequest.rationaleTitle().a(),
          permissionRequest.rationaleMsg().a(), token);
    } else {
      token.continuePermissionRequest();
    }
  }
}
