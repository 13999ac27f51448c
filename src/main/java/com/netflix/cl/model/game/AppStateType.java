package com.netflix.cl.model.game;

/**
 * The states of the app. No caller names a value.
 */
public enum AppStateType {
}
