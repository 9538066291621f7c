/*
 * Lookup key pairing a page type with an event type, used in TrackingActionRepository's map.
 * equals and hashCode use both fields and accept nulls, so two keys built from the same pair find
 * the same action.
 */
package com.zaltalia.events;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingEventKey {
    private final PageType pageType;

    private final EventType eventType;

    public TrackingEventKey(PageType trackingPageType, EventType trackingEventType) {
        this.pageType = trackingPageType;
        this.eventType = trackingEventType;
    }

    // Bits of mask mark the arguments that fall back to null.
    public TrackingEventKey(PageType trackingPageType, EventType trackingEventType, int mask, DefaultConstructorMarker marker) {
        // Mask 2 keeps the page type and nulls the event type; mask 3, which the no-argument
        // constructor passes, nulls both.
        this((mask & 1) != 0 ? null : trackingPageType,
                (mask & 2) != 0 ? null : trackingEventType);
    }

    public TrackingEventKey() {
        this((PageType) null, (EventType) null, 3, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object other) {
        // Equal when it is the same object or when both fields match, nulls included.
        if (this != other) {
            if (other instanceof TrackingEventKey) {
                TrackingEventKey key = (TrackingEventKey) other;
                if (Intrinsics.areEqual(this.pageType, key.pageType) && Intrinsics.areEqual(this.eventType, key.eventType)) {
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
        PageType pageType = this.pageType;
        int pageTypeHash;
        if (pageType == null) {
            pageTypeHash = 0;
        }

        else  pageTypeHash = pageType.hashCode();

        // The hash is page*31 + event, with 0 for null; for example, hashes 4 and 7 give 131.
        int result = pageTypeHash * 31;
        EventType eventType = this.eventType;

        return result + (eventType != null ? eventType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TrackingEventKey(trackingPageType=" + this.pageType + ", trackingEventType=" + this.eventType + ")";
    }
}
