package com.netflix.games.progression.stats

/** A submitted record and, when known, the stat's aggregated value. */
class SubmitStatRecordResult(val statRecord: StatRecord, val aggregatedStat: AggregatedStat?)
