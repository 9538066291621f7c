/*
 * What to request, plus the rationale title and message that PermissionResultListener checks
 * before showing a dialog.
 */
package com.zaltalia.location;

import b.b.a.c.b_2;

import com.zaltalia.location.PermissionManager.PermissionType;

import org.immutables.value.Value;

@Value.Immutable
public interface PermissionRequest2 {
  PermissionType permission();
  b_2<String> rationaleTitle();
  b_2<String> rationaleMsg();
}
