package com.netflix.games.progression.achievements.db

import achievements.data.AchievementCategory
import achievements.data.AchievementStatus2
import androidx.room.Entity

// An achievement of a profile as stored on the device: its texts and icons, when it was unlocked and
// read, where it came from, its state and the retry counts of the unlock and read-receipt uploads.
// The row readers of achievements.query fix the column order.
@Entity(primaryKeys = ["profileGuid", "name"])
data class AchievementEntry(
    @JvmField val profileGuid: String,
    @JvmField val name: String,
    @JvmField val title: String?,
    @JvmField val lockedDescription: String?,
    @JvmField val unlockedDescription: String?,
    @JvmField val lockedIcon: String?,
    @JvmField val unlockedIcon: String?,
    @JvmField val unlockedAt: Long?,
    @JvmField val readAt: Long?,
    @JvmField val updatedAt: Long?,
    @JvmField val category: AchievementCategory,
    @JvmField val extra: String?,
    @JvmField val lastUpdated: Long,
    @JvmField val status: AchievementStatus2,
    @JvmField val notifyRetryCount: Int,
    @JvmField val unlockRetryCount: Int,
    @JvmField val rating: Int,
)
