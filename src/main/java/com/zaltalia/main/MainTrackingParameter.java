/*
 * Carries the four strings of one main-screen analytics event as a TrackingParameter. Each is set
 * once in the constructor and read back unchanged through its getter, so a different value needs a
 * new instance.
 */
package com.zaltalia.main;

import com.zaltalia.events.TrackingParameter;

/**
 * Tracking payload of a main-screen action: every field of the analytics event comes from here.
 */
public final class MainTrackingParameter implements TrackingParameter {
    private final String category;
    private final String action;
    private final String label;
    private final String screenName;

    /**
     * Takes the values in category, action, label, screen-name order; all four are strings, so
     * swapped arguments still compile.
     */
    public MainTrackingParameter(String category, String action, String label, String screenName) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.screenName = screenName;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getScreenName() {
        return this.screenName;
    }
}
