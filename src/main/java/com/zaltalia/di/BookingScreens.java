/*
 * Builds and registers the members injectors for the bookings tab, its photo and payment dialogs,
 * the check-in flow with its terms dialog, and refer-a-friend. register reads each provider field
 * of the graph at the moment it runs and hands it to an injector, so those fields have to be set
 * before register is called, because an injector built from a null field fails on its first
 * injection. One presenter provider is built locally and shared by two injectors, while each of
 * the other presenter factories is created inline for a single screen.
 */
package com.zaltalia.di;

import com.zaltalia.checkIn.CheckInActivity;
import com.zaltalia.checkIn.CheckInActivityInjector;
import com.zaltalia.checkIn.CheckInFragment;
import com.zaltalia.checkIn.CheckInFragmentInjector;
import com.zaltalia.checkIn.CheckInLimitDialog;
import com.zaltalia.checkIn.CheckInListFragment;
import com.zaltalia.checkIn.CheckInListFragment_MembersInjector;
import com.zaltalia.checkIn.ConfirmationFragment;
import com.zaltalia.checkIn.ConfirmationFragment_MembersInjector;
import com.zaltalia.checkIn.CourseCheckInDialog;
import com.zaltalia.checkIn.CourseListFragment;
import com.zaltalia.checkIn.CourseListFragmentInjector;
import com.zaltalia.main.EditPhotoDialog;
import com.zaltalia.main.EditPhotoDialog_MembersInjector;
import com.zaltalia.main.NoPaymentDialog;
import com.zaltalia.main.bookings.BookingsFragment;
import com.zaltalia.main.bookings.BookingsFragmentMembersInjector;
import com.zaltalia.main.bookings.BookingsPresenter;
import com.zaltalia.main.bookings.BookingsPresenterFactory;
import com.zaltalia.main.bookings.CheckedInBookingsFragment;
import com.zaltalia.main.bookings.CheckedInBookingsFragmentMembersInjector;
import com.zaltalia.main.bookings.UpcomingBookingsFragment;
import com.zaltalia.main.bookings.UpcomingBookingsFragmentMembersInjector;
import com.zaltalia.main.injection.MembersFactory;
import com.zaltalia.main.injection.TermsDialogFragment;
import com.zaltalia.main.injection.TermsDialogFragmentMembersInjector;
import com.zaltalia.main.referfriend.ReferFriendActivity;
import com.zaltalia.main.referfriend.ReferFriendActivityInjector;
import com.zaltalia.main.referfriend.ReferFriendPresenterFactory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

/**
 * Injectors of the bookings tab, check-in, refer a friend and the profile photo.
 */
final class BookingScreens {

    private BookingScreens() {
    }

    static void register(AppComponentImpl graph) {
        // The photo dialog reaches the bookings tab through the presenter the tab is attached to.
        Provider<BookingsPresenter> bookingsPresenter = DoubleCheck.provider(BookingsPresenterFactory.create(MembersInjectors.noOp()));
        // Receives the cached presenter provider plus the stores it reads; the upcoming and
        // checked-in fragments registered next also receive the same bookingsStore, userStore and
        // tokenStore providers.
        graph.fragment(BookingsFragment.class, BookingsFragmentMembersInjector.create(graph.fragmentInjector,
                graph.bookingsStore, graph.userStore, graph.tokenStore, graph.permissionManager, bookingsPresenter,
                graph.friendReferenceHighlightStore, graph.localizedStrings));
        graph.fragment(UpcomingBookingsFragment.class, UpcomingBookingsFragmentMembersInjector.create(graph.fragmentInjector,
                graph.bookingsStore, graph.userStore, graph.tokenStore, graph.tracker));
        graph.fragment(CheckedInBookingsFragment.class, CheckedInBookingsFragmentMembersInjector.create(graph.fragmentInjector,
                graph.bookingsStore, graph.userStore, graph.tokenStore, graph.tracker));
        graph.fragment(EditPhotoDialog.class, EditPhotoDialog_MembersInjector.create(bookingsPresenter));
        // NoPaymentDialog gets Dagger's no-op injector, which leaves the instance untouched.
        graph.fragment(NoPaymentDialog.class, MembersInjectors.noOp());

        graph.activity(CheckInActivity.class, CheckInActivityInjector.create(graph.fragmentInjector, graph.bookingsStore,
                graph.userStore, graph.coursesRepository, graph.courseLoader, graph.permissionManager, graph.tracker));
        // termsAgreementHandler here is the same graph provider that is passed to the terms
        // dialog's MembersFactory below.
        graph.fragment(CheckInFragment.class, CheckInFragmentInjector.create(graph.fragmentInjector, graph.courseLoader,
                graph.locationProvider, graph.localizedStrings, graph.termsAgreementHandler));
        graph.fragment(CourseListFragment.class, CourseListFragmentInjector.create(graph.fragmentInjector));
        graph.fragment(CheckInListFragment.class, CheckInListFragment_MembersInjector.create(graph.fragmentInjector));
        graph.fragment(ConfirmationFragment.class, ConfirmationFragment_MembersInjector.create(graph.fragmentInjector, graph.userStore));
        graph.fragment(CourseCheckInDialog.class, MembersInjectors.noOp());
        graph.fragment(CheckInLimitDialog.class, MembersInjectors.noOp());
        // The terms dialog gets the country store and a MembersFactory built from a no-op members
        // injector, the terms handler and the onboarding settings.
        graph.fragment(TermsDialogFragment.class, TermsDialogFragmentMembersInjector.create(graph.countryStore,
                MembersFactory.create(MembersInjectors.noOp(), graph.termsAgreementHandler, graph.onboardingSettings)));

        // ReferFriendPresenterFactory is built here for this injector only and is not wrapped in
        // DoubleCheck, so no caching is added at this point.
        graph.activity(ReferFriendActivity.class, ReferFriendActivityInjector.create(graph.fragmentInjector,
                ReferFriendPresenterFactory.create(MembersInjectors.noOp(), graph.userStore)));
    }
}
