/*
 * Carries one page of leaderboard entries, the start and end cursors that bound it, and two flags
 * telling whether more entries exist after the end or before the start. Equality, hashing and
 * printing all cover the same five fields, so two pages built from equal values behave as one
 * value.
 */
package app.leaderboards

import com.netflix.games.leaderboards.internal.LeaderboardEntry
import com.netflix.games.leaderboards.internal.LeaderboardPage

/** Leaderboard page payload with pagination flags and ordered entries. */
public class LeaderboardPageData(
    public override val startCursor: String?,
    public override val endCursor: String?,
    private val hasMoreAfterEnd: Boolean,
    private val hasMoreBeforeStart: Boolean,
    public override val leaderboardEntries: List<LeaderboardEntry>
) : LeaderboardPage {
    /**
     * The flags are exposed as functions because the interface declares them that way, and the
     * private constructor values back them.
     */
    override fun hasMoreAfterEnd(): Boolean = hasMoreAfterEnd

    override fun hasMoreBeforeStart(): Boolean = hasMoreBeforeStart

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardPageData) return false
        if (startCursor != other.startCursor) return false
        if (endCursor != other.endCursor) return false
        if (hasMoreAfterEnd != other.hasMoreAfterEnd) return false
        if (hasMoreBeforeStart != other.hasMoreBeforeStart) return false
        // List equality compares entries element by element in order, so the same entries in
        // another order make two pages unequal.
        if (leaderboardEntries != other.leaderboardEntries) return false
        return true
    }

    override fun hashCode(): Int {
        var result = startCursor?.hashCode() ?: 0
        result = 31 * result + (endCursor?.hashCode() ?: 0)
        // Boolean hashes are 1231 for true and 1237 for false, so swapping the two flags changes
        // the result.
        result = 31 * result + hasMoreAfterEnd.hashCode()
        result = 31 * result + hasMoreBeforeStart.hashCode()
        result = 31 * result + leaderboardEntries.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder()
            .append(TO_STRING_PREFIX)
            .append(startCursor)
            .append(END_CURSOR_LABEL)
            .append(endCursor)
            .append(HAS_MORE_AFTER_END_LABEL)
            .append(hasMoreAfterEnd)
            .append(HAS_MORE_BEFORE_START_LABEL)
            .append(hasMoreBeforeStart)
            .append(ENTRIES_LABEL)
            .append(leaderboardEntries)
            .append(')')
            .toString()
    }

    /**
     * These labels come from LeaderboardMeta's decoder when this companion first initializes,
     * which also builds that shared key table if no earlier call has.
     */
    private companion object {
        private val ENTRIES_LABEL = LeaderboardMeta.decryptString("")
        private val TO_STRING_PREFIX = LeaderboardMeta.decryptString("")
        private val END_CURSOR_LABEL = LeaderboardMeta.decryptString("")
        private val HAS_MORE_AFTER_END_LABEL = LeaderboardMeta.decryptString("")
        private val HAS_MORE_BEFORE_START_LABEL = LeaderboardMeta.decryptString("")
    }
}
