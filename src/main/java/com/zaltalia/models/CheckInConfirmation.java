/*
 * Check-in extended with two monthly activity numbers, a count and a limit, exposed only through
 * getters.
 */
package com.zaltalia.models;

public class CheckInConfirmation extends CheckIn {

    int activityMonthLimit;
    int activityMonthCount;

    public int getActivityMonthCount() {
        return activityMonthCount;
    }

    public int getActivityMonthLimit() {
        return activityMonthLimit;
    }
}
