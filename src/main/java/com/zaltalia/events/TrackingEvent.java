/*
 * Immutable value holding one tracked occurrence: its page type, its event type and an optional
 * parameter. TrackerImpl builds one per track call and queues it, and handlers read the two types
 * to find an action. Equality and hashing cover all three fields.
 */
package com.zaltalia.events;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingEvent {
    private final EventType eventType;
    private final PageType pageType;

    public final EventType getEventType() {
        return this.eventType;
    }

    public final PageType getPageType() {
        return pageType;
    }

    private final TrackingParameter parameter;

    public final TrackingParameter getParameter() {
        return this.parameter;
    }

    /**
     * Takes page type before event type, the reverse of the order Tracker.track uses.
     */
    public TrackingEvent(PageType pageType, EventType eventType, TrackingParameter parameter) {
        this.pageType = pageType;
        this.eventType = eventType;
        this.parameter = parameter;
    }

    // Bits of mask mark the arguments that fall back to null.
    public TrackingEvent(PageType pageType, EventType eventType, TrackingParameter parameter, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 sets bits 1 and 4, so pageType and parameter become null and only
        // eventType is kept.
        this((mask & 1) != 0 ? null : pageType,
                (mask & 2) != 0 ? null : eventType,
                (mask & 4) != 0 ? null : parameter);
    }

    public TrackingEvent() {
        // Mask 7 sets all three bits, so every field is null.
        this((PageType) null, (EventType) null, (TrackingParameter) null, 7, (DefaultConstructorMarker) null);
    }


    @Override
    public boolean equals(Object other) {
        // Intrinsics.areEqual treats two nulls as equal, so events whose null fields line up
        // compare equal.
        if (this != other) {
            if (other instanceof TrackingEvent) {
                TrackingEvent event = (TrackingEvent) other;
                if (Intrinsics.areEqual(this.pageType, event.pageType) && Intrinsics.areEqual(this.eventType, event.eventType) && Intrinsics.areEqual(this.parameter, event.parameter)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int parameterHash;

        PageType pageType = this.pageType;
        int result;
        if (pageType != null) {
            result = pageType.hashCode();
        } else {
            result = 0;
        }

        // Combines the fields as (page*31 + event)*31 + parameter, with 0 for null; for example, a
        // page hash of 2, an event hash of 3 and a null parameter give (62 + 3)*31 = 2015.
        result *= 31;
        EventType eventType = this.eventType;

        int eventTypeHash;
        if (eventType != null) {
            eventTypeHash = eventType.hashCode();
        } else {
            eventTypeHash = 0;
        }

        result = (result + eventTypeHash) * 31;
        TrackingParameter parameter = this.parameter;
        if (parameter != null) {
            parameterHash = parameter.hashCode();
        } else {
            parameterHash = 0;
        }

        return result + parameterHash;
    }


    @Override
    public String toString() {
        return "TrackingEvent(pageType=" + this.pageType + ", eventType=" + this.eventType + ", parameter=" + this.parameter + ")";
    }
}
