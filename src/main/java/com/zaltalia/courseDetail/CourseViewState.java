/*
 * Immutable value for one update of the course detail screen: a calendar intent, the course and
 * venue names, and venue share text, any of which may be null. equals, hashCode and toString cover
 * all four fields, so states with equal contents compare equal.
 */
package com.zaltalia.courseDetail;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class CourseViewState {

  private final String courseName;
  private final Intent intent;
  private final String venueName;
  private final String venueShareText;

  public CourseViewState(Intent intent, String courseName, String venueName,
      String venueShareText) {
    this.intent = intent;
    this.courseName = courseName;
    this.venueName = venueName;
    this.venueShareText = venueShareText;
  }

  public final String getCourseName() {
    return courseName;
  }

  public final Intent getIntent() {
    return intent;
  }

  public final String getVenueName() {
    return venueName;
  }

  public final String getVenueShareText() {
    return venueShareText;
  }

  @Override public boolean equals(Object other) {
    // A different object is equal only if it is a CourseViewState whose four fields are
    // null-safely equal.
    if (this != other) {
      if (other instanceof CourseViewState) {
        CourseViewState viewState = (CourseViewState) other;
        if (Intrinsics.areEqual(intent, viewState.intent) && Intrinsics.areEqual(
            (Object) courseName, (Object) viewState.courseName) && Intrinsics.areEqual(
            (Object) venueName, (Object) viewState.venueName) && Intrinsics.areEqual(
            (Object) venueShareText, (Object) viewState.venueShareText)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    Intent intent = this.intent;
    // Null fields count as 0, and the running value is multiplied by 31 before each next field in
    // the order intent, courseName, venueName, venueShareText, so equal states hash alike.
    int result = intent != null ? intent.hashCode() : 0;
    result *= 31;
    String courseName = this.courseName;
    result = (result + (courseName != null ? courseName.hashCode() : 0)) * 31;
    String venueName = this.venueName;
    result = (result + (venueName != null ? venueName.hashCode() : 0)) * 31;
    String venueShareText = this.venueShareText;
    return result + (venueShareText != null ? venueShareText.hashCode() : 0);
  }

  @Override public String toString() {
    return "CourseViewState(intent=" + intent + ", courseName=" + courseName + ", venueName="
        + venueName + ", venueShareText=" + venueShareText + ")";
  }
}
