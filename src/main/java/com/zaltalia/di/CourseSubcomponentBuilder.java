/*
 * Injector for ClassesFragment; the abstract Builder receives the fragment and builds the
 * injector.
 */
package com.zaltalia.di;

import com.zaltalia.main.courses.ClassesFragment;

public interface CourseSubcomponentBuilder extends dagger.android.AndroidInjector<ClassesFragment> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<ClassesFragment> {

    }
}
