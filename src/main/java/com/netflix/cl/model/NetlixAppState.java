package com.netflix.cl.model;

/**
 * The app state that timing and sample events carry. No caller names a value.
 */
public enum NetlixAppState {
}
