/*
 * Mutable check-in record filled by Gson, with creation and expiry times, venue, member, sport and
 * an optional event. isRecentCheckin uses the current clock to decide whether the check-in is
 * still unexpired and close enough to its event. compareTo orders check-ins first by that flag,
 * then by event start, or by creation time when there is no event.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

public class CheckIn implements Comparable<CheckIn> {

    int id;

    @SerializedName("created_at") Date checkinTime;
    @SerializedName("expires_at") Date checkinExpiryTime;

    CourseVenue venue;
    MemberOld member;
    @SerializedName("activity") Sport sport;

    @SerializedName("course") Event event;

    public Date getCheckinTime() {
        return checkinTime;
    }

    public Event getEvent() {
        return event;
    }

    public int getId() {
        return id;
    }

    public MemberOld getMember() {
        return member;
    }

    public Sport getSport() {
        return sport;
    }

    public CourseVenue getVenue() {
        return venue;
    }

    public boolean isRecentCheckin() {

        Calendar calendar = Calendar.getInstance();

        Date now = calendar.getTime();

        // Throws a NullPointerException if checkinExpiryTime was never set.
        boolean isBeforeExpiryTime = this.checkinExpiryTime.after(now);

        boolean isAfterStartTime = false;

        if (event != null) {

            // true once "now" is no earlier than 30 minutes before the event starts
            calendar.setTime(event.getStartsAt());
            calendar.add(Calendar.MINUTE, -30);

            isAfterStartTime = !now.before(calendar.getTime());
        }

        // Example: with the event at 18:00 and expiry still ahead, 17:40 passes the 17:30
        // threshold and gives true, while 17:20 gives false; with no event only the expiry counts.
        return isBeforeExpiryTime && (event == null || event != null && isAfterStartTime);
    }

    /**
     * Each side's sort time is its event start when an event is present, else its own checkinTime.
     */
    @Override
    public int compareTo(CheckIn o) {

        Date checkinTime = this.checkinTime;

        if (this.event != null) {

            checkinTime = this.event.getStartsAt();
        }

        Date ourCheckinTime = o.checkinTime;

        if (o.event != null) {

            ourCheckinTime = o.event.getStartsAt();
        }

        // Recent check-ins sort after non-recent ones; since this reads the clock, the order can
        // change between calls.
        if (this.isRecentCheckin() && !o.isRecentCheckin()) return  1;
        if (!this.isRecentCheckin() && o.isRecentCheckin()) return -1;

        if (checkinTime.after(ourCheckinTime))
            return  1;
        else if (checkinTime.before(ourCheckinTime))
            return -1;
        else
            return  0;
    }
}
