/*
 * Shows the confirmation screen for one booked course passed in through the arguments, along with
 * live details of the current member. onViewCreated first fills the venue, time, access code and
 * course fields from the unwrapped BookedCourse. It then subscribes to the UserStore member stream
 * to load the member's picture, name and membership, and to open a check-in limit dialog. A
 * java.util.Timer, started from bindCourse and restarted in onResume, updates an elapsed-time
 * counter every second, and onPause cancels it.
 */
package com.zaltalia.checkIn;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.a.c.b_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaltalia.R;
import com.zaltalia.animation.AppUtils;
import com.zaltalia.animation.ArgsBuilder;
import com.zaltalia.base.CachedFragment;
import com.zaltalia.base.image.ImageRequest;
import com.zaltalia.booking.CourseType;
import com.zaltalia.booking.CourseTypeResolver;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.state.MembersResult;
import com.zaltalia.models.BookedCourse;
import com.zaltalia.models.Member;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import org.parceler.Parcels;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class ConfirmationFragment extends CachedFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView. Calling unbind in onDestroyView nulls all the
     * view fields.
     */
    private Unbinder unbinder;

    @BindView(R.id.confirm_venue_name) TextView mVenueName;
    @BindView(R.id.confirm_venue_district) TextView mVenueDistrict;

    @BindView(R.id.confirm_member_picture) ImageView mMemberPicture;
    @BindView(R.id.confirm_member_time) TextView mTimeDate;
    @BindView(R.id.confirm_member_timer) TextView mTimeCounter;
    @BindView(R.id.confirm_member_name) TextView mMemberName;
    @BindView(R.id.confirm_membership) TextView mMembership;

    @BindView(R.id.confirm_code_container) View mCodeContainer;
    @BindView(R.id.confirm_code) TextView mCode;

    @BindView(R.id.confirm_sport_name) TextView mSportName;

    @BindView(R.id.confirm_course_segment) LinearLayout mCourseSegment;
    @BindView(R.id.confirm_course_name) TextView mCourseName;
    @BindView(R.id.confirm_course_time) TextView mCourseTime;

    @BindView(R.id.confirm_share) View mShare;

    @Inject UserStore dataManager;

    /**
     * Non-null only while the counter is running. onPause cancels the timer and drops the
     * reference.
     */
    Timer timer;
    /**
     * Set in bindCourse and kept so that onResume can restart the counter from the same start
     * point.
     */
    Date courseUpdated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_confirmation, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        // Subscriptions are cleared before unbind so that no late emission writes to a nulled view
        // field.
        disposables.clear();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Moves emissions onto the main thread so subscribers can set view text.
     */
    final ObservableTransformer schedulerTransformer =
            upstream -> upstream.observeOn(AndroidSchedulers.mainThread());

    public <T> ObservableTransformer<T, T> transformer() {
        //noinspection unchecked
        return schedulerTransformer;
    }

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onPause() {
        super.onPause();
        // Timer threads keep running while the fragment is paused. Cancelling here stops the
        // off-screen updates, and setting the field to null records that no timer is running.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until bindCourse runs. On first display, bindCourse has already started a timer, so
        // this restart replaces it.
        if (courseUpdated != null) {
            startTimer(courseUpdated.getTime());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(
                R.string.confirmation_title);

        // Course fields are bound before any member stream subscribes, so course data shows even
        // if no member ever arrives.
        bindCourse(Parcels.unwrap(ArgsBuilder.getConfirmation(this)));

        // members is not shared, so imageUrls, members and atLimit each open their own
        // subscription to getUserStream.
        Observable<MembersResult> stateChanges = dataManager.getUserStream();
        // Only ValueLoaded states produce members.
        final Observable<Member> members = stateChanges.ofType(MembersResult.ValueLoaded.class)
            .map(loaded -> loaded.value())
            .filter(option -> option.b())
            .map(option -> option.a());

        stateChanges.ofType(MembersResult.Error.class)
            .map(error -> error.apiError())
            .filter(option -> option.b())
            .map(option -> option.a());

        // Members whose imageUrlOpt passes the same filter-and-unwrap step yield the URL to load
        // into mMemberPicture.
        final Observable<String> imageUrls = members.map(new Function<Member, b_2<String>>() {
            @Override public b_2<String> apply(Member member) {
                return member.imageUrlOpt();
            }
        })
            .filter(option -> option.b())
            .map(option -> option.a());

        // Emits for each member value whose membership has exactly one check-in left this month.
        // An emission shows the dialog unless it is already shown.
        final Observable<Member> atLimit = members.filter(new Predicate<Member>() {
            @Override public boolean test(Member member) {
                return member.membership().checkinsLeftInMonth() == 1;
            }
        });

        disposables.add(imageUrls.compose(this.<String>transformer()).subscribe(new Consumer<String>() {
            @Override public void accept(String url) {
                // Builds a new request for each emission, so every member update reloads the
                // picture.
                ImageRequest.BUILDER.create(url, mMemberPicture).submit();
            }
        }));

        disposables.add(members.compose(this.<Member>transformer()).subscribe(new Consumer<Member>() {
            @Override public void accept(Member member) {
                // The name is the first name, a space, then the last name.
                mMemberName.setText(member.firstName() + " " + member.lastName());
                mMembership.setText(getString(R.string.confirmation_membership,
                    member.membership().number(), member.membership().planName()));
            }
        }));

        disposables.add(atLimit.compose(this.<Member>transformer()).subscribe(new Consumer<Member>() {
            @Override public void accept(Member member) {
                if (getChildFragmentManager().findFragmentByTag("checkinLimitDialog") != null) {
                    return;
                }
                CheckInLimitDialog dialog = new CheckInLimitDialog();
                dialog.show(getChildFragmentManager(), "checkinLimitDialog");
            }
        }));
    }

    /**
     * The course is wrapped with Parceler so it can be stored in the arguments; onViewCreated
     * unwraps it again.
     */
    public static ConfirmationFragment newInstance(BookedCourse course) {
        ArgsBuilder builder = ArgsBuilder.newBuilder();
        builder.setConfirmation(Parcels.wrap(BookedCourse.class, course));

        ConfirmationFragment result = new ConfirmationFragment();
        builder.injectInto(result);
        return result;
    }

    private void bindCourse(BookedCourse course) {
        mVenueName.setText(course.venueName());
        mVenueDistrict.setText(course.districtName());
        // Long date plus short time, in the default locale.
        DateFormat format = DateFormat
                .getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT);
        mTimeDate.setText(format.format(course.updated()));

        courseUpdated = course.updated();
        startTimer(course.updated().getTime());

        // Free training hides the course segment. Any other type shows the course title and its
        // start time in short form.
        if (CourseTypeResolver.resolve(course) == CourseType.FREE_TRAINING) {
            mCourseSegment.setVisibility(View.GONE);
        } else {
            DateFormat timeFormat = SimpleDateFormat
                    .getTimeInstance(DateFormat.SHORT);
            mCourseSegment.setVisibility(View.VISIBLE);
            mCourseName.setText(course.title());
            mCourseTime.setText(timeFormat.format(course.getStartTimeDate()));
        }

        mCodeContainer.setVisibility(course.accessCode().b() ? View.VISIBLE : View.GONE);
        mCode.setText(course.accessCode().a(""));

        mSportName.setText(course.sport().name());

        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second format argument is passed as an empty string.
                AppUtils.shareText(getActivity(),
                        getString(R.string.confirmation_share_msg, course.venueName(), ""));
            }
        });
    }

    private void startTimer(final long updated) {
        // stop a timer that is still running before replacing it
        if (timer != null) {
            timer.cancel();
        }

        // The task runs at once and then every 1000 ms, on the timer's own thread rather than the
        // UI thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override public void run() {
                // The activity is checked on the timer thread because the fragment may already be
                // detached. UI work is posted to the main thread.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the main thread, because the fragment can be
                            // removed between posting and running.
                            if (!ConfirmationFragment.this.isAdded()) {
                                return;
                            }

                            long now = System.currentTimeMillis();
                            // Whole seconds since the update. Example: an update 125500 ms ago
                            // gives 125 seconds, which formatElapsedTime shows as 02:05.
                            long seconds = (now - updated) / 1000;

                            mTimeCounter.setText(getString(R.string.confirmation_timer,
                                    DateUtils.formatElapsedTime(seconds)));
                        }
                    });
                }
            }
        }, 0, 1000);
    }
}
