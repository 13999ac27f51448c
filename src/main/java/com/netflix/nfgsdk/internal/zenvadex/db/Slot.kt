package com.netflix.nfgsdk.internal.zenvadex.db

import androidx.room.Entity

// A cloud-save slot row, one per profile, slot and state (0 remote, 1 local pending, 2 conflict,
// 3 local); the content is the base64 payload. The columns are those of ZenvaDexSchemaCallback.
@Entity(primaryKeys = ["profileGuid", "slotId", "state"])
data class Slot(
    @JvmField val profileGuid: String,
    @JvmField val slotId: String,
    @JvmField val content: String?,
    @JvmField var state: Int,
    @JvmField val snapshotId: String?,
    @JvmField val requestUuid: String?,
    @JvmField var timestamp: String?,
) {
    companion object {
        @JvmStatic
        fun decodeString(value: String): String = value
    }
}
