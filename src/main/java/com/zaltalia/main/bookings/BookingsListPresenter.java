/*
 * Owns the data-binding layout of a bookings list and turns its state into what is shown: three
 * observable properties (courses, loggedIn, refreshing) decide whether the list, the swipe layout
 * or the empty-state view is visible. User actions leave through three PublishSubjects (booking
 * taps, pulls to refresh and empty-schedule taps) that the fragment subscribes to. inflateView
 * must run first because every other view method reads the binding it creates; setupView then
 * attaches listeners and property callbacks and renders once. Subclasses supply sortCourses and
 * may replace the adapter or act after the list changes.
 */
package com.zaltalia.main.bookings;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltalia.animation.DividerItemDecoration;
import com.zaltalia.binding.BookingsCheckinsListBinding;
import com.zaltalia.main.VisibilityHolder;
import com.zaltalia.main.bookings.adapter.BookingsAdapter;
import com.zaltalia.main.bookings.viewholder.BookedCourseViewholder;
import com.zaltalia.models.BookedCourse;

import b.b.a.c.b_2;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

import java.util.List;

/**
 * Serves as the adapter's item-click listener and the swipe layout's refresh listener, forwarding
 * both into the subjects below.
 */
public abstract class BookingsListPresenter implements BookedCourseViewholder.OnBookingClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * PublishSubjects emit only to current subscribers, so events fired before the fragment
     * subscribes are dropped.
     */
    private PublishSubject<Object> refreshRequests = PublishSubject.create();
    private PublishSubject<Object> emptyScheduleClicks = PublishSubject.create();

    public Observable<Object> getEmptyScheduleClicks() {
        return emptyScheduleClicks;
    }

    /**
     * Bound as the layout's view model; updateList toggles its visibility.
     */
    protected VisibilityHolder emptyState = new VisibilityHolder();

    /**
     * Null until inflateView runs.
     */
    protected BookingsCheckinsListBinding binding;
    protected RecyclerView getRecyclerView() {
        return binding.list;
    }

    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeRefresh;
    }

    public Observable<Object> getRefreshRequests() {
        return refreshRequests;
    }

    /**
     * Protected, so subclasses can also push bookings into the click stream.
     */
    protected PublishSubject<BookedCourse> bookingClicks = PublishSubject.create();

    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the returned root is handed back to the caller rather than added
        // to the container here.
        binding = BookingsCheckinsListBinding.inflate(inflater, container, false);
        binding.setViewModel(this.emptyState);
        return binding.getRoot();
    }

    /**
     * Hook called right after a new adapter is set; empty by default.
     */
    protected void onListUpdated(RecyclerView recyclerView) {

    }

    public void setupView(Fragment fragment) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());

        getRecyclerView().setLayoutManager(layoutManager);
        getRecyclerView().addItemDecoration(new DividerItemDecoration(fragment.getContext(), LinearLayoutManager.VERTICAL));
        getSwipeRefreshLayout().setOnRefreshListener(this);

        binding.emptySchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyScheduleClicks.onNext(new Object());
                Timber.d("listEmptyScheduleClick");
            }
        });
        // OR-ing keeps the view's existing paint flags and adds underlining.
        binding.emptySchedule.setPaintFlags(binding.emptySchedule.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Mirrors the refreshing property onto the spinner; setRefreshing below only changes the
        // property.
        refreshing.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                getSwipeRefreshLayout().setRefreshing(refreshing.get());
            }
        });

        // One callback serves both courses and loggedIn, so a change to either rebuilds the list.
        android.databinding.Observable.OnPropertyChangedCallback courseChanged = new android.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                    Timber.d("BUAK onPropertyChanged loggedIn %b, classPresent? %s",
                            loggedIn.get(),
                            courses.get());
                    updateList(getRecyclerView());
                }
            };

        Timber.d("BUAK addOnPropertyChangedCallback");
        courses.addOnPropertyChangedCallback(courseChanged);
        loggedIn.addOnPropertyChangedCallback(courseChanged);

        // Renders once with the current values, since the callbacks fire only on later changes.
        updateList(getRecyclerView());
    }


    /**
     * Three outcomes: if not logged in, or if courses.b() is false, the adapter is cleared and
     * both the list and the empty state are hidden; if b() is true and a() is empty, the list is
     * hidden and the empty state shown; otherwise a new adapter is built and the list shown. For
     * example, loggedIn false shows nothing, whatever the courses.
     */
    private void updateList(RecyclerView recyclerView) {

        if (!loggedIn.get() || !courses.get().b()) {
            recyclerView.setAdapter(null);
            binding.swipeRefresh.setVisibility(View.GONE);
            emptyState.visibility.set(View.GONE);
        } else {
            // In this branch any adapter set earlier stays in place, hidden along with the swipe
            // layout.
            if (courses.get().a().isEmpty()) {
                binding.swipeRefresh.setVisibility(View.GONE);
                emptyState.visibility.set(View.VISIBLE);
            } else {
                // A new adapter is created on every update rather than the old one being
                // refreshed.
                recyclerView.setAdapter(createAdapter(courses.get().a(), this));
                onListUpdated(recyclerView);
                binding.swipeRefresh.setVisibility(View.VISIBLE);
                emptyState.visibility.set(View.GONE);
            }
        }
    }

    /**
     * ObservableBoolean notifies only when the value changes, so passing the current value does
     * not rebuild the list.
     */
    void setLoggedIn(boolean isLoggedIn) {
        loggedIn.set(isLoggedIn);
        Timber.d("BUAK set loggedIn to %b", isLoggedIn);
    }

    public Observable<BookedCourse> getBookingClicks() {
        return bookingClicks;
    }

    protected RecyclerView.Adapter createAdapter(List<BookedCourse> bookings, BookedCourseViewholder.OnBookingClickListener onBookingClickListener) {
        return new BookingsAdapter(bookings, onBookingClickListener);
    }

    /**
     * Starts as b_2.d(), so updateList's first branch hides everything until the fragment delivers
     * courses.
     */
    public ObservableField<b_2<List<BookedCourse>>> courses = new ObservableField<>(b_2.<List<BookedCourse>>d());
    /**
     * Starts true, so until the auth stream emits, only the courses value decides what is shown.
     */
    public ObservableBoolean loggedIn = new ObservableBoolean(true);
    public ObservableBoolean refreshing = new ObservableBoolean();

    /**
     * Receives the list from a() and returns the display order that the adapter gets.
     */
    protected abstract List<BookedCourse> sortCourses(List<BookedCourse> courses);

    /**
     * Only values whose b() is true are sorted and rewrapped with b_2.c; others are stored as they
     * are.
     */
    void setCourses(b_2<List<BookedCourse>> bookings) {
        if (bookings.b()) {
            // Always a new object, and ObservableField compares by reference, so this set always
            // notifies and updateList runs.
            this.courses.set(b_2.c(sortCourses(bookings.a())));
        } else {
            this.courses.set(bookings);
        }
    }

    void setRefreshing(boolean isRefreshing) {
        refreshing.set(isRefreshing);
    }

    @Override public void onItemClick(BookedCourse booking) {
        Timber.d("onBookingClicked %s", booking);
        bookingClicks.onNext(booking);
    }

    /**
     * Called by SwipeRefreshLayout when the user pulls; it only emits a token, and the fragment
     * does the reload.
     */
    @Override public void onRefresh() {
        refreshRequests.onNext(new Object());
    }
}
