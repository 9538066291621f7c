/*
 * Backs the course detail screen: it holds the CourseDetail given through setCourseDetail and
 * pushes CourseViewState values to the view from getView, skipping the update when that is null
 * and filling only the fields an action concerns. showCourseInfo sends the course and venue names,
 * addToCalendar a calendar insert intent, and shareVenue the share text. showCourseInfo falls back
 * to empty names, and shareVenue does nothing, until a course is set. getRsvpState maps a course's
 * booking status to an RSVP state, which getRsvpButtonText turns, together with the booking
 * method, into a string resource id.
 */
package com.zaltalia.courseDetail;

import android.content.Intent;
import android.provider.CalendarContract;

import com.zaltalia.R;
import com.zaltalia.base.BasePresenter;
import com.zaltalia.booking.BookingActionFactory;
import com.zaltalia.booking.BookingMethod;
import com.zaltalia.booking.BookingStatus;
import com.zaltalia.booking.CourseType;
import com.zaltalia.booking.CourseTypeResolver;
import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.di.BaseUrlProvider2;
import com.zaltalia.models.CourseDetail;
import com.zaltalia.models.VenueAbs;
import com.zaltalia.models.VenueLocation;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public final class CoursePresenter extends BasePresenter<CourseView> {

  /**
   * Null until setCourseDetail runs; each method that reads it checks for null first.
   */
  private CourseDetail course;
  /**
   * Both are used only by shareVenue, for the share template and the venue link.
   */
  private final LocalizedStrings resourceProvider;
  private final BaseUrlProvider2 webUrlProvider;

  @Inject
  public CoursePresenter(LocalizedStrings resourceProvider, BaseUrlProvider2 webUrlProvider) {
    super();

    // Each check throws at once, naming the parameter, if a dependency is null.
    Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");
    Intrinsics.checkParameterIsNotNull(webUrlProvider, "webUrlProvider");
    this.resourceProvider = resourceProvider;
    this.webUrlProvider = webUrlProvider;
  }

  /**
   * NONE and CANCELLED offer a booking action, where instantBook true beats the booking method and
   * null counts as false; other states map straight to a label. Example: NONE, PHONE and null
   * instantBook give event_rsvp_phone, and CONFIRMED with TEAM_SPORT gives
   * event_rsvp_booked_teamsport_cancel.
   */
  public final int getRsvpButtonText(CourseActivity.RsvpStatus rsvpState, BookingMethod type,
      Boolean instantBook) {
    Intrinsics.checkParameterIsNotNull(rsvpState, "rsvpState");
    Intrinsics.checkParameterIsNotNull(type, "type");
    int stringRes;
    switch (rsvpState) {
      case NONE:
      case CANCELLED:
        if (instantBook != null && instantBook.booleanValue()) {
          stringRes = R.string.instant_book;
        } else if (type == BookingMethod.TEAM_SPORT) {
          stringRes = R.string.event_rsvp_teamsport_signup;
        } else if (type == BookingMethod.CONFIRMATION_REQUIRED) {
          stringRes = R.string.event_rsvp_signup;
        } else if (type == BookingMethod.PHONE) {
          stringRes = R.string.event_rsvp_phone;
        } else {
          stringRes = R.string.event_rsvp_schedule;
        }
        break;
      case REQUESTED:
        stringRes = R.string.event_rsvp_cancel_request;
        break;
      case CONFIRMED:
        // Only a confirmed booking's label depends on the method; methods other than the two named
        // get the scheduled-remove label.
        switch (type) {
          case CONFIRMATION_REQUIRED:
            stringRes = R.string.event_rsvp_booked_cancel;
            break;
          case TEAM_SPORT:
            stringRes = R.string.event_rsvp_booked_teamsport_cancel;
            break;
          default:
            stringRes = R.string.event_rsvp_scheduled_remove;
            break;
        }
        break;
      case DECLINED:
        stringRes = R.string.event_rsvp_declined;
        break;
      case CHECKED_IN:
        stringRes = R.string.event_rsvp_checkedin;
        break;
      case NO_SHOW:
        stringRes = R.string.event_rsvp_noshow;
        break;
      case TOO_LATE_TO_RSVP:
        stringRes = R.string.event_rsvp_ended;
        break;
      case FULL:
        stringRes = R.string.event_rsvp_full;
        break;
      case FOR_ACCOUNT_NOT_ALLOWED:
        stringRes = R.string.event_rsvp_not_allowed;
        break;
      case LOGGED_OUT:
        stringRes = R.string.event_rsvp_logged_out;
        break;
      // Any RsvpStatus without a case here throws instead of returning a resource id.
      default:
        throw new NoWhenBranchMatchedException();
    }
    return stringRes;
  }

  /**
   * Only stores the course; the view changes when a show, calendar or share method runs next.
   */
  public final void setCourseDetail(CourseDetail courseDetail) {
    Intrinsics.checkParameterIsNotNull(courseDetail, "courseDetail");
    course = courseDetail;
  }

  public final void onViewDestroyed() {
  }

  public final void showCourseInfo() {
    CourseView view = getView();
    if (view != null) {
      String courseName;
      // A missing course, title, venue or venue name becomes an empty string, so both names reach
      // the view non-null.
      if (course == null || (courseName = course.title()) == null) {
        courseName = "";
      }

      String venueName = "";
      if (course != null) {
        VenueAbs venue = course.venue();
        if (venue != null) {
          String name = venue.name();
          if (name != null) {
            venueName = name;
          }
        }
      }

      view.setViewState(new CourseViewState(null, courseName, venueName, null));
    }
  }

  /**
   * Without a course the intent carries only the events URI, busy availability and a minutes extra
   * of 60; with one it also gets times, title and location. The view gets the intent either way.
   */
  public final void addToCalendar() {
    final Intent intent = new Intent("android.intent.action.INSERT");
    intent.setData(CalendarContract.Events.CONTENT_URI);
    intent.putExtra("availability", CalendarContract.Events.AVAILABILITY_BUSY);
    intent.putExtra("minutes", 60);

    CourseDetail course = this.course;
    if (course != null) {
      // Free trainings get a begin time but no end time; other courses pass their stored start and
      // end, each only when non-null.
      if (CourseTypeResolver.resolve(course) == CourseType.FREE_TRAINING) {
        Date startTime = course.getStartTimeDate();
        if (startTime != null) {
          // Free trainings keep the current time of day on the course's date.
          Calendar startDateCalendar = Calendar.getInstance();
          Intrinsics.checkExpressionValueIsNotNull(startDateCalendar, "startDateCalendar");
          startDateCalendar.setTimeInMillis(startTime.getTime());
          Calendar currentCalendar = Calendar.getInstance();
          Intrinsics.checkExpressionValueIsNotNull(currentCalendar, "currentCalendar");
          currentCalendar.setTimeInMillis(System.currentTimeMillis());
          // Worked example: a course starting on day D, opened at 18:05, begins on day D at 18:05,
          // in the device's default time zone.
          currentCalendar.set(Calendar.DAY_OF_MONTH, startDateCalendar.get(Calendar.DAY_OF_MONTH));
          currentCalendar.set(Calendar.MONTH, startDateCalendar.get(Calendar.MONTH));
          currentCalendar.set(Calendar.YEAR, startDateCalendar.get(Calendar.YEAR));
          intent.putExtra("beginTime", currentCalendar.getTimeInMillis());
        }
      } else {
        Date startTime = course.getStartTimeDate();
        if (startTime != null) {
          intent.putExtra("beginTime", startTime.getTime());
        }
        Date endTime = course.getEndTimeDate();
        if (endTime != null) {
          intent.putExtra("endTime", endTime.getTime());
        }
      }

      // The location joins venue name, street, zip code and city name with single spaces.
      intent.putExtra("title", course.title());
      VenueAbs venue = course.venue();
      VenueLocation location = venue.location();
      intent.putExtra(
          "eventLocation",
          venue.name() + " " + location.street() + " " + location.zipCode() + " " + location.city()
              .name());
    }

    CourseView view = getView();
    if (view != null) {
      view.setViewState(new CourseViewState(intent, null, null, null));
    }
  }

  /**
   * Hands the view the share text for the class's venue: name, "street, zip, city" and the venue's
   * web page, in venue_share_text's order. Nothing happens before a course is set.
   */
  public final void shareVenue() {
    CourseView view = getView();
    if (view != null && course != null) {
      VenueAbs venue = course.venue();
      VenueLocation location = venue.location();
      // Street S, zip Z and city C give "S, Z, C".
      String address = location.street() + ", " + location.zipCode() + ", " + location.city().name();
      String text = String.format(resourceProvider.getLocalizedString(R.string.venue_share_text),
          venue.name(), address, webUrlProvider.urlWithSuffix("venues/" + venue.id()));
      view.setViewState(new CourseViewState(null, null, null, text));
    }
  }

  /**
   * Checks run in this order and the first match wins: REQUESTED and CONFIRMED come before the
   * can-book check, which comes before DECLINED, NO_SHOW, CHECKED_IN and TOO_LATE_TO_RSVP. Zero
   * free spots then gives FULL, either cancelled status gives CANCELLED, and anything else gives
   * NONE. Example: a declined booking on a course the user can no longer book gives
   * FOR_ACCOUNT_NOT_ALLOWED, not DECLINED.
   */
  public final CourseActivity.RsvpStatus getRsvpState(CourseDetail course) {
    Intrinsics.checkParameterIsNotNull(course, "course");

    BookingStatus bookingStatus = BookingActionFactory.getBookingStatus(course);
    return bookingStatus == BookingStatus.REQUESTED ? CourseActivity.RsvpStatus.REQUESTED
        : bookingStatus == BookingStatus.CONFIRMED ? CourseActivity.RsvpStatus.CONFIRMED
            : !course.userCanBook() ? CourseActivity.RsvpStatus.FOR_ACCOUNT_NOT_ALLOWED
                : bookingStatus == BookingStatus.DECLINED ? CourseActivity.RsvpStatus.DECLINED
                    : bookingStatus == BookingStatus.NOSHOW ? CourseActivity.RsvpStatus.NO_SHOW
                        : bookingStatus == BookingStatus.CHECKEDIN
                            ? CourseActivity.RsvpStatus.CHECKED_IN
                            : bookingStatus == BookingStatus.LATE
                                ? CourseActivity.RsvpStatus.TOO_LATE_TO_RSVP
                                : course.freeSpots() == 0 ? CourseActivity.RsvpStatus.FULL
                                    : bookingStatus == BookingStatus.CANCELLED
                                        || bookingStatus == BookingStatus.CANCELLEDCS
                                        ? CourseActivity.RsvpStatus.CANCELLED
                                        : CourseActivity.RsvpStatus.NONE;
  }
}
