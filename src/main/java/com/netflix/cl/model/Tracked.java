package com.netflix.cl.model;

/**
 * An event or session that carries the tracking information it was logged with.
 */
public interface Tracked {
    TrackingInfo trackingInfo();
}
