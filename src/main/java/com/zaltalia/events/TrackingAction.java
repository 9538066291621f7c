/*
 * One action, run for a tracked event that matches its registered key.
 */
package com.zaltalia.events;

public interface TrackingAction {

    void perform(TrackingEvent event);
}
