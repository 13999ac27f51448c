package com.netflix.games.progression.stats.db

import androidx.room.Entity
import androidx.room.PrimaryKey

// A stat record waiting in the stats database: its id, the profile it was made for, the stat's name and
// value, when it was made (elapsed real time), how often it was sent, and when it was last sent.
@Entity
data class Stat(
    @PrimaryKey val id: String,
    val profileGuid: String,
    val statName: String,
    val statValue: Long,
    val timestamp: Long,
    val submitCount: Int,
    val lastSubmitTime: Long,
)
