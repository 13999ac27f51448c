/*
 * Holds the metadata of one leaderboard (name, count and two dates) as an immutable value with
 * field-by-field equality, a matching hash and a labelled text form. Its companion also supplies
 * decryptString, which the other leaderboard types call to build their toString labels.
 */
package app.leaderboards

import com.netflix.games.leaderboards.internal.LeaderboardInfo

public class LeaderboardMeta(
    public override val leaderboardName: String?,
    public override val count: Int,
    public override val nextStartDate: String?,
    public override val startDate: String?
) : LeaderboardInfo {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardMeta) return false

        if (leaderboardName != other.leaderboardName) return false
        if (count != other.count) return false
        if (nextStartDate != other.nextStartDate) return false
        if (startDate != other.startDate) return false
        return true
    }

    /**
     * Folds the four fields with multiplier 31, with a null string counting as 0, so instances
     * that equals accepts hash alike; e.g. a null name, count 5 and null dates give 5, then 155,
     * then 4805.
     */
    override fun hashCode(): Int {
        var result = leaderboardName?.hashCode() ?: 0
        result = 31 * result + count
        result = 31 * result + (nextStartDate?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        return result
    }

    /**
     * Interleaves the label constants with the field values, and a null field prints as the word
     * null.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(TO_STRING_PREFIX)
            .append(leaderboardName)
            .append(NAME_LABEL)
            .append(count)
            .append(COUNT_LABEL)
            .append(nextStartDate)
            .append(NEXT_START_DATE_LABEL)
            .append(startDate)
            .append(')')
            .toString()
    }

    companion object {
        private val NEXT_START_DATE_LABEL = decryptString("")
        private val NAME_LABEL = decryptString("")
        private val TO_STRING_PREFIX = decryptString("")
        private val COUNT_LABEL = decryptString("")

        // BEGIN STRING BLOCK
        private var xorKeyTable: CharArray? = null

        /** Decodes an obfuscated string by XOR with a lazily generated key table. */
        fun decryptString(s: String): String {
            // The key table is built on the first call and reused by every later call.
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(Short.MAX_VALUE.toInt())
                var currentKey = 3
                // Each entry depends on the previous one, so the table is filled in index order,
                // and % 63 keeps each entry between 0 and 62.
                for (i in 0..< Short.MAX_VALUE) {
                    currentKey = (currentKey + (currentKey xor i) + 52) % 63
                    xorKeyTable!![i] = currentKey.toChar()
                }
            }

            var arr = CharArray(s.length)
            val sTable = s.toCharArray()

            // Character i of the input is paired with table entry i, so inputs must be shorter
            // than the table's 32767 entries.
            for (i in s.indices) {
                arr[i] = sTable[i].code.xor(xorKeyTable!![i].code).plus(arr[i].code).toChar()
            }

            return String(arr)
        }
        // END STRING BLOCK
    }
}
