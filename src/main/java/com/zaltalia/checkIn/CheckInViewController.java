/*
 * Drives the check-in screen's layout binding. createView inflates it, and setupPager must then
 * run before showNetworkRetry, updateCourses or setLoading, because it stores the host fragment
 * and installs the CheckInPagerAdapter those methods use. Course data goes to the two tab
 * fragments the adapter holds. The training tab is selected when the course list is empty, or when
 * only the trainings give a match from DateHelper.indexOfConfirmed. A network error appears as an
 * indefinite snackbar whose action pushes into retrySubject, and callers observe that through
 * getRetryObservable.
 */
package com.zaltalia.checkIn;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltalia.R;
import com.zaltalia.binding.CheckinCoursesBinding;
import com.zaltalia.booking.DateHelper;
import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.models.Course;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.List;

public class CheckInViewController {
    private PublishSubject<Object> retrySubject = PublishSubject.create();
    private CheckinCoursesBinding binding;
    private Fragment fragment;
    private Snackbar snackbar;
    private CheckInPagerAdapter pagerAdapter;

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CheckinCoursesBinding.inflate(inflater, container, false);
        binding.setPresenter(this);
        return binding.getRoot();
    }

    Observable<Object> getRetryObservable() {
        return retrySubject;
    }

    PublishSubject<Object> getRetrySubject() {
        return retrySubject;
    }

    public void showNetworkRetry() {
        // LENGTH_INDEFINITE keeps the snackbar up until its action is tapped or dismissSnackbar
        // runs.
        Snackbar snackbar = Snackbar.make(binding.getRoot(),
                fragment.getString(R.string.snack_network_retry),
                Snackbar.LENGTH_INDEFINITE);
        // Each tap emits a new Object that carries no data; retry subscribers react only to the
        // event.
        snackbar.setAction(R.string.snack_network_retry_action, view -> retrySubject.onNext(new Object()));
        snackbar.setActionTextColor(fragment.getResources().getColor(R.color.red));
        this.snackbar = snackbar;
        this.snackbar.show();
    }

    public void selectTrainingTab() {
        binding.pager.setCurrentItem(1, true);
    }

    void setupPager(Fragment fragment, LocalizedStrings strings) {
        this.fragment = fragment;

        pagerAdapter = new CheckInPagerAdapter(fragment.getChildFragmentManager(), strings);

        binding.pager.setAdapter(pagerAdapter);
        binding.tabs.setupWithViewPager(binding.pager);
    }


    public void updateCourses(CheckInCoursesModel coursesModel) {
        // Both getters return null before a page is instantiated or after it is destroyed, so this
        // needs both tab fragments alive.
        pagerAdapter.getCourseFragment().setCourses(coursesModel.getCourseList());
        pagerAdapter.getTrainingFragment().submitCourses(coursesModel.getFreeTrainingList());

        // && binds tighter than ||, so the training tab is chosen when the course list is empty,
        // or when trainings have a match and courses do not. For example, non-empty courses with
        // no match plus trainings with a match at index 0 select it, while matches in both keep
        // the current tab.
        if (coursesModel.getCourseList().isEmpty()
                || hasCourses(coursesModel.getFreeTrainingList())
                && !hasCourses(coursesModel.getCourseList())) {
            selectTrainingTab();
        }
    }

    public void setLoading(boolean loading) {
        // The courses page gets the flag directly, while the training page gets it through its
        // subject, delivered on the main thread.
        pagerAdapter.getCourseFragment().setVisible(loading);
        pagerAdapter.getTrainingFragment().submitLoading(loading);
    }

    public void showMessage(String msg) {
        // Replaces the stored snackbar reference, so a later dismissSnackbar acts on this message
        // and not on an earlier one that is still showing.
        snackbar = Snackbar.make(binding.getRoot(), msg, Snackbar.LENGTH_INDEFINITE);

        snackbar.show();
    }

    void dismissSnackbar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }


    private boolean hasCourses(List<Course> list) {
        return DateHelper.indexOfConfirmed(list) >= 0;
    }
}
