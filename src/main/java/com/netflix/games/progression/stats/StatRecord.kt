package com.netflix.games.progression.stats

/** One value of a stat. */
data class StatRecord(val name: String, val value: Int)
