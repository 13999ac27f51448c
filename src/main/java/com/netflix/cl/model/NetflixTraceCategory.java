package com.netflix.cl.model;

/**
 * The category of a timing event. No caller names a value.
 */
public enum NetflixTraceCategory {
}
