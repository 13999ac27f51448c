package com.netflix.nfgsdk.internal.cloudsave.queue.db

import androidx.room.Entity
import androidx.room.PrimaryKey

// A cloud-save request waiting in the journal: its row id, namespace, key, slot name, request id, slot
// checksum and request type (the ordinal of app.profile2.BlobRequestType); the journal numbers each in turn.
@Entity
data class RequestEntry(
    @PrimaryKey(autoGenerate = true) @JvmField val a: Long,
    @JvmField val b: String,
    @JvmField val c: String,
    @JvmField val d: String,
    @JvmField val e: String,
    @JvmField val f: String,
    @JvmField val g: Int,
) {
    @JvmField
    var sequenceNumber: Long = 0
}
