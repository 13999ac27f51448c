package com.netflix.cl.model.game;

/**
 * The kinds of error that game events report.
 */
public enum ErrorType {
    appStore,
    config,
    drm,
    identity,
    leaderboardApi,
    network,
    profile,
    zenvaDex
}
