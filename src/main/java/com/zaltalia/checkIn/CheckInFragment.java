/*
 * Loads the check-in course list for one venue slug passed in the arguments and drives a
 * CheckInViewController from the result, using RxJava streams wired in onViewCreated. The slug and
 * every retry from the view feed one shared load, which reads the current location and then calls
 * loadCheckIn. Its results fan out into a success branch, a network-error branch, a server-error
 * branch, a status-451 branch and a loading flag. Course picks from the child list arrive through
 * onCourseSelected and open a confirmation dialog; the course reaches the host activity only after
 * that dialog confirms. All subscriptions sit in one CompositeDisposable, cleared in
 * onDestroyView.
 */
package com.zaltalia.checkIn;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.b.a.c.b_2;

import com.zaltalia.animation.ArgsBuilder;
import com.zaltalia.base.CachedFragment;
import com.zaltalia.content.courses.CoursesRepository;
import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.data.api.ApiError;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.ErrorType;
import com.zaltalia.location.LocationProvider;
import com.zaltalia.main.injection.TermsAgreementHandler;
import com.zaltalia.main.injection.TermsDialogFragment;
import com.zaltalia.models.Course;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CheckInFragment extends CachedFragment implements
    CourseListFragment.CourseListListener, CourseSelectionListener, TermsAgreementHandler.Listener {
    @Inject CoursesRepository checkInApi;
    @Inject LocationProvider dataLoader;
    @Inject LocalizedStrings userProfile;
    @Inject TermsAgreementHandler termsManager;

    /**
     * Set in onAttach by casting the host. It receives a course only after that course's dialog is
     * confirmed.
     */
    private CourseActionListener hostActivity;

    /**
     * Created anew in each onCreateView; onViewCreated and onAccepted assume it exists.
     */
    private CheckInViewController view;
    private Observable<String> courseIdObservable;

    /**
     * Moves every emission onto the Android main thread so subscribers can touch views. It is a
     * raw type so that transformer() can hand it out for any element type.
     */
    final ObservableTransformer schedulerTransformer =
            upstream -> upstream.observeOn(AndroidSchedulers.mainThread());

    /**
     * Fires once per dialog confirmation; courseActions turns each firing into the most recently
     * selected course.
     */
    PublishSubject<Object> dialogDismissed = PublishSubject.create();
    /**
     * Emits each course picked in the child list. It drives both the immediate dialog and the
     * later host callback.
     */
    PublishSubject<Course> courseSubject = PublishSubject.create();

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The slug is stored through ArgsBuilder and read back with getVenueSlug in onViewCreated,
     * where it becomes the key of every load.
     */
    public static CheckInFragment newInstance(String venueSlug) {
        ArgsBuilder arguments = ArgsBuilder.newBuilder();
        arguments.setVenueSlug(venueSlug);

        CheckInFragment f = new CheckInFragment();
        arguments.injectInto(f);

        return f;
    }

    /**
     * Called after the terms dialog opened for a 451 result is accepted. It signals the view's
     * retry subject so the load can run again.
     */
    @Override public void onAccepted() {
        view.getRetrySubject().onNext(new Object());
    }

    /**
     * The unchecked cast works for any T because observeOn passes elements through unchanged.
     */
    public <T> ObservableTransformer<T, T> transformer() {
        //noinspection unchecked
        return schedulerTransformer;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement CourseActionListener.
        hostActivity = (CourseActionListener)activity;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = new CheckInViewController();
        return view.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Disposes every stream built in onViewCreated so none of them touches the destroyed view.
        // Using clear rather than dispose keeps the container usable when the view is created
        // again.
        disposables.clear();
        super.onDestroyView();
    }

    @Override public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Sets up the pager with this fragment and the localized strings before any stream below
        // can update the view.
        this.view.setupPager(this, userProfile);

        // A single-item stream of the venue slug, which triggers the initial load on subscription.
        courseIdObservable = Observable.just(ArgsBuilder.getVenueSlug(this));

        // For the slug, every emission of the view's retry stream is mapped back to that slug, so
        // a retry reloads the same venue. Example: slug "x" followed by two retries yields "x" and
        // then "x" again.
        Observable<String> retry = courseIdObservable.flatMap(
                new Function<String, Observable<Object>>() {
                    @Override
                    public Observable<Object> apply(String courseIdentifier) throws Exception {
                        return view.getRetryObservable();
                    }
                },
                new BiFunction<String, Object, String>() {
                    @Override
                    public String apply(String courseIdentifier, Object retry) throws Exception {
                        return courseIdentifier;
                    }
                }
        );

        // The initial load plus all retries. Each item starts one load, switches the loading flag
        // on and dismisses the snackbar.
        Observable<String> dataLoads = Observable.merge(courseIdObservable, retry);
        // flatMapSingle lets loads run side by side, so a retry does not cancel an earlier load.
        // Because of share, the result branches below all use one upstream: each trigger causes
        // one location read and one API call, not one per branch.
        Observable<ApiResult<CheckInCoursesModel>> loadResults = dataLoads.flatMapSingle(
            new Function<String, SingleSource<ApiResult<CheckInCoursesModel>>>() {
                @Override
                public SingleSource<ApiResult<CheckInCoursesModel>> apply(
                        final String courseId) throws Exception {
                    // Reads the current location first, then calls loadCheckIn with the slug and
                    // that location.
                    return dataLoader.currentLocation().flatMap(
                        new Function<b_2, SingleSource<ApiResult<CheckInCoursesModel>>>() {
                            @Override
                            public SingleSource<ApiResult<CheckInCoursesModel>> apply(
                                    b_2 pos) throws Exception {
                                return checkInApi.loadCheckIn(courseId, pos);
                            }
                        });
                }
            }).share();

        // Unwrapped models from successful results; each one is passed to view.updateCourses.
        final Observable<CheckInCoursesModel> successes = loadResults
            .filter(new Predicate<ApiResult<CheckInCoursesModel>>() {
                @Override public boolean test(ApiResult<CheckInCoursesModel> result) {
                    return result.successful();
                }
            })
            .map(new Function<ApiResult<CheckInCoursesModel>, CheckInCoursesModel>() {
                @Override public CheckInCoursesModel apply(ApiResult<CheckInCoursesModel> result) {
                    return result.result();
                }
            })
            .share();

        // Every unsuccessful result. The filters below split these by error type and by code.
        final Observable<ApiResult<CheckInCoursesModel>> failures = loadResults
            .filter(new Predicate<ApiResult<CheckInCoursesModel>>() {
                @Override public boolean test(ApiResult<CheckInCoursesModel> result) {
                    return !result.successful();
                }
            })
            .share();

        // Network-type failures become bare signals that show the retry prompt.
        Observable<Object> networkErrors = failures
            .filter(new Predicate<ApiResult<CheckInCoursesModel>>() {
                @Override public boolean test(ApiResult<CheckInCoursesModel> result) {
                    return result.error().type() == ErrorType.NETWORK;
                }
            })
            .map(new Function<ApiResult<CheckInCoursesModel>, Object>() {
                @Override public Object apply(ApiResult<CheckInCoursesModel> result) {
                    return new Object();
                }
            });

        // Server-type failures, kept as their ApiError so the message filter can inspect the code.
        Observable<ApiError> authErrors = failures
            .filter(new Predicate<ApiResult<CheckInCoursesModel>>() {
                @Override public boolean test(ApiResult<CheckInCoursesModel> result) {
                    return result.error().type() == ErrorType.SERVER;
                }
            })
            .map(new Function<ApiResult<CheckInCoursesModel>, ApiError>() {
                @Override public ApiError apply(ApiResult<CheckInCoursesModel> result) {
                    return result.error();
                }
            });

        // The loading flag is true on each trigger and false on each result, whether success or
        // failure. Example: an initial load plus a retry sent before it returns gives true, true,
        // then one false per result.
        Observable<Boolean> networkState = Observable.merge(
            dataLoads.map(new Function<String, Boolean>() {
                @Override public Boolean apply(String o) { return true; }}),
            loadResults.map(new Function<ApiResult<CheckInCoursesModel>, Boolean>() {
                @Override public Boolean apply(ApiResult<CheckInCoursesModel> result) {
                    return false;
                }
            })
        );

        // Server errors with any code other than 451 show their message. Failures with code 451
        // are handled by countryRetries instead.
        Observable<String> messages = authErrors
            .filter(new Predicate<ApiError>() {
                @Override public boolean test(ApiError error) {
                    return error.code() != 451;
                }
            })
            .map(new Function<ApiError, String>() {
                @Override
                public String apply(ApiError apiError) {
                    return apiError.message();
                }
            });

        // Any failure with code 451, whatever its error type, opens the terms dialog with the
        // country code taken from the result.
        Observable<String> countryRetries = failures
            .filter(new Predicate<ApiResult<CheckInCoursesModel>>() {
                @Override
                public boolean test(ApiResult<CheckInCoursesModel> result)
                {
                    return result.error().code() == 451;
                }
            })
            .map(new Function<ApiResult<CheckInCoursesModel>, String>() {
                @Override
                public String apply(ApiResult<CheckInCoursesModel> result)
                {
                    return result.result().getCountryCode();
                }
            });

        // Each trigger clears a visible snackbar before its result arrives.
        Observable<Object> listReries = dataLoads.map(
            new Function<String, Object>() {
                @Override
                public Object apply(String courseIdentifier) throws Exception {
                    return new Object();
                }
            });

        // switchMap pairs only the latest selected course with later confirmations, and picking
        // another course drops the earlier pairing. Example: select A, select B, confirm once, and
        // B is emitted. A further confirm emits B again.
        Observable<Course> courseActions = courseSubject.switchMap(
            new Function<Course, Observable<Course>>() {
                @Override
                public Observable<Course> apply(final Course course)
                        throws Exception {
                    return dialogDismissed.map(dismissed -> course);
                }
            });

        disposables.add(messages.compose(this.<String>transformer())
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(String message) {
                    view.showMessage(message);
                }
            })
        );

        disposables.add(networkErrors.compose(this.<Object>transformer())
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object object) {
                    view.showNetworkRetry();
                }
            })
        );

        disposables.add(listReries.compose(this.<Object>transformer())
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    view.dismissSnackbar();
                }
            })
        );

        disposables.add(successes.compose(this.<CheckInCoursesModel>transformer())
            .subscribe(new Consumer<CheckInCoursesModel>() {
                @Override
                public void accept(CheckInCoursesModel model)
                {
                    view.updateCourses(model);
                }
            })
        );

        // Each selection opens the dialog at once. courseActions subscribes to the same subject
        // separately, to deliver the course after confirmation.
        disposables.add(courseSubject.compose(this.<Course>transformer())
            .subscribe(new Consumer<Course>() {
                @Override public void accept(Course course)
                {
                    showCourseDialog(course);
                }
            })
        );

        disposables.add(courseActions.compose(this.<Course>transformer())
            .subscribe(new Consumer<Course>() {
                @Override public void accept(Course course)
                {
                    hostActivity.onCourseAction(course);
                }
            })
        );

        disposables.add(networkState.compose(this.<Boolean>transformer())
            .subscribe(new Consumer<Boolean>() {
                @Override public void accept(final Boolean status)
                {
                    view.setLoading(status);
                }
            })
        );

        disposables.add(countryRetries.compose(this.<String>transformer())
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(String country)
                {
                    // The listener is registered just before the dialog is shown, so that
                    // onAccepted or onFailed reaches this fragment.
                    termsManager.setListener(CheckInFragment.this);
                    TermsDialogFragment.FACTORY.newInstance(country)
                            .show(getChildFragmentManager(), "termsAndConditionDialog");
                }
            })
        );
    }

    /**
     * Declining the terms finishes the whole host activity. The null check skips this when the
     * fragment is already detached.
     */
    @Override public void onFailed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Each confirm from the dialog feeds dialogDismissed, and courseActions turns that into the
     * currently selected course.
     */
    private void showCourseDialog(Course course) {
        CourseCheckInDialog dialog = CourseCheckInDialog.newInstance(course);

        dialog.getConfirmObservable().subscribe(new Consumer<Object>() {
            @Override public void accept(Object o) {
                dialogDismissed.onNext(new Object());
            }
        });
        dialog.show(getChildFragmentManager(), "dialog");
    }

    /**
     * Reached when the child list's not-listed row is clicked, through its refresh stream. It
     * switches the pager to the training tab.
     */
    @Override
    public void onListReady() {
        view.selectTrainingTab();
    }

    /**
     * Called by the child list for each course click.
     */
    @Override
    public void onCourseSelected(Course course) {
        courseSubject.onNext(course);
    }
}
