package com.netflix.cl.model.pft;

/**
 * The kinds of performance-test run. No caller names a value.
 */
public enum RunType {
}
