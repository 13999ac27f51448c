package com.netflix.cl.model;

/**
 * The type of a timing event. No caller names a value.
 */
public enum NetflixTraceEventTypeTiming {
}
