/*
 * Receives every queued event from TrackingThread; TrackerImpl.reset calls initialize.
 */
package com.zaltalia.events;

public interface TrackingHandler {
    void initialize();
    void track(TrackingEvent event);
}
