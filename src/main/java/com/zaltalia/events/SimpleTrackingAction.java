/*
 * Base for actions that ignore the event: perform just calls execute.
 */
package com.zaltalia.events;

public abstract class SimpleTrackingAction implements TrackingAction {

    public abstract void execute();

    @Override
    public void perform(TrackingEvent event) {
        execute();
    }
}
