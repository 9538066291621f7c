/*
 * Maps each page and event type pair to at most one TrackingAction. Handlers fill it through
 * register, which logs and skips null arguments and duplicate keys and returns the repository so
 * calls can be chained. findAction later builds the same key from an event and returns the stored
 * action, or null.
 */
package com.zaltalia.events;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TrackingActionRepository {

    private final HashMap<TrackingEventKey, TrackingAction> actions = new HashMap<>(50);

    private final void putAction(TrackingEventKey eventKey, TrackingAction trackingAction) {
        // The first action registered for a key wins; later ones are only logged.
        if (actions.containsKey(eventKey)) {
            timber.log.Timber.e("TrackingAction already define for Event: " + eventKey.toString());
            return;
        }
        this.actions.put(eventKey, trackingAction);
    }

    @Inject
    public TrackingActionRepository() {
    }

    public final TrackingAction findAction(TrackingEvent trackingEvent) {
        // The event's parameter is not part of the key, so events that differ only in parameter
        // share one action.
        TrackingEventKey key = new TrackingEventKey(trackingEvent.getPageType(), trackingEvent.getEventType());
        return this.actions.get(key);
    }

    public final TrackingActionRepository register(PageType trackingPageType, EventType trackingEventType, TrackingAction trackingAction) {
        if (trackingEventType == null) {
            timber.log.Timber.e("eventType cannot be null");
            return this;
        }
        if (trackingAction == null) {
            timber.log.Timber.e("No TrackingAction was provided!");
            return this;
        }
        if (trackingPageType == null) {
            timber.log.Timber.e("eventType cannot be null");
        } else {
            putAction(new TrackingEventKey(trackingPageType, trackingEventType), trackingAction);
        }
        return this;
    }

    static {
        new TrackingActionRepository.Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
