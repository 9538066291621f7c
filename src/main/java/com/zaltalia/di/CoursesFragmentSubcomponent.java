/*
 * Injector for CoursesFragment; the nested Builder binds the fragment instance, then builds.
 */
package com.zaltalia.di;

import com.zaltalia.main.courses.CoursesFragment;

public interface CoursesFragmentSubcomponent extends dagger.android.AndroidInjector<CoursesFragment> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<CoursesFragment> {

  }
}
