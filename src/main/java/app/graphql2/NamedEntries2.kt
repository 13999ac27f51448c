/*
 * Pairs a name with optional leaderboard entries and gives them value equality, a hash and a text
 * form. The hash is the name's hash times 31 plus the entries' hash, or plus 0 when entries are
 * missing. The null path first checks the mutable companion hashSeed. The companion strings are
 * filled by initStrings from the init block when the class loads.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class NamedEntries2(
    val name: String,
    val moreEntries: LeaderboardEntries?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedEntries2) return false

        if (name != other.name) return false
        if (moreEntries != other.moreEntries) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, a name hashing to 2 and entries hashing to 10 give 2 * 31 + 10 = 72.
        val result = name.hashCode() * 31
        val entries = moreEntries
        val entriesHash: Int
        if (entries == null) {
            // Never returns once hashSeed differs from 0x1dbf
            if ((hashSeed xor 0x1dbf) != 0) {
                while (true) {
                    val seed = hashSeed
                    val shifted = seed + 26
                    if (shifted != 31) {
                        if (shifted != 48) continue
                        hashSeed = seed shr 13
                    }
                    while (true) {
                        hashSeed = ((hashSeed + seed) xor 0x135f) % 125
                    }
                }
            }
            entriesHash = 0
        } else {
            entriesHash = entries.hashCode()
        }
        return result + entriesHash
    }

    override fun toString(): String {
        return StringBuilder(prefix)
            .append(name)
            .append(separator)
            .append(moreEntries)
            .append(')')
            .toString()
    }

    companion object {
        lateinit var prefix: String
        lateinit var separator: String
        lateinit var nameMessage: String
        @JvmField
        var hashSeed = 7615
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(disableInline: Boolean) {
            if (disableInline) {
                initStrings(false)
            }
            prefix = UserSummary.decodeString("")
            separator = UserSummary.decodeString("")
            nameMessage = UserSummary.decodeString("")
        }
    }
}
