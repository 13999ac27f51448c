/*
 * Represents one leaderboard row, with its position, rank and score plus the player's id and
 * optional name, from which a Profile is built for the player property. Equality, hashing and
 * printing use the five constructor values and leave the derived profile out.
 */
package app.leaderboards

import com.netflix.games.leaderboards.internal.LeaderboardEntry
import com.netflix.games.player.profiles.Profile

/** Ranked leaderboard entry linked to one player profile. */
public class RankedEntry(
    public override val position: Int,
    public override val rank: Int,
    override val score: Long,
    public val playerId: String,
    public val playerName: String?
) : LeaderboardEntry {
    /**
     * The profile is created once at construction, so it always reflects the id and name passed
     * in, and equals compares playerId and playerName directly instead.
     */
    override val player: Profile = Profile(playerId, playerName)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankedEntry) return false
        if (position != other.position) return false
        if (rank != other.rank) return false
        if (score != other.score) return false
        if (playerId != other.playerId) return false
        if (playerName != other.playerName) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in the same order equals checks them; e.g. position 2 and rank 3 give
        // 31*2+3 = 65 before score's hash is added.
        var result = position.hashCode()
        result = 31 * result + rank
        result = 31 * result + score.hashCode()
        result = 31 * result + playerId.hashCode()
        result = 31 * result + (playerName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder()
            .append(TO_STRING_PREFIX)
            .append(position)
            .append(RANK_LABEL)
            .append(rank)
            .append(SCORE_LABEL)
            .append(score)
            .append(PLAYER_ID_LABEL)
            .append(playerId)
            .append(PLAYER_NAME_LABEL)
            .append(playerName)
            .append(')')
            .toString()
    }

    private companion object {
        private val PLAYER_ID_LABEL = LeaderboardMeta.decryptString("")
        private val RANK_LABEL = LeaderboardMeta.decryptString("")
        private val SCORE_LABEL = LeaderboardMeta.decryptString("")
        private val TO_STRING_PREFIX = LeaderboardMeta.decryptString("")
        private val PLAYER_NAME_LABEL = LeaderboardMeta.decryptString("")
    }
}
