package com.netflix.cl.model.game;

/**
 * The kinds of cloud-save read.
 */
public enum ZenvaDexReadType {
    getIds,
    readId
}
