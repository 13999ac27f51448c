/*
 * Uploads achievement unlocks for a batch of entries in one GraphQL mutation and converts the
 * server reply into per-entry results. send stamps each entry name with the current time, executes
 * the mutation network-only for the profile, then maps the returned union list. reportError turns
 * any ApolloException from either step into one report and one shared status for all entries. Each
 * reply item is tied back to an entry by exact name, and items that resolve to nothing are left
 * out of the result.
 */
package app.achievements.upload

import app.achievements3.AchievementRequestStatus
import achievements.data.AchievementStatus2 as EntryState
import java.util.Date
import app.achievements3.DateFormats
import cache.CachePolicy
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.graphql2.AchievementUnlockResult
import app.graphql2.UnlockAchievementsMutation
import app.achievements.client.AchievementClient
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
        // A null profile skips the network entirely: all entries return NO_PROFILE as
        // DetailedResults with a null message.
        if (profileId == null) return entries.withStatus(AchievementRequestStatus.NO_PROFILE)
        // The time is formatted per entry by DateFormats.dateFormat from a fresh Date(), so a
        // batch may not share one identical timestamp.
        val query = UnlockAchievementsMutation(entries.map { StringPairInput(
            it.name,
            DateFormats.dateFormat.format(Date())
        ) })

        // If execute throws, send returns the error results directly and the mapping step is never
        // reached.
        val response = try {
            repository.execute(query, CachePolicy.NETWORK_ONLY, profileId)
        } catch (e: ApolloException) {
            return reportError(e)
        }

        // A missing data object or a null unlock list becomes NO_ACHIEVEMENTS for every entry. An
        // ApolloException thrown while mapping the reply falls back to reportError.
        return try {
            response.data?.ngpAchievement_unlock.mapResults()
        } catch (e: ApolloException) {
            reportError(e)
        }
    }

    /**
     * ApolloNetworkException maps to NETWORK_ERROR and any other ApolloException to GENERIC_ERROR.
     * The report uses the achievementUnlock action and the whole entry list as context.
     */
    private fun reportError(cause: ApolloException): List<AchievementResult> {
        val status = when (cause) {
            is ApolloNetworkException -> AchievementRequestStatus.NETWORK_ERROR
            else -> AchievementRequestStatus.GENERIC_ERROR
        }

        eventReporter.report(
            status,
            AchievementActionType.achievementUnlock,
            entries.toString(),
            cause
        )
        return entries.withStatus(status)
    }

    /**
     * Routes each reply item on __typename. Unlisted types, null payloads and names not found in
     * entries all produce null, and mapNotNull removes them. For example, 4 entries with one
     * unknown-type reply and 3 successes give 3 results.
     */
    private fun List<AchievementUnlockResult>?.mapResults(): List<AchievementResult> =
        if (this.isNullOrEmpty()) {
            entries.withStatus(AchievementRequestStatus.NO_ACHIEVEMENTS)
        } else {
            this.mapNotNull {
                when (it.__typename) {
                    // A success becomes an EntryResult with a copied entry whose unlockedAt comes
                    // from the server time and whose state is UNLOCKED.
                    UnlockSuccessType.type.name -> it.onNGPAchievement_UnlockSuccess.let { unlock ->
                        val entry = entries.findEntry(unlock?.achievementName)
                        if (unlock != null && entry != null) {
                            // A name mismatch is reported as GENERIC_ERROR with an
                            // IllegalStateException, and the item is dropped rather than written.
                            if (entry.name != unlock.achievementName) {
                                eventReporter.report(AchievementRequestStatus.GENERIC_ERROR,
                                    AchievementActionType.achievementUnlock,
                                    unlock.achievementName,
                                    IllegalStateException("${mismatchPrefix}${entry.name}${mismatchSeparator}${unlock.achievementName} "))
                                //Dont write the entry
                                null
                            } else {
                                AchievementResult.EntryResult(achievement = entry.copy(
                                    unlockedAt = DateFormats.helper.toTimestamp(unlock.unlockedAt.toString(), AchievementActionType.achievementUnlock,
                                        entry.name,
                                        eventReporter
                                    ),
                                    status = EntryState.UNLOCKED))
                            }

                        } else null
                    }

                    // An unknown-achievement item keeps the original entry, sets
                    // UNKNOWN_ACHIEVEMENT and carries the server message.
                    UnknownAchievementErrorType.type.name -> it.onNGPAchievement_UnknownAchievementError.let { error ->
                        val entry = entries.findEntry(error?.achievementName)
                        if (entry != null) {
                            AchievementResult.DetailedResult(
                                achievement = entry,
                                status = AchievementRequestStatus.UNKNOWN_ACHIEVEMENT,
                                errorMessage = error?.message
                            )
                        } else {
                            null
                        }
                    }

                    // An UnlockFailureType item is read from the archived-achievement payload and
                    // returned as REJECTED with that payload's message.
                    UnlockFailureType.type.name -> it.onNGPAchievement_ArchivedAchievementError.let { messageObject ->
                        val entry = entries.findEntry(messageObject?.achievementName)
                        if (entry != null) {
                            AchievementResult.DetailedResult(
                                achievement = entry,
                                status = AchievementRequestStatus.REJECTED,
                                errorMessage = messageObject?.message
                            )
                        } else {
                            null
                        }
                    }

                    else -> null
                }
            }
        }

    /**
     * This is an exact name comparison. With duplicate names, find returns the first entry, so
     * every matching reply resolves to it.
     */
    private fun List<AchievementEntry>.findEntry(name: String?): AchievementEntry? {
        return find { it.name == name }
    }

    /**
     * Applies one status to the whole batch with no message. It is used when no per-entry reply is
     * available.
     */
    private fun List<AchievementEntry>.withStatus(status: AchievementRequestStatus): List<AchievementResult> =
        map { AchievementResult.DetailedResult(status = status, achievement = it, errorMessage = null) }

    /**
     * Both strings are decoded once for the class and only build the mismatch exception message
     * around the two names.
     */
    companion object {
        private val mismatchPrefix = StringDecoder.decode("")
        private val mismatchSeparator = StringDecoder.decode("")
    }
}
