package com.zaltalia.di;

import com.zaltalia.main.courses.ClassesFragment;

/**
 * Bound to ClassesFragment; the nested Builder adds no members of its own.
 */
public interface CourseSubcomponentBuilder extends c.c.b_2<ClassesFragment> {

    abstract class Builder extends c.c.b_2.a_2<ClassesFragment> {

    }
}
