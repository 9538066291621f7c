package com.zaltalia.di;

import com.zaltalia.checkIn.CourseCheckInDialog;

/**
 * Bound to CourseCheckInDialog; the nested Builder adds no members of its own.
 */
public interface CourseCheckInDialogSubcomponent extends c.c.b_2<CourseCheckInDialog> {

  abstract class Builder extends c.c.b_2.a_2<CourseCheckInDialog> {

  }
}
