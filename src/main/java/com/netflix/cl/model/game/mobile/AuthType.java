package com.netflix.cl.model.game.mobile;

/**
 * The ways of signing in.
 */
public enum AuthType {
    password
}
