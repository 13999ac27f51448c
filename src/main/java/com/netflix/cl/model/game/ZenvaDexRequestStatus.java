package com.netflix.cl.model.game;

/**
 * The stages of a cloud-save request.
 */
public enum ZenvaDexRequestStatus {
    sent,
    received
}
