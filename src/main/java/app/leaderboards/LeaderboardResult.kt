/*
 * Bundles a leaderboard status with the page it produced, where the page may be null, and
 * compares, hashes and prints the pair by both values.
 */
package app.leaderboards

import com.netflix.games.leaderboards.internal.LeaderboardStatus

/**
 * Pairs a leaderboard status with an optional page payload.
 */
public class LeaderboardResult(
    public val status: LeaderboardStatus,
    public val page: LeaderboardPageData?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardResult) return false
        if (status != other.status) return false
        if (page != other.page) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // A null page hashes as 0, so a result without a page hashes to 31 times the status hash.
        result = 31 * result + (page?.hashCode() ?: 0)
        return result
    }

    /**
     * A null page prints as the word null after the separator label.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(TO_STRING_PREFIX)
            .append(status)
            .append(TO_STRING_SEPARATOR)
            .append(page)
            .append(')')
            .toString()
    }

    private companion object {
        private val TO_STRING_PREFIX = LeaderboardMeta.decryptString("")
        private val TO_STRING_SEPARATOR = LeaderboardMeta.decryptString("")
    }
}
