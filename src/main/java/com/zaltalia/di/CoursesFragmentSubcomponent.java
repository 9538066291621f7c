package com.zaltalia.di;

import com.zaltalia.main.courses.CoursesFragment;

/**
 * Bound to CoursesFragment; the nested Builder adds no members of its own.
 */
public interface CoursesFragmentSubcomponent extends c.c.b_2<CoursesFragment> {

  abstract class Builder extends c.c.b_2.a_2<CoursesFragment> {

  }
}
