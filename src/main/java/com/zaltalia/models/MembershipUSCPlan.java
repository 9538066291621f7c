/*
 * Holds a membership plan's name and maps that name to a display colour taken from the app's
 * resources.
 */
package com.zaltalia.models;

import com.zaltalia.R;
import com.zaltalia.USCApp;

/**
 * Model class for a USC membership plan
 */

public class MembershipUSCPlan {

    String name;

    /**
     * These are the names getColor compares against. Each flex variant shares the colour of its
     * base plan.
     */
    public static final String S = "S";
    public static final String M = "M";
    public static final String L = "L";
    public static final String S_FLEX = "S flex";
    public static final String M_FLEX = "M flex";
    public static final String L_FLEX = "L flex";

    public MembershipUSCPlan() {

    }

    public MembershipUSCPlan(String name) {
        this.name = name;
    }


    /**
     * Looks the colour up through the app singleton's resources on every call. S and S flex give
     * green, M and M flex give blue, L and L flex give red, and any other name falls back to
     * green, so "XL" gives green.
     */
    public int getColor() {
        switch (name) {
            case S_FLEX:
            case S:
                return USCApp.getInstance().getResources().getColor(R.color.green);
            case M_FLEX:
            case M:
                return USCApp.getInstance().getResources().getColor(R.color.blue);
            case L:
            case L_FLEX:
                return USCApp.getInstance().getResources().getColor(R.color.red);
            default:
                return USCApp.getInstance().getResources().getColor(R.color.green);
        }
    }

    public String getName() {
        return name;
    }
}
