package com.netflix.cl.model.game;

/**
 * The result for one player of an identity lookup.
 */
public enum PlayerStatus {
    ok,
    notFound,
    unavailable
}
