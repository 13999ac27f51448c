package com.netflix.cl.model.game;

/**
 * Where a notification came from. No caller names a value.
 */
public enum NotificationSource {
}
