/*
 * Converts leaderboard GraphQL results into LeaderboardResult values and statuses. Callers pass
 * the leaderboard typename and a deferred builder to safeResolve, which dispatches through
 * resolveResult and runs the builder only for a real leaderboard. Player-centric results add a
 * second dispatch in mapByTypename. Page data comes from buildEntries, which maps edges to
 * RankedEntry through mapEdges and toLong. Log prefixes and the non-number message live in mutable
 * fields that the object initializer fills on first use.
 */
package app.leaderboard.remote

import app.graphql.data.ListFragment
import app.graphql.data.NodeWrapper
import app.graphql.types.EntryNotFoundType
import app.graphql.types.LeaderboardEntryType
import app.graphql.types.LeaderboardType
import app.graphql.types.NonRecurringLeaderboardType
import app.graphql.types.PlayerCentricEntriesType
import app.graphql.types.UnknownLeaderboardType
import app.graphql.types.VersionNotFoundType
import app.leaderboards.LeaderboardPageData
import app.leaderboards.LeaderboardResult
import app.leaderboards.RankedEntry
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.mediaclient.Log
import strings.StringDecoder as KeyStringDecoder

/**
 * Mapping and error-handling logic for leaderboard GraphQL responses.
 */
object LeaderboardMapper {

    // ── Error mapping ────────────────────────────────────────────────────────

    fun mapError(cause: Throwable): LeaderboardStatus {
        // Network failures are told apart from all other throwables: an ApolloNetworkException
        // becomes ERROR_NETWORK and anything else becomes ERROR_INTERNAL.
        Log.c(LogTag, Prefix + cause.localizedMessage)
        return if (cause is ApolloNetworkException) LeaderboardStatus.ERROR_NETWORK
        else LeaderboardStatus.ERROR_INTERNAL
    }

    // ── Entries result builder ───────────────────────────────────────────────

    fun buildEntries(leaderboardEntries: ListFragment?): LeaderboardResult {
        // A missing fragment or page info is tolerated. Cursors become null and both more-pages
        // flags become false, while the status stays OK.
        val pageInfoHolder = leaderboardEntries?.item
        val pageInfo = pageInfoHolder?.pageInfo
        return LeaderboardResult(
            LeaderboardStatus.OK,
            LeaderboardPageData(
                startCursor = pageInfo?.startCursor,
                endCursor = pageInfo?.endCursor,
                hasMoreAfterEnd = pageInfo?.hasNextPage ?: false,
                hasMoreBeforeStart = pageInfo?.hasPreviousPage ?: false,
                leaderboardEntries = mapEdges(leaderboardEntries?.items)
            )
        )
    }

    /**
     * The typename decides whether the builder runs. For example, a typename equal to
     * UnknownLeaderboardType's name yields ERROR_UNKNOWN_LEADERBOARD with no page data.
     */
    fun mapEntriesResult(
        typename: String?,
        leaderboardEntries: ListFragment?
    ): LeaderboardResult = safeResolve(typename) { buildEntries(leaderboardEntries) }

    /**
     * Two checks run in order: the outer typename must be the leaderboard type before
     * mapByTypename examines the player-centric typename.
     */
    fun mapPlayerEntriesResult(
        typename: String?,
        playerCentricTypeName: String?,
        leaderboardEntries: ListFragment?
    ): LeaderboardResult = safeResolve(typename) { mapByTypename(playerCentricTypeName, leaderboardEntries) }

    // ── Edge mapping ─────────────────────────────────────────────────────────

    fun mapEdges(edges: List<NodeWrapper>?): List<RankedEntry> {
        // Keeps order and drops non-entry nodes. Edges typed entry, other, entry give a two-item
        // list, and a null list gives an empty one.
        return (edges ?: emptyList()).mapNotNull { edge ->
            if (edge.node.__typename != LeaderboardEntryType.type.name) return@mapNotNull null
            val entry = edge.node.leaderboardEntry
            val userData = entry.details.publicUser
            val profile = userData.detail
            // May throw for a non-numeric payload, which aborts the whole mapping rather than
            // skipping this edge.
            val payload = toLong(entry.payload)
            RankedEntry(
                rank = entry.count,
                position = entry.position,
                score = payload,
                playerId = userData.text,
                playerName = profile?.handle?.fullHandle
            )
        }
    }

    fun toLong(vararg payload: Any?): Long {
        // Only the first argument is read, and every call here passes exactly one payload. A
        // Double such as 12.9 becomes 12, because Number.toLong truncates.
        val num = payload.first()
        // Null and non-numeric values both fail this check. The plain Exception thrown here is not
        // an ApolloException, so safeResolve does not catch it.
        if (num !is Number) throw Exception(notNumberMessage)
        return num.toLong()
    }

    // ── Safe resolve pipeline ────────────────────────────────────────────────

    /**
     * Error-safe wrapper: catches [ApolloException], logs it and returns an internal error.
     */
    fun safeResolve(
        leaderboardTypename: String?,
        leaderboardEntriesBuilder: () -> LeaderboardResult
    ): LeaderboardResult {
        return try {
            // On success, the result's string form is logged after ResultPrefix.
            resolveResult(leaderboardTypename, leaderboardEntriesBuilder).also {
                Log.a(LogTag, ResultPrefix + it)
            }
        } catch (error: ApolloException) {
            // Only ApolloException is caught, and the returned result carries ERROR_INTERNAL with
            // no page data.
            Log.c(LogTag, Prefix + error.localizedMessage)
            LeaderboardResult(LeaderboardStatus.ERROR_INTERNAL, null)
        }
    }

    /** Resolves the result by dispatching on the leaderboard typename. */
    fun resolveResult(
        leaderboardTypename: String?,
        leaderboardEntriesBuilder: () -> LeaderboardResult
    ): LeaderboardResult = when (leaderboardTypename) {
        // The builder runs only here, so no page mapping happens for error typenames.
        LeaderboardType.type.name -> leaderboardEntriesBuilder()
        UnknownLeaderboardType.type.name -> LeaderboardResult(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, null)
        else -> {
            // A null typename also lands here and is logged after UnknownPrefix.
            Log.c(LogTag, UnknownPrefix + leaderboardTypename)
            LeaderboardResult(LeaderboardStatus.ERROR_UNKNOWN, null)
        }
    }

    // ── Branch by player-centric typename ────────────────────────────────────

    fun mapByTypename(typename: String?, leaderboardEntries: ListFragment?): LeaderboardResult = when {
        // Each recognised player-centric typename maps to its own status, and only the entries
        // type produces page data.
        typename == PlayerCentricEntriesType.type.name -> buildEntries(leaderboardEntries)
        typename == EntryNotFoundType.type.name -> LeaderboardResult(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, null)
        typename == NonRecurringLeaderboardType.type.name -> LeaderboardResult(LeaderboardStatus.ERROR_LEADERBOARD_NON_RECURRING, null)
        typename == VersionNotFoundType.type.name -> LeaderboardResult(LeaderboardStatus.ERROR_VERSION_NOT_FOUND, null)
        else -> {
            // Unrecognised or null typenames are logged and reported as ERROR_UNKNOWN.
            Log.c(LogTag, UnknownPrefix + typename)
            LeaderboardResult(LeaderboardStatus.ERROR_UNKNOWN, null)
        }
    }

    @JvmField var Prefix: String? = null
    @JvmField var UnknownPrefix: String? = null

    @JvmField var ResultPrefix: String? = null
    @JvmField var notNumberMessage: String? = null
    @JvmField var LogTag: String? = null

    /**
     * Runs when the object is first accessed, so the fields hold decoded text before any mapping
     * method logs with them.
     */
    init {
        initStrings(false)
    }

    // Fills the static String fields with their decoded values.
    @JvmStatic
    fun initStrings(reinitialize: Boolean) {
        if (reinitialize) {
            initStrings(false)
        }
        Prefix = KeyStringDecoder.decode("")
        UnknownPrefix = KeyStringDecoder.decode("")
        ResultPrefix = KeyStringDecoder.decode("")
        notNumberMessage = KeyStringDecoder.decode("")
        LogTag = KeyStringDecoder.decode("")
    }
}
