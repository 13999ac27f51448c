package com.netflix.games.progression.stats

import com.netflix.games.Callback

/** The game's stats: records submitted now or later, and their aggregated values. */
interface StatsApi {
    fun getAggregatedStat(statName: String, callback: Callback<AggregatedStat>)
    fun submitStatRecord(record: StatRecord)
    fun submitStatRecordNow(record: StatRecord, callback: Callback<SubmitStatRecordResult>)
}
