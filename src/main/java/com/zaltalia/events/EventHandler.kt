/*
 * Unwraps each event's parameter as T and hands it to handlePayload; the cast is not checked at
 * run time.
 */
package com.zaltalia.events

abstract class EventHandler<in T : TrackingParameter> : TrackingAction {

    override fun perform(event: TrackingEvent) {
        @Suppress("UNCHECKED_CAST")
        handlePayload(event.parameter as T)
    }

    abstract fun handlePayload(payload: T)
}
