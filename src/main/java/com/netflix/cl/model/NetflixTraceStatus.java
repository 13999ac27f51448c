package com.netflix.cl.model;

/**
 * The status of a trace. No caller names a value.
 */
public enum NetflixTraceStatus {
}
