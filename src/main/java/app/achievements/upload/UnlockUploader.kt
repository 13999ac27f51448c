package app.achievements.upload

import achievements.AchievementStatus
import app.achievements3.DateFormats
import cache.CachePolicy
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.graphql2.AchievementUnlockResult
import app.graphql2.BatchMutation2
import progress.EntryState
import reporting.AchievementClient
import app.graphql.types.StringPairInput
import schema.UnknownAchievementErrorType
import schema.UnlockFailureType
import schema.UnlockSuccessType
import strings.StringDecoder

internal class UnlockUploader(
    private val profileId: String?,
    private val entries: List<AchievementEntry>,
    private val repository: GraphQLRepository,
    private val eventReporter: AchievementClient
) {
    suspend fun send(): List<AchievementResult> {
        if (profileId == null) return entries.withStatus(AchievementStatus.NO_PROFILE)
        val query = BatchMutation2(entries.map { StringPairInput(
            stringValue = it.achievementName,
            dateTime = DateFormats.dateFormat()
        ) })

        val response = try {
            repository.execute(query, CachePolicy.NETWORK_ONLY, profileId)
        } catch (e: ApolloException) {
            return reportError(e)
        }

        return try {
            response.data?.ngpAchievement_unlock.mapResults()
        } catch (e: ApolloException) {
            reportError(e)
        }
    }

    private fun reportError(cause: ApolloException): List<AchievementResult> {
        val status = when (cause) {
            is ApolloNetworkException -> AchievementStatus.NETWORK_ERROR
            else -> AchievementStatus.UNKNOWN_ERROR
        }

        eventReporter.record(
            status,
            AchievementActionType.achievementUnlock,
            entries.toString(),
            cause
        )
        return entries.withStatus(AchievementStatus.UNKNOWN_ERROR)
    }

    private fun List<AchievementUnlockResult>?.mapResults(): List<AchievementResult> =
        if (this.isNullOrEmpty()) {
            entries.withStatus(AchievementStatus.NO_ENTRIES)
        } else {
            this.mapNotNull {
                when (it.__typename) {
                    UnlockSuccessType.type.name -> it.unlockSuccess.let { unlock ->
                        val entry = entries.findEntry(unlock?.achievementName)
                        if (unlock != null && entry != null) {
                            if (entry.achievementName != unlock.achievementName) {
                                eventReporter.record(AchievementStatus.UNKNOWN_ERROR,
                                    AchievementActionType.achievementUnlock,
                                    unlock.achievementName,
                                    IllegalStateException("${mismatchPrefix}${entry.achievementName}${mismatchSeparator}${unlock.achievementName} "))
                                //Dont write the entry
                                null
                            } else {
                                AchievementResult.EntryResult(entry = entry.copy(
                                    unlockTime = DateFormats.format(unlock.unlockedAt.toString(), AchievementActionType.achievementUnlock,
                                        entry.achievementName,
                                        eventReporter
                                    ),
                                    status = EntryState.UNLOCKED))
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

                    UnlockFailureType.type.name -> it.unknownAchievementError.let { messageObject ->
                        val entry = entries.findEntry(messageObject?.achievementName)
                        if (entry != null) {
                            AchievementResult.DetailedResult(
                                entry = entry,
                                status = AchievementStatus.MESSAGE,
                                message = messageObject?.message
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
