package com.netflix.cl.model.game;

/**
 * The kinds of cloud-save write.
 */
public enum ZenvaDexWriteType {
    deleteSlot,
    resolveSlotLocal,
    resolveSlotRemote,
    saveSlot
}
