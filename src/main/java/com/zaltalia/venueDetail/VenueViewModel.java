/*
 * Keeps the course-list UI state for the venue screen. postEvent pushes CourseStates events into a
 * subject, and buildState turns loading and loaded events into a running VenueUiState with scan.
 * The constructor's subscription posts each state into LiveData until onCleared disposes it.
 */
package com.zaltalia.venueDetail;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.Disposable;

public class VenueViewModel extends ViewModel
{
	/**
	 * Only LoadingCoursesState and CoursesLoadedState items reach the state; ofType filters out
	 * other event types.
	 */
	private PublishSubject<CourseStates> events = PublishSubject.create();
	private MutableLiveData<VenueUiState> liveState = new MutableLiveData<>();
	private Disposable subscription;

	public VenueViewModel()
	{
		// scan emits its seed on subscription, so the LiveData receives a not-loading state right
		// away; postValue hands each value to the main thread.
		subscription = buildState().subscribe(c -> liveState.postValue(c));
	}

	/**
	 * Each event is first rebuilt as its Alt counterpart, then folded into the previous state.
	 * Example: loading true, then loaded, then loading false gives loading with no response, then
	 * loading with the response, then the response without loading.
	 */
	private Flowable<VenueUiState> buildState()
	{
		return Observable.merge(
				events.ofType(CourseStates.LoadingCoursesState.class)
						.map(v -> {
							ImmutableCourseStatesAlt.LoadingCoursesAlt.LoadingCoursesAltBuilder b =
									ImmutableCourseStatesAlt.LoadingCoursesAlt.builder();
							b.setLoading(v.loading());
							return b.build();
						}),


				events.ofType(CourseStates.CoursesLoadedState.class)
						.map(v -> {
							ImmutableCourseStatesAlt.CoursesLoadedAlt.CoursesLoadedAltBuilder c =
									ImmutableCourseStatesAlt.CoursesLoadedAlt.builder();
							c.setCoursesOpt(v.coursesOpt());
							return c.build();
						})
		).scan(VenueUiModel.builder().setCoursesLoading(false).build(),
				(BiFunction<VenueUiState, CourseStatesAlt, VenueUiState>) (s, v) -> {
			if (v instanceof CourseStatesAlt.LoadingCoursesStateAlt)
			{
				boolean isLoading = ((CourseStatesAlt.LoadingCoursesStateAlt) v).loading();
				VenueUiModel model = VenueUiModel.copyOf(s).withCoursesLoading(isLoading);
				// A new load clears the previous response, so a state with loading true never
				// carries a stale response.
				if (isLoading)
				{
					model = model.withCourseResponse(null);
				}

				return model;
			}
			else if (v instanceof CourseStatesAlt.CoursesLoadedStateAlt)
			{
				return VenueUiModel.copyOf(s)
						.withCourseResponse(((CourseStatesAlt.CoursesLoadedStateAlt) v).coursesOpt()
								.c());
			}

			return s;
		}).toFlowable(BackpressureStrategy.LATEST);
	}

	@Override protected void onCleared()
	{
		super.onCleared();
		// Stops posting to LiveData once the view model is cleared.
		subscription.dispose();
	}

	public void postEvent(CourseStates event)
	{
		timber.log.Timber.d("postUIEvent %s", event);
		events.onNext(event);
	}

	public LiveData<VenueUiState> getLiveState()
	{
		return liveState;
	}
}
