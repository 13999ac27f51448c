/*
 * Wraps two nullable parts as an Apollo Fragment.Data value that is compared and hashed by both
 * parts; its text form uses prefix and separator strings held in shared companion state.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class FragmentData2(
    val first: TypenamedEntity?,
    val second: VerticalArtworkHolder?,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FragmentData2) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        // A null part counts as 0, which keeps the hash in step with equals on both parts.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = prefix + first + separator + second + ')'

    companion object {
        var prefix: String = ""
        var separator: String = ""

        init {
            initConstants()
        }

        /**
         * With created true it first calls itself once with false, so both strings are assigned
         * twice.
         */
        fun initConstants(created: Boolean = false) {
            if (created) {
                initConstants(false)
            }
            separator = IdAdapter.decryptString("")
            prefix = IdAdapter.decryptString("")
        }
    }
}
