package com.netflix.cl.model;

/**
 * The phase of a timing event. No caller names a value.
 */
public enum TraceEventFormatTypeX {
}
