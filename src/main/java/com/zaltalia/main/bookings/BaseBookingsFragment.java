/*
 * Wires a bookings list presenter to the bookings store, the auth-state stream and the activity's
 * shared view model through RxJava streams, and leaves two choices to subclasses: which bookings
 * to show and what a tap opens. A subclass must assign listView and inflate it in onCreateView,
 * because onViewCreated calls setupView on it and then subscribes to its click and refresh
 * subjects. Store states are split by type: loaded values go through the subclass filter into
 * setCourses, and in-progress values drive the refresh spinner. Every subscription goes through
 * the main-thread transformer and is collected in one CompositeDisposable that onDestroyView
 * clears.
 */
package com.zaltalia.main.bookings;

import android.support.v4.util.Pair;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.View;

import com.zaltalia.base.CachedFragment;
import com.zaltalia.booking.BookingActionFactory;
import com.zaltalia.checkIn.CheckInActivity;
import com.zaltalia.data.BookingsStore;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.state.BookedCoursesState;
import com.zaltalia.events.EventType;
import com.zaltalia.events.PageType;
import com.zaltalia.events.Tracker;
import com.zaltalia.main.MainModels;
import com.zaltalia.main.MainViewModel;
import com.zaltalia.models.BookedCourse;

import b.b.a.c.b_2;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseBookingsFragment<T extends BookingsListPresenter> extends CachedFragment {
    @Inject
    BookingsStore bookingsStore;
    @Inject
    UserStore refreshState;
    @Inject
    TokenStore loginState;
    @Inject
    Tracker refreshDispatcher;
    /**
     * Set by the subclass in onCreateView; onViewCreated dereferences it without a null check.
     */
    protected T listView;
    /**
     * The method-level T hides the class type parameter; the single raw transformer is handed back
     * typed to whatever element type the caller's compose needs, so downstream code keeps its
     * type.
     */
    public <T> ObservableTransformer<T, T> getObserveOnMain() {
        return observeOnMain;
    }
    /**
     * Shared by every subscription below, so all presenter calls and activity starts run on the
     * Android main thread, whatever thread the store or auth streams emit on.
     */
    final ObservableTransformer observeOnMain = new ObservableTransformer() {
        @Override public Observable apply(Observable upstream) {
            return upstream.observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * Holds every subscription made in onViewCreated.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        // clear rather than dispose: clear disposes the current subscriptions but leaves the
        // container usable, so a later onViewCreated on a recreated view can add to it again;
        // after dispose, anything added would be disposed at once.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the event posted on an empty-schedule tap reaches the model
        // the host activity holds.
        final MainViewModel model = ViewModelProviders.of(getActivity())
                                          .get(MainViewModel.class);

        // Needs listView already inflated, since setupView reads its binding to attach the layout
        // manager, listeners and property callbacks.
        listView.setupView(BaseBookingsFragment.this);

        Observable<Object> refreshRequests = listView.getRefreshRequests();
        // The local name hides the injected field, hence this.loginState; every auth state other
        // than LOGGED_IN maps to false.
        Observable<Boolean> loginState = this.loginState.getAuthStateChanges()
                                        .map(new Function() {
                                            @Override
                                            public Object apply(Object o) {
                                                return o == TokenStore.AuthState.LOGGED_IN;
                                            }
                                        });
        // Tags each tap with BookingActionFactory's recent-check-in result; the stream is
        // subscribed twice below, so the map and the log run once per branch for every tap.
        Observable<Pair<Boolean, BookedCourse>> bookingsClicks =
                listView.getBookingClicks()
                        .map(new Function<BookedCourse, Pair<Boolean, BookedCourse>>() {
                            @Override public Pair<Boolean, BookedCourse> apply(BookedCourse bookedCourse) {
                                return new Pair<>(BookingActionFactory.isCheckedInRecently(bookedCourse), bookedCourse);
                            }
                        })
                         .doOnNext(new Consumer() {
                             @Override
                             public void accept(Object o) {
                                 Timber.d("bookingClickedWithActiveCheck %s", o);
                             }
                        });
        // Taps tagged true go to the check-in screen; taps tagged false go to openBooking.
        Observable<BookedCourse> checkIns = bookingsClicks.filter(new Predicate() {
            @Override
            public boolean test(Object o) {
                return (boolean) ((Pair) o).first;
            }
        })
                                                  .map(new Function<Pair, BookedCourse>() {
                                                      @Override public BookedCourse apply(Pair pair) {
                                                          return (BookedCourse) pair.second;
                                                      }
                                                  });
        Observable<BookedCourse> bookingsClicksWithoutCheckin = bookingsClicks.filter(new Predicate() {
            @Override public boolean test(Object o) {
                return !(boolean) ((Pair) o).first;
            }
        }).map(new Function<Pair, BookedCourse>() {
            @Override public BookedCourse apply(Pair pair) {
                return (BookedCourse) pair.second;
            }
        });

        // replay().refCount() shares one upstream subscription among the three subscribers built
        // from state (two through bookings, one for in-progress) and replays earlier states to the
        // later ones, so a state emitted while the first one subscribes still reaches the rest;
        // once all are disposed, the upstream is disconnected.
        final Observable<BookedCoursesState> state =
                bookingsStore.bookingsState()
                             .doOnNext(new Consumer<BookedCoursesState>() {
                                 @Override public void accept(BookedCoursesState bookedCoursesState) {
                                     Timber.d("BookingsStoreVal " + bookedCoursesState.toString());
                                 }
                             })
                             .replay().refCount();

        // Only ValueLoaded states pass; other state classes are dropped here.
        Observable<b_2<List<BookedCourse>>> bookings =
                state.ofType(BookedCoursesState.ValueLoaded.class).map(new Function<BookedCoursesState.ValueLoaded, b_2<List<BookedCourse>>>() {
                    @Override public b_2<List<BookedCourse>> apply(BookedCoursesState.ValueLoaded state) {
                        return state.getValue();
                    }
                });
        // Values whose b() is false are forwarded as a new b_2.d() without running the subclass
        // filter.
        Observable<b_2<List<BookedCourse>>> emptyBookings = bookings.filter(new Predicate<b_2<List<BookedCourse>>>() {
            @Override public boolean test(b_2<List<BookedCourse>> listOption) {
                return !listOption.b();
            }
        }).map(new Function<b_2<List<BookedCourse>>, b_2<List<BookedCourse>>>() {
            @Override public b_2<List<BookedCourse>> apply(b_2<List<BookedCourse>> listOption) {
                return b_2.d();
            }
        });
        // Values whose b() is true are unwrapped with a(), passed through the subclass's
        // filterBookings and rewrapped with b_2.c.
        Observable<b_2<List<BookedCourse>>> presentBookedCourses = bookings.filter(new Predicate<b_2<List<BookedCourse>>>() {
            @Override public boolean test(b_2<List<BookedCourse>> listOption) {
                return listOption.b();
            }
        })
                                                               .map(new Function<b_2<List<BookedCourse>>, List<BookedCourse>>() {
                                                                   @Override public List<BookedCourse> apply(b_2<List<BookedCourse>> listOption) {
                                                                       return listOption.a();
                                                                   }
                                                               })
                                                               .map(filterBookings())
                                                               .map(new Function<List<BookedCourse>, b_2<List<BookedCourse>>>() {
                                                                   @Override public b_2<List<BookedCourse>> apply(List<BookedCourse> bookedCourses) {
                                                                       return b_2.c(bookedCourses);
                                                                   }
                                                               });
        // Every loaded value matches exactly one of the two predicates, so each yields one item
        // here.
        Observable<b_2<List<BookedCourse>>> filteredBookings = Observable.merge(emptyBookings, presentBookedCourses);

        // Drives the presenter's loggedIn flag; the list stays hidden while it is false.
        disposables.add(loginState.doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean loginState) {
                Timber.d("BUAK loginState %b", loginState);
            }
        }).compose(getObserveOnMain())
            .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean loggedIn) {
                listView.setLoggedIn(loggedIn);
            }
        }));

        // setCourses sorts the list with the presenter's sortCourses before storing it.
        disposables.add(filteredBookings.compose(getObserveOnMain())
                          .subscribe(new Consumer<b_2<List<BookedCourse>>>() {
            @Override
            public void accept(b_2<List<BookedCourse>> courses) {
                listView.setCourses(courses);
            }
        }));

        // Only InProgress states reach this subscription; their flag is pushed to the
        // swipe-to-refresh spinner.
        disposables.add(state.ofType(BookedCoursesState.InProgress.class)
            .map(new Function<BookedCoursesState.InProgress, Boolean>() {
            @Override
            public Boolean apply(BookedCoursesState.InProgress inProgress) {
                return inProgress.isInProgress();
            }
        }).compose(getObserveOnMain())
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean refresh) {
                    listView.setRefreshing(refresh);
                }
            }));

        disposables.add(bookingsClicksWithoutCheckin.compose(getObserveOnMain()).subscribe(new Consumer<BookedCourse>() {
            @Override public void accept(BookedCourse bookedCourse) {
                openBooking(bookedCourse);
            }
        }));
        // Taps tagged as recently checked in open the check-in flow instead of the booking itself.
        disposables.add(checkIns.compose(getObserveOnMain()).subscribe(new Consumer<BookedCourse>() {
            @Override
            public void accept(BookedCourse booking) {
                CheckInActivity.startForBooking(getContext(), booking);
            }
        }));
        // Taps on the empty-schedule link become a ShowScheduleEvent on the activity's view model.
        disposables.add(listView.getEmptyScheduleClicks()
            .doOnNext(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    Timber.d("emptyScheduleClick");
                }
            }).compose(getObserveOnMain())
            .subscribe(new Consumer<Object>() {
            @Override public void accept(Object o) {
                model.postUIEvent(new MainModels.ShowScheduleEvent());
            }
        }));

        // A pull reloads bookings and asks refreshState for a refresh; a second, separate
        // subscription below records the analytics event, so each pull triggers both.
        disposables.add(refreshRequests
                .compose(getObserveOnMain())
                .subscribe(new Consumer<Object>() {
                    @Override public void accept(Object r) {
                        bookingsStore.refresh();
                        refreshState.requestRefresh();
                    }
                }));

        disposables.add(refreshRequests
                .compose(getObserveOnMain())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object r) {
                        // No extra data is attached to the event.
                        refreshDispatcher.track(EventType.REFRESH, PageType.BOOKING_LIST, null);
                    }
                }));
    }

    /**
     * Called on the main thread for a tap whose booking was not tagged as recently checked in.
     */
    protected abstract void openBooking(BookedCourse bookedCourse);

    /**
     * Applied to each loaded list whose b() is true before it reaches the presenter; it decides
     * which bookings this tab shows.
     */
    protected abstract Function<List<BookedCourse>, List<BookedCourse>> filterBookings();
}
