/*
 * Binds page and event type pairs to analytics events. The base handler receives the repository,
 * and registerActions registers one handler per pair. Each handler turns its event into a
 * trackEvent call on the shared GoogleAnalyticsTracker. Fixed pairs send a constant category,
 * action and label with the page title from TrackingPageTitles, while the main action takes all
 * four values from its payload.
 */
package com.zaltalia.tracking;

import com.zaltalia.checkIn.CheckInTrackingParameter;
import com.zaltalia.events.BaseTrackingHandler;
import com.zaltalia.events.EventHandler;
import com.zaltalia.events.EventType;
import com.zaltalia.events.PageType;
import com.zaltalia.events.SimpleTrackingAction;
import com.zaltalia.events.TrackingActionRepository;
import com.zaltalia.main.MainTrackingParameter;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Singleton
public final class TrackingActionRegistrar extends BaseTrackingHandler {
    private final GoogleAnalyticsTracker tracker;
    @Inject
    public TrackingActionRegistrar(@NotNull TrackingActionRepository trackingActionRepository, @NotNull GoogleAnalyticsTracker gaTracker) {
        super(trackingActionRepository);
        tracker = gaTracker;
    }

    @Override
    public void registerActions(@NotNull TrackingActionRepository trackingActionRepository) {
        trackingActionRepository.register(PageType.CHECK_IN, EventType.CHECK_IN, (new EventHandler<CheckInTrackingParameter>() {
            @Override
            public void handlePayload(CheckInTrackingParameter trackingParameter) {
                // The booking ID is sent as the label, so each check-in hit names its booking.
                tracker.trackEvent("Check-In", "Check In", trackingParameter.getBookingId(), TrackingPageTitles.INSTANCE.getPageTitle(PageType.CHECK_IN));
            }
        }));
    trackingActionRepository.register(PageType.LOG_IN, EventType.LOG_IN, (new SimpleTrackingAction() {
        @Override
        public void execute() {
            // Login sends no label; the null makes trackEvent skip setLabel.
            tracker.trackEvent("Login", "Log In", null, TrackingPageTitles.INSTANCE.getPageTitle(PageType.LOG_IN));
        }
    }));
    trackingActionRepository.register(PageType.MAIN, EventType.MAIN_ACTION, (new EventHandler<MainTrackingParameter>() {
        @Override
        public void handlePayload(MainTrackingParameter trackingParameter) {
            // All four values come from the payload. A null screen name keeps the tracker's
            // previous name, and PageType.MAIN has no entry in TrackingPageTitles.
            tracker.trackEvent(trackingParameter.getCategory(), trackingParameter.getAction(), trackingParameter.getLabel(), trackingParameter.getScreenName());
        }
    }));
    // The three refresh handlers share category and action and differ only by label, because all
    // three pages map to the same title, "2.0 Home".
    trackingActionRepository.register(PageType.BOOKING_LIST, EventType.REFRESH, (new SimpleTrackingAction() {
        @Override
        public void execute() {
            tracker.trackEvent("Feed", "Refresh", "Check-In History", TrackingPageTitles.INSTANCE.getPageTitle(PageType.BOOKING_LIST));
        }
    }));
    trackingActionRepository.register(PageType.COURSE_LIST, EventType.REFRESH, (new SimpleTrackingAction() {
        @Override
        public void execute() {
            tracker.trackEvent("Feed", "Refresh", "Courses", TrackingPageTitles.INSTANCE.getPageTitle(PageType.COURSE_LIST));
        }
    }));
    trackingActionRepository.register(PageType.VENUES, EventType.REFRESH, (new SimpleTrackingAction() {
        @Override
        public void execute() {
            tracker.trackEvent("Feed", "Refresh", "Partners", TrackingPageTitles.INSTANCE.getPageTitle(PageType.VENUES));
        }
    }));
}
}
