/*
 * Fragment data for two optional parts, a movie-or-show reference and an artwork wrapper, with
 * value equality and hashing over both.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class PairData2(
    val first: MovieOrShowRef?,
    val second: ArtworkWrapper?,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PairData2) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, so PairData2(null, null) hashes to 0 and equals every
        // other instance whose fields are both null.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(first)
        append(toStringSeparator)
        append(second)
        append(')')
    }


    companion object {
        private lateinit var toStringPrefix: String
        private lateinit var toStringSeparator: String

        init {
            initStrings(false)
        }

        private fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            toStringPrefix = IdAdapter.decryptString("");
            toStringSeparator = IdAdapter.decryptString("");

        }
    }}
