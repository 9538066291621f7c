/*
 * Base for course models read from JSON. It turns the separate date string and start/end time
 * strings into Date objects and caches each one the first time it is asked for.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

public abstract class CourseLimitedAbs {

    @SerializedName("id")
    public abstract int id();

    @SerializedName("bookingType")
    public abstract String bookingType();

    @SerializedName("serviceType")
    public abstract String courseType();

    @SerializedName("date")
    public abstract String date();

    @SerializedName("startTime")
    public abstract String startTime();

    @SerializedName("endTime")
    public abstract String endTime();

    @SerializedName("title")
    public abstract String title();

    @SerializedName("category")
    public abstract Sport sport();

    @SerializedName("external")
    public abstract Boolean external();


    /**
     * Filled lazily by getStartTimeDate and getEndTimeDate; once set, they are not recomputed even
     * if asked again.
     */
    private Date startTimeDate;
    private Date endTimeDate;

    private Date getTimeSetDate(int year, int month, int day, int hour, int min, int sec) {
        Calendar cal = Calendar.getInstance();
        // Calendar months count from 0, so the 1-based month from the date string is reduced by
        // one; for example, a middle part of 03 becomes Calendar month 2.
        cal.set(year, month - 1, day, hour, min, sec);
        return cal.getTime();
    }

    /**
     * Expects date() as year, month and day separated by hyphens, and time as hour:minute,
     * ignoring anything after the minute. For example, time "14:30" gives 14:30:00 on that day in
     * the default time zone. A missing part or a non-number throws from the array index or from
     * Integer.parseInt.
     */
    Date getCalculatedDate(String time) {
        String[] dates = date().split("-");

        int year = Integer.parseInt(dates[0]);
        int month = Integer.parseInt(dates[1]);
        int day = Integer.parseInt(dates[2]);

        String[] hours = time.split(":");
        int hour = Integer.parseInt(hours[0]);
        int minute = Integer.parseInt(hours[1]);

        Date temp = getTimeSetDate(year, month, day, hour, minute, 0);

        return temp;

    }

    public Date getStartTimeDate() {
        if (startTimeDate == null)
            startTimeDate = getCalculatedDate(startTime());
        return startTimeDate;
    }

    public Date getEndTimeDate() {
        if (endTimeDate == null)
            endTimeDate = getCalculatedDate(endTime());
        return endTimeDate;
    }
}
