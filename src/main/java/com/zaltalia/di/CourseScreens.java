/*
 * Registers the members injectors for the classes tab, its date picker, and the class detail
 * activity with its booking, cancel, phone and calendar dialogs. Each injector receives providers
 * taken from the graph when register runs; the four detail dialogs and the date picker get
 * Dagger's no-op injector, which fills nothing.
 */
package com.zaltalia.di;

import com.zaltalia.courseDetail.AddToCalendarDialog;
import com.zaltalia.courseDetail.BookingDialogFragment;
import com.zaltalia.courseDetail.CancelBookingDialogFragment;
import com.zaltalia.courseDetail.CourseActivity;
import com.zaltalia.courseDetail.CourseActivityMembersInjector;
import com.zaltalia.courseDetail.CoursePresenter_Factory;
import com.zaltalia.courseDetail.PhoneCallDialogFragment;
import com.zaltalia.main.courses.ClassesFragment;
import com.zaltalia.main.courses.CourseDatePickerDialogFragment;
import com.zaltalia.main.courses.CoursesFragment;
import com.zaltalia.main.courses.CoursesFragmentMembersInjector;
import com.zaltalia.main.courses.CoursesFragment_MembersInjector;
import com.zaltalia.main.courses.FreeTrainingsFragment;
import com.zaltalia.main.courses.FreeTrainingsFragment_MembersInjector;

import dagger.internal.MembersInjectors;

/**
 * Injectors of the classes tab and the class detail with its dialogs.
 */
final class CourseScreens {

    private CourseScreens() {
    }

    static void register(AppComponentImpl graph) {
        graph.fragment(CoursesFragment.class, CoursesFragment_MembersInjector.create(graph.fragmentInjector,
                graph.coursesRepository, graph.filterRepository, graph.userStore, graph.filterHelper, graph.tokenStore,
                graph.localizedStrings));
        // ClassesFragment uses CoursesFragmentMembersInjector, a different injector from the
        // CoursesFragment_MembersInjector above; it takes a tracker instead of userStore,
        // tokenStore and localizedStrings.
        graph.fragment(ClassesFragment.class, CoursesFragmentMembersInjector.create(graph.fragmentInjector,
                graph.coursesRepository, graph.filterRepository, graph.filterHelper, graph.tracker));
        // This FreeTrainingsFragment is the main.courses one; VenueScreens registers a different
        // class of the same simple name from venueDetail.courses.
        graph.fragment(FreeTrainingsFragment.class, FreeTrainingsFragment_MembersInjector.create(graph.fragmentInjector,
                graph.coursesRepository, graph.filterRepository, graph.filterHelper, graph.tracker));
        graph.fragment(CourseDatePickerDialogFragment.class, MembersInjectors.noOp());

        // The presenter factory is created with new for this injector alone, from a no-op members
        // injector, the localized strings and baseUrlProvider2, and is not wrapped in DoubleCheck.
        graph.activity(CourseActivity.class, CourseActivityMembersInjector.create(graph.fragmentInjector,
                graph.userStore, graph.tokenStore, graph.bookingsStore, graph.coursesRepository, graph.courseLoader,
                graph.permissionManager,
                new CoursePresenter_Factory(MembersInjectors.noOp(), graph.localizedStrings, graph.baseUrlProvider2),
                graph.customerRepository));
        graph.fragment(BookingDialogFragment.class, MembersInjectors.noOp());
        graph.fragment(CancelBookingDialogFragment.class, MembersInjectors.noOp());
        graph.fragment(PhoneCallDialogFragment.class, MembersInjectors.noOp());
        graph.fragment(AddToCalendarDialog.class, MembersInjectors.noOp());
    }
}
