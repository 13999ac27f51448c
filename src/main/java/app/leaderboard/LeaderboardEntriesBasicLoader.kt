/*
 * Fetches the first page of leaderboard entries, of a requested size, and passes the outcome on
 * with the callback. It also XOR-decodes strings against a character table that is built on first
 * use. load checks the leaderboard's status, picks the current or archived page source by scope,
 * and then delivers through LeaderboardPageFetch. Its early-return, success and exception paths
 * all pass the callback along.
 */
package app.leaderboard

import app.leaderboard.data.LeaderboardsImpl
import app.leaderboard.remote.CurrentLeaderboardPageRemote
import app.leaderboard.remote.ArchivedLeaderboardPageRemote
import app.leaderboard.remote.LeaderboardMapper
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal object LeaderboardEntriesBasicLoader {
    suspend fun load(
        repository: LeaderboardsImpl,
        leaderboardId: String,
        service: LeaderboardService,
        callback: Leaderboards.LeaderboardEntriesCallback,
        scope: LeaderboardOption,
        count: Int,
    ) {
        try {
            // A non-OK status returns before any network request, and fetchEntries receives that
            // status instead of a page.
            val status = LeaderboardsImpl.checkStatus(repository, leaderboardId)
            if (status != LeaderboardStatus.OK) {
                LeaderboardsImpl.fetchEntries(repository, service, leaderboardId, callback, status)
                return
            }
            // Only CURRENT selects the live source, and every other option goes to the archived
            // one.
            val result = if (scope == LeaderboardOption.CURRENT) {
                CurrentLeaderboardPageRemote(leaderboardId, count, repository.userAgent).fetch()
            } else {
                ArchivedLeaderboardPageRemote(leaderboardId, count, repository.userAgent).fetch()
            }
            val resultStatus = result.status
            val entriesPage = result.page
            // NonCancellable lets delivery finish even if the calling coroutine is cancelled after
            // the fetch returns.
            withContext(NonCancellable) { LeaderboardPageFetch(repository, service, leaderboardId, resultStatus, callback, entriesPage).fetch() }
        } catch (e: Exception) {
            // Any failure is mapped to a status and still reported to the callback
            val status = LeaderboardMapper.mapError(e)
            // The error key is the service and the id joined with no separator.
            LeaderboardsImpl.reportError(repository, status, "$service$leaderboardId", e)
            LeaderboardsImpl.fetchEntries(repository, service, leaderboardId, callback, status)
        }
    }

    /**
     * Shared table cache that is built on the first decodeString call and reused afterwards, where
     * null means not yet built.
     */
    var rawKey: CharArray? = null

    // XORs each character with a lazily generated key table
    fun decodeString(s: String): String {
        var raw = rawKey
        if (raw == null) {
            // The table holds 0x7FFF entries, so only strings up to that length can be decoded.
            raw = CharArray(0x7FFF)
            rawKey = raw
            var prev = 0x03
            for (i in raw.indices) {
                // Each entry depends on the previous one and its index, and the modulo keeps every
                // value within 0..62.
                prev = (prev + (prev xor i) + 74) % 63
                raw[i] = prev.toChar()
            }
        }
        val out = CharArray(s.length)
        for (i in s.indices) {
            // Character i is XORed with table entry i, so applying the function twice returns the
            // original input.
            out[i] = (s[i].code xor raw[i].code).toChar()
        }
        return String(out)
    }
}
