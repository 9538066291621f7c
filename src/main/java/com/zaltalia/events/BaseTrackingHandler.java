/*
 * Routes events to actions looked up by page and event type. initialize has the subclass register
 * its actions into the repository, and track then runs the action that matches the event, if there
 * is one.
 */
package com.zaltalia.events;

public abstract class BaseTrackingHandler implements TrackingHandler {

    private final TrackingActionRepository actionRepository;

    public abstract void registerActions(TrackingActionRepository actionRepository);

    public BaseTrackingHandler(TrackingActionRepository trackingActionRepository) {
        this.actionRepository = trackingActionRepository;
    }

    @Override
    public void initialize() {
        registerActions(this.actionRepository);
    }

    @Override
    public void track(TrackingEvent event) {
        TrackingAction action;

        action = this.actionRepository.findAction(event);
        // Events with no registered action are ignored, and any exception an action throws is only
        // logged.
        if (action != null) {
            try {
                action.perform(event);
            } catch (Exception e) {
                timber.log.Timber.e(e.toString());
            }
        }

    }
}
