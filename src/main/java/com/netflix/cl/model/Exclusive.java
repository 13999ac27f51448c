package com.netflix.cl.model;

/**
 * Marks a context or session of which at most one of its class is in effect at a time.
 */
public interface Exclusive {
}
