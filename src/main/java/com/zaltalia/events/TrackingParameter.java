package com.zaltalia.events;

/**
 * Analytics Event Params
 *
 */
public interface TrackingParameter {
}
