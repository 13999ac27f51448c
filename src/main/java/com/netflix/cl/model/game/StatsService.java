package com.netflix.cl.model.game;

/**
 * The stats requests that events report. No caller names a value.
 */
public enum StatsService {
}
