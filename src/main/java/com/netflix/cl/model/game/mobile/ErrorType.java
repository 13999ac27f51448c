package com.netflix.cl.model.game.mobile;

/**
 * The kinds of error that mobile game events report. No caller names a value.
 */
public enum ErrorType {
}
