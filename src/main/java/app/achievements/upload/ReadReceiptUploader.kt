/*
 * Sends read receipts for a batch of achievement entries as one GraphQL mutation and turns the
 * reply into results for the entries it can match. send pairs each entry name with the current
 * time, runs the mutation network-only under the profile, and hands the returned list to
 * mapResults. Any ApolloException on that path goes through reportError, which reports once for
 * the whole batch and gives every entry the same failure status. Replies are matched to entries by
 * exact name, and replies that match no entry are dropped.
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
import app.graphql2.MarkAchievementReadResult
import app.graphql2.MarkAchievementsReadMutation
import app.achievements.client.AchievementClient
import schema.AchievementLockedErrorType
import app.graphql.types.StringPairInput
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
        // Without a profile no request is made, and every entry comes back as a DetailedResult
        // with NO_PROFILE and no message.
        if (profileId == null) return entries.withStatus(AchievementRequestStatus.NO_PROFILE)
        // Date() is taken again for each entry, so entries in one batch can carry slightly
        // different times.
        val query = MarkAchievementsReadMutation(entries.map { StringPairInput(
            it.name,
            DateFormats.dateFormat.format(Date())
        ) })
        // A failed execute returns from send at once, so the mapping below only ever sees a
        // response.
        val response = try {
            repository.execute(query, CachePolicy.NETWORK_ONLY, profileId)
        } catch (e: ApolloException) {
            return reportError(e)
        }
        // Null data and a null field both reach mapResults as null and become NO_ACHIEVEMENTS. An
        // ApolloException raised while reading the reply is handled like a failed request.
        return try {
            response.data?.ngpAchievement_unlockedMarkAsRead.mapResults()
        } catch (e: ApolloException) {
            reportError(e)
        }
    }

    /**
     * The exception sets one status for the whole batch: ApolloNetworkException gives
     * NETWORK_ERROR, and any other exception gives GENERIC_ERROR. The full entry list is reported
     * as text so the report covers every entry.
     */
    private fun reportError(cause: ApolloException): List<AchievementResult> {
        val status = when (cause) {
            is ApolloNetworkException -> AchievementRequestStatus.NETWORK_ERROR
            else -> AchievementRequestStatus.GENERIC_ERROR
        }
        eventReporter.report(status, AchievementActionType.achievementReadReceipt, entries.toString(), cause)
        return entries.withStatus(status)
    }

    /**
     * An empty or null reply marks all entries NO_ACHIEVEMENTS. Otherwise each item is routed by
     * typename, and any item with an unknown type, a null payload or no matching entry yields null
     * and is dropped. So 3 entries with 2 matched replies give 2 results.
     */
    private fun List<MarkAchievementReadResult>?.mapResults(): List<AchievementResult> =
        if (this.isNullOrEmpty()) {
            entries.withStatus(AchievementRequestStatus.NO_ACHIEVEMENTS)
        } else {
            this.mapNotNull {
                when (it.typename) {
                    // A success yields an EntryResult holding a copy of the entry, with readAt
                    // taken from the server time and state READ. The stored entry itself is not
                    // changed.
                    ReadSuccessType.type.name -> it.markAsReadSuccess.let { markAsRead ->
                        val entry = entries.findEntry(markAsRead?.achievementName)
                        if (markAsRead != null && entry != null) {
                            // When the names differ, the pair is reported as GENERIC_ERROR and the
                            // reply is dropped, so nothing is written for that entry.
                            if (entry.name != markAsRead.achievementName) {
                                eventReporter.report(AchievementRequestStatus.GENERIC_ERROR,
                                    AchievementActionType.achievementReadReceipt,
                                    markAsRead.achievementName,
                                    IllegalStateException("${mismatchPrefix}${entry.name}${mismatchSeparator}${markAsRead.achievementName} "))

                                //Dont write the entry
                                null
                            } else {
                                AchievementResult.EntryResult(achievement = entry.copy(
                                    readAt = DateFormats.helper.toTimestamp(
                                        markAsRead.readAt.toString(), AchievementActionType.achievementReadReceipt,
                                        entry.name,
                                        eventReporter
                                    ),
                                    status = EntryState.READ))
                            }
                        } else null
                    }

                    // An unknown-achievement reply returns the entry unchanged with
                    // UNKNOWN_ACHIEVEMENT and passes the server message through.
                    UnknownAchievementErrorType.type.name -> it.unknownAchievementError.let { error ->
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

                    // A locked-achievement reply is returned as REJECTED, again with the entry
                    // left as it was.
                    AchievementLockedErrorType.type.name -> it.achievementLockedError.let { error ->
                        val entry = entries.findEntry(error?.achievementName)
                        if (entry != null) {
                            AchievementResult.DetailedResult(
                                achievement = entry,
                                status = AchievementRequestStatus.REJECTED,
                                errorMessage = error?.message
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
     * The match is exact on name. If names repeat in the batch, the first entry with that name
     * answers every reply for it.
     */
    private fun List<AchievementEntry>.findEntry(name: String?): AchievementEntry? {
        return find { it.name == name }
    }

    /**
     * Gives each entry the same status with no message, for the outcomes that apply to the whole
     * batch: no profile, a failed request or an empty reply.
     */
    private fun List<AchievementEntry>.withStatus(status: AchievementRequestStatus): List<AchievementResult> =
        map { AchievementResult.DetailedResult(status = status, achievement = it, errorMessage = null) }

    /**
     * These two decoded strings are used only to frame the entry name and reply name in the
     * mismatch exception message.
     */
    companion object {
        private val mismatchPrefix = StringDecoder.decode("")
        private val mismatchSeparator = StringDecoder.decode("")
    }
}
