/*
 * Mutable legacy filter holding a date, a region, cities, districts, sports, a membership and a
 * start hour offset, changed through setters and parcelled by FilterLegacy2$$Parcelable. The two
 * start-time methods turn the stored date into a window in epoch seconds, running from the offset
 * hour of that day to the last second of that day. reset clears the list criteria and restores the
 * default membership and offset, keeping the date and region.
 */
package com.zaltalia.models;

import timber.log.Timber;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FilterLegacy2 {

    List<Region.City> cities;
    int day;
    List<Region.District> districts;
    String membership;
    int month;
    List<SportLegacy> sports;
    int starttimeHourOffset;
    Region region;

    int year;

    /**
     * Needed by FilterLegacy2$$Parcelable.read, which creates an empty instance and fills its
     * fields afterwards.
     */
    public FilterLegacy2() {
    }

    public List<Region.City> getCities() {
        return cities;
    }

    public int getDay() {
        return day;
    }

    public List<Region.District> getDistricts() {
        return districts;
    }

    /**
     * The month is passed to Calendar unchanged, so it must already be 0-based, as getMonth
     * documents. The hour is set to the offset with minutes, seconds and milliseconds zeroed, and
     * the result is divided by 1000 to give epoch seconds. For example, an offset of 9 gives
     * 09:00:00 on the chosen day in the default time zone.
     */
    public long getEarliestStarttime() {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);

        // The returned Date is discarded; the call makes the calendar compute its time before the
        // state is logged.
        cal.getTime();
        Timber.d("time %s", cal.toString());

        cal.set(Calendar.HOUR_OF_DAY, starttimeHourOffset);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.getTime();

        Timber.d("time %s", cal.toString());

        return cal.getTimeInMillis() / 1000;
    }

    public long getLatestStarttime() {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        // Adding a day to midnight moves to the next day's midnight, rolling over the end of a
        // month or year as needed.
        cal.add(Calendar.DAY_OF_MONTH, 1);

        Timber.d("latest start before decre %s", cal.getTime().toString());

        Timber.d("latest start after decre %s", new Date(cal.getTimeInMillis() - 1).toString());

        // One second before the next midnight, in epoch seconds, is 23:59:59 of the chosen day, so
        // the window includes every start time on that day.
        return cal.getTimeInMillis() / 1000 - 1;
    }

    public String getMembership() {
        return membership;
    }

    /**
     * @return Month value in java calendar
     */
    public int getMonth() {
        return month;
    }

    public Region getRegion() {
        return region;
    }

    public List<SportLegacy> getSports() {
        return sports;
    }

    public int getStarttimeHourOffset() {
        return starttimeHourOffset;
    }

    public int getYear() {
        return year;
    }

    /**
     * On reset, membership is set to "L"; year, month, day and region are left as they were.
     */
    public void reset() {
        setCities(null);
        setDistricts(null);
        setSports(null);

        setMembership("L");
        setStarttimeHourOffset(0);
    }

    public void setCities(List<Region.City> cities) {
        this.cities = cities;
    }

    /**
     * Takes the arguments as day, month, year, while the constructors take year, month, day; the
     * month is expected to be 0-based here too.
     */
    public void setDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public void setDistricts(List<Region.District> districts) {
        this.districts = districts;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public void setSports(List<SportLegacy> sports) {
        this.sports = sports;
    }

    public void setStarttimeHourOffset(int starttimeHourOffset) {
        this.starttimeHourOffset = starttimeHourOffset;
    }

    public FilterLegacy2(int year, int month, int day, Region region) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.region = region;
    }

    public FilterLegacy2(int year, int month, int day, List<SportLegacy> sports, Region region, List<Region.City> cities, List<Region.District> districts, String membership, int starttimeHourOffset) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.sports = sports;
        this.region = region;
        this.cities = cities;
        this.districts = districts;
        this.membership = membership;
        this.starttimeHourOffset = starttimeHourOffset;
    }
}
