package com.zaltalia.events;

/**
 * Tracker component to track Events.
 */
public interface Tracker {
    <T extends TrackingParameter> void track(EventType eventType, PageType pageType, T eventParams);
}
