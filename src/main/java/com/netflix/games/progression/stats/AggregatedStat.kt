package com.netflix.games.progression.stats

/** A stat's value aggregated over its records. */
data class AggregatedStat(val name: String, val value: Int)
