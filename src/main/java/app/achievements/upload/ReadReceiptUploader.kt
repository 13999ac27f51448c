package app.achievements.upload

import achievements.AchievementStatus
import app.achievements3.DateFormats
import cache.CachePolicy
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.graphql2.MarkAchievementReadResult
import app.graphql2.BatchMutation3
import progress.EntryState
import reporting.AchievementClient
import schema.AchievementLockedErrorType
import schema.ReadReceiptInput
import schema.ReadSuccessType
import schema.UnknownAchievementErrorType
import strings.StringDecoder

internal class ReadReceiptUploader(
    private val profileId: String?,
    private val entries: List<AchievementEntry>,
    private val repository: GraphQLRepository,
    private val eventReporter: AchievementClient
) {
    suspend fun send(): List<AchievementResult> {
        if (profileId == null) return entries.withStatus(AchievementStatus.NO_PROFILE)
        val query = BatchMutation3(entries.map { ReadReceiptInput(
            stringValue = it.achievementName,
            dateTime = DateFormats.dateFormat()
        ) })
        val response = try {
            repository.execute(query, CachePolicy.NETWORK_ONLY, profileId)
        } catch (e: ApolloException) {
            return reportError(e)
        }
        return try {
            response.data?.ngpAchievement_unlockedMarkAsRead.mapResults()
        } catch (e: ApolloException) {
            reportError(e)
        }
    }

    private fun reportError(cause: ApolloException): List<AchievementResult> {
        val status = when (cause) {
            is ApolloNetworkException -> AchievementStatus.NETWORK_ERROR
            else -> AchievementStatus.UNKNOWN_ERROR
        }
        eventReporter.record(status, AchievementActionType.achievementReadReceipt, entries.toString(), cause)
        return entries.withStatus(status)
    }

    private fun List<MarkAchievementReadResult>?.mapResults(): List<AchievementResult> =
        if (this.isNullOrEmpty()) {
            entries.withStatus(AchievementStatus.NO_ENTRIES)
        } else {
            this.mapNotNull {
                when (it.__typename) {
                    ReadSuccessType.type.name -> it.markAsReadSuccess.let { markAsRead ->
                        val entry = entries.findEntry(markAsRead?.achievementName)
                        if (markAsRead != null && entry != null) {
                            if (entry.achievementName != markAsRead.achievementName) {
                                eventReporter.record(AchievementStatus.UNKNOWN_ERROR,
                                    AchievementActionType.achievementReadReceipt,
                                    markAsRead.achievementName,
                                    IllegalStateException("${mismatchPrefix}${entry.achievementName}${mismatchSeparator}${markAsRead.achievementName} "))

                                //Dont write the entry
                                null
                            } else {
                                AchievementResult.EntryResult(entry = entry.copy(
                                    readTime = DateFormats.format(
                                        markAsRead.readAt.toString(), AchievementActionType.achievementReadReceipt,
                                        entry.achievementName,
                                        eventReporter
                                    ),
                                    status = EntryState.READ))
                            }
                        } else null
                    }

                    UnknownAchievementErrorType.type.name -> it.unknownAchievementError.let { error ->
                        val entry = entries.findEntry(error?.achievementName)
                        if (entry != null) {
                            AchievementResult.DetailedResult(
                                entry = entry,
                                status = AchievementStatus.NOTICE,
                                message = error?.message
                            )
                        } else {
                            null
                        }
                    }

                    AchievementLockedErrorType.type.name -> it.achievementLockedError.let { error ->
                        // The entry name is taken from the unknown-achievement fragment, the message from the locked one
                        val entry = entries.findEntry(it.unknownAchievementError?.achievementName)
                        if (entry != null) {
                            AchievementResult.DetailedResult(
                                entry = entry,
                                status = AchievementStatus.MESSAGE,
                                message = error?.message
                            )
                        } else {
                            null
                        }

                    }

                    else -> null

                }
            }


        }

    private fun List<AchievementEntry>.findEntry(name: String?): AchievementEntry? {
        return find { it.achievementName == name }
    }

    private fun List<AchievementEntry>.withStatus(status: AchievementStatus): List<AchievementResult> =
        map { AchievementResult.DetailedResult(status = status, entry = it, message = null) }

    companion object {
        private val mismatchPrefix = StringDecoder.decode("")
        private val mismatchSeparator = StringDecoder.decode("")
    }
}
