package com.netflix.cl.model.game;

/**
 * The ways of signing in. No caller names a value.
 */
public enum AuthType {
}
