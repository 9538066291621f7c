/*
 * Queues tracking events for a background TrackingThread, which hands each event to every injected
 * handler. track only builds a TrackingEvent and offers it to the shared deque, so callers never
 * wait on handlers. Nothing is processed until reset runs: it clears the queue, stops a running
 * thread, initializes the handlers and starts a new thread on the same queue and handler set.
 */
package com.zaltalia.events;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class TrackerImpl implements Tracker {
    private LinkedBlockingDeque<TrackingEvent> queue;
    private TrackingThread thread;

    private final Set<TrackingHandler> handlers;

    @Inject
    public TrackerImpl(Set<TrackingHandler> trackingHandlerSet) {
        this.handlers = trackingHandlerSet;
        this.queue = new LinkedBlockingDeque<>();
        // Constructed but not started; only restartThread, reached through reset, starts a thread.
        this.thread = new TrackingThread(this.queue, this.handlers);
    }

    private final void initializeHandlers() {
        TrackingHandler handler;
        Iterator<TrackingHandler> iterator = this.handlers.iterator();

        while (iterator.hasNext()) {
            handler = iterator.next();

            try {
                handler.initialize();
            } catch (Exception e) {
                String message = "[Track] could not initialize tracking component";
                timber.log.Timber.e(message, e);
            }
        }

    }


    private final void restartThread() {
        this.thread = new TrackingThread(this.queue, this.handlers);
        this.thread.start();
    }

    public final void reset() {
        // Events queued before reset are dropped here.
        this.queue.clear();
        if (this.thread.isRunning()) {
            this.thread.shutdown();
        }

        // Handlers are initialized before the new thread is started, so that thread delivers only
        // to initialized handlers.
        this.initializeHandlers();
        this.restartThread();
    }

    private final <T extends TrackingParameter> void enqueue(EventType eventCode, PageType eventPageType, T parameter) {
        TrackingEvent event = new TrackingEvent(eventPageType, eventCode, parameter);
        this.queue.offer(event);
    }



    @Override
    public <T extends TrackingParameter> void track(EventType eventType, PageType pageType, T eventParams){
        enqueue(eventType, pageType, eventParams);
    }

}
