/*
 * Tracking parameter carrying one booking id; two instances are equal, and hash alike, exactly
 * when their booking ids are equal.
 */
package com.zaltalia.checkIn;

import com.zaltalia.events.TrackingParameter;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInTrackingParameter implements TrackingParameter {
    private final String bookingId;

    public CheckInTrackingParameter(String bookingId) {
        // A null booking id makes Intrinsics throw here, so every instance this constructor builds
        // holds a non-null id.
        Intrinsics.checkParameterIsNotNull(bookingId, "bookingId");
        this.bookingId = bookingId;
    }

    public final String getBookingId() {
        return this.bookingId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CheckInTrackingParameter) {
                CheckInTrackingParameter checkInTrackingParameter = (CheckInTrackingParameter) obj;
                // Comparison is by string content through Intrinsics.areEqual, so two instances
                // built from equal id strings are equal even when the strings are different
                // objects.
                if (Intrinsics.areEqual((Object) this.bookingId, (Object) checkInTrackingParameter.bookingId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.bookingId;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "CheckInTrackingParameter(bookingId=" + this.bookingId + ")";
    }
}
