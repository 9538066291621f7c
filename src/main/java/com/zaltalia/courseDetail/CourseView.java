/*
 * Receives each CourseViewState built by the course presenter.
 */
package com.zaltalia.courseDetail;

public interface CourseView {

  void setViewState(CourseViewState viewState);
}
