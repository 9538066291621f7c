package com.zaltalia.di;

import com.zaltalia.main.courses.CourseDatePickerDialogFragment;

/**
 * Bound to CourseDatePickerDialogFragment; the nested Builder adds no members of its own.
 */
public interface CoursesSubcomponentBuilder extends c.c.b_2<CourseDatePickerDialogFragment> {
    abstract class Builder extends c.c.b_2.a_2<CourseDatePickerDialogFragment> {
    }
}
