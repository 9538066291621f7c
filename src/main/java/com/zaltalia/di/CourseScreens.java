package com.zaltalia.di;

/**
 * Injectors of the classes tab and the class detail with its dialogs.
 */
final class CourseScreens {

    private CourseScreens() {
    }

    static void register(AppComponentImpl graph) {
    }
}
