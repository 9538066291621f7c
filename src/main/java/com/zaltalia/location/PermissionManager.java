package com.zaltalia.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.zaltalia.USCApp;

import d.b.b0.n;
import d.b.h0.a_2;
import d.b.t;
import d.b.w;
import d.b.x;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PermissionManager {

  /**
   * Marker pushed once permission has been requested or marked granted. hasPermission waits on it
   * before checking the platform.
   */
  private a_2<Object> grantedSubject = a_2.e();

  @Inject
  public PermissionManager() {
  }

  public enum PermissionType {
    LOCATION, CAMERA
  }

  public void markGranted() {
    // Pushes only when d() is false, the same check ensurePermission logs as "done already in
    // session".
    if (!grantedSubject.d()) {
      grantedSubject.onNext(new Object());
    }
  }

  public t<Object> ensurePermission(Activity activity,
                                    PermissionRequest2 permissionRequest) {
    // If the check passes, no dialog is shown and the chain just waits for the marker; otherwise
    // the permission is requested.
    return t.a(() -> t.a(grantedSubject.d()))
        .a((n<Boolean, x<? extends Object>>) byGranted -> {
          j.a.a_2.a("request loc permission, done already in session %b?", byGranted);
          if (byGranted) {
            return grantedSubject.firstOrError();
          } else {
            return requestPermission(activity, permissionRequest);
          }
        });

  }

  public t<Boolean> hasPermission() {
    // Nothing emits until markGranted or requestPermission has pushed the marker. The check always
    // uses fine location, whatever type was requested.
    return grantedSubject.firstOrError()
        .c(any -> android.support.v4.content.a_2.checkSelfPermission(
            USCApp.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED)
        .b(next -> j.a.a_2.a("checking permission"))
        .c(hasPermission -> j.a.a_2.a("permission check done %b", hasPermission));
  }

  public t<Boolean> requestPermission(
      Activity activity, PermissionRequest2 permissionRequest) {
    // The marker is pushed after every result, denial included. hasPermission can then proceed and
    // report the real platform state.
    return t.a(permissionName(permissionRequest.permission()))
        .a((n) ((n<String, x>) permish -> t.a((w<Boolean>) emitter ->
            Dexter.withActivity(activity)
                .withPermission(permish)
                .withListener(new PermissionResultListener(
                    this, emitter, permissionRequest, activity))
                .check())))
        .c(granted -> grantedSubject.onNext(new Object()))
        .b(next -> j.a.a_2.a("requesting permission"));
  }

  /**
   * Each button settles the token, so the permission flow is not left pending.
   */
  final void showRationale(Context context, String title, String text,
                           final PermissionToken token) {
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

  private String permissionName(PermissionType permission) {
    switch (permission) {
      case CAMERA:
        return Manifest.permission.CAMERA;
      case LOCATION:
      // Any type other than CAMERA maps to fine location.
      default:
        return Manifest.permission.ACCESS_FINE_LOCATION;
    }
  }
}
