/*
 * Runs a GraphQL page query for one leaderboard id and turns the response into a
 * LeaderboardEntryResult that holds either the current player's ranked entry or a failure status.
 * The query and its error assertion run before the try block. Only ApolloExceptions raised while
 * the response is mapped become ERROR_INTERNAL. The mapping is a two-level dispatch: first on the
 * leaderboard's GraphQL typename, then on the typename of its current-player entry. Log text comes
 * from companion string fields, which the companion initializer fills before any method reads
 * them.
 */
package app.leaderboard.remote

import app.graphql2.EntryQueryData
import app.graphql2.PageQuery
import app.graphql.types.EntryNotFoundType
import app.graphql.types.LeaderboardEntryType
import app.graphql.types.LeaderboardType
import app.graphql.types.UnknownLeaderboardType
import app.leaderboards.RankedEntry
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import strings.StringDecoder as KeyStringDecoder

/**
 * Fetches a player's current leaderboard entry via GraphQL.
 */
class LeaderboardEntryFetcher(
    @JvmField val userAgent: UserAgent,
    @JvmField val leaderboardId: String
) {

    /**
     * Fetches the user's entry for the leaderboard assigned at construction time.
     */
    suspend fun fetchEntry(): Leaderboards.LeaderboardEntryResult {
        val repo = userAgent.graphQLRepository
        val query = PageQuery(leaderboardId)

        // Suspends until the repository answers. dataAssertNoErrors is read outside the try, so
        // whatever it or the query throws reaches the caller and does not become ERROR_INTERNAL.
        val response = repo.query(query)
        val data = response.dataAssertNoErrors
        // May be null. A null leaderboard gives a null typename, which falls to the else branch
        // and yields ERROR_UNKNOWN.
        val leaderboardResult = data.leaderboard

        try {
            val leaderboardTypename = leaderboardResult?.typename
            val leaderboardEntry = when (leaderboardTypename) {
                LeaderboardType.type.name -> {
                    val currentEntry = leaderboardResult?.onNGPLeaderboard?.currentPlayerEntry
                    val currentEntryTypename = currentEntry?.__typename
                    // Integrity guard: never taken while guardValue keeps its initial value.
                    if (currentEntry != null && guardValue <= 5771) {
                        var current: Int
                        do {
                            current = guardValue
                        } while (current + 169 != 52)
                        while (true) {
                            guardValue = guardValue + current + current
                        }
                    }
                    // Only an entry of the leaderboard-entry type carries data. The score goes
                    // through LeaderboardMapper.toLong, which throws a plain Exception for a
                    // non-numeric payload; that is not an ApolloException, so it escapes the catch
                    // below.
                    if (currentEntryTypename == LeaderboardEntryType.type.name) {
                        val rawEntry = currentEntry?.leaderboardEntry
                        if (rawEntry != null) {
                            Leaderboards.LeaderboardEntryResult(
                                RankedEntry(
                                    rank = rawEntry.count,
                                    position = rawEntry.position,
                                    score = LeaderboardMapper.toLong(rawEntry.payload),
                                    playerId = rawEntry.details.publicUser.text,
                                    playerName = rawEntry.details.publicUser.detail?.handle?.fullHandle
                                ),
                                LeaderboardStatus.OK
                            )
                        } else {
                            // The typename says an entry exists but the entry object is absent, so
                            // this is reported as an unknown error, not as not-found.
                            Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                        }
                    } else if (currentEntryTypename == EntryNotFoundType.type.name) {
                        Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_ENTRY_NOT_FOUND)
                    } else {
                        // Any other entry typename, including null, is logged after the state
                        // prefix before the generic error is returned.
                        Log.c(tag, "$state$currentEntryTypename")
                        Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                    }
                }
                UnknownLeaderboardType.type.name ->
                    Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
                else -> {
                    Log.c(tag, "$state$leaderboardTypename")
                    Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
            return leaderboardEntry
        } catch (error: ApolloException) {
            // Only Apollo failures raised inside the try reach this handler, and the message is
            // logged after the nullName prefix.
            Log.c(tag, nullName + error.localizedMessage)
            return Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
    }

    companion object {
        /**
         * This starting value keeps the guard check in fetchEntry false. Being a companion field,
         * it is shared by all instances.
         */
        @JvmField var guardValue = 5772
        @JvmField var state: String? = null
        @JvmField var nullName: String? = null

        @JvmField var tag: String? = null

        /**
         * Runs once when the companion is first used, so the log strings are set before fetchEntry
         * reads them.
         */
        init {
            initStrings(false)
        }

        // Fills the static String fields with their decoded values.
        @JvmStatic
        fun initStrings(reinitialize: Boolean) {
            // With true, the nested call fills the fields and they are then assigned again, so
            // both paths end with the same decoded values.
            if (reinitialize) {
                initStrings(false)
            }
            nullName = KeyStringDecoder.decode("")
            tag = KeyStringDecoder.decode("")
            state = KeyStringDecoder.decode("")
        }
    }
}
