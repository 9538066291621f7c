/*
 * Consumer loop that takes events from the shared deque, blocking while it is empty, and passes
 * each event to every handler in turn. It runs until shutdown or an interrupt clears the running
 * flag.
 */
package com.zaltalia.events;

import android.os.Process;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

public final class TrackingThread extends Thread {

    private final LinkedBlockingDeque<TrackingEvent> queue;
    private final Set<TrackingHandler> handlers;
    /**
     * volatile so that a shutdown from another thread is seen by the loop.
     */
    private volatile boolean running;


    public final boolean isRunning() {
        return this.running;
    }

    public final void shutdown() {
        // The flag alone would not stop a thread blocked in take; interrupt wakes it with
        // InterruptedException, which also clears the flag.
        this.running = false;
        this.interrupt();
    }


    @Override
    public void run() {
        super.run();
        Process.setThreadPriority('\n');

        while (this.running) {
            try {
                TrackingEvent event = this.queue.take();
                Iterator<TrackingHandler> iterator = this.handlers.iterator();

                while (iterator.hasNext()) {
                    TrackingHandler handler = iterator.next();

                    try {
                        handler.track(event);
                    } catch (Exception e) {
                        // a failing handler must not stop the others
                    }
                }
            } catch (InterruptedException e) {
                this.running = false;
            }
        }

    }

    public TrackingThread(LinkedBlockingDeque<TrackingEvent> queue, Set<? extends TrackingHandler> handlers) {
        this.queue = queue;
        this.handlers = (Set<TrackingHandler>) handlers;
        // Set before start so that the loop enters on its first check.
        this.running = true;
    }
}
