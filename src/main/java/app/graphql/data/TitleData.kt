/*
 * Fragment data carrying one required title. Equality, hashing and printing use that title alone.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class TitleData(
    public val title: String,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleData) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int = title.hashCode()

    /**
     * The prefix comes from the companion, which assigns it and titleArgName through initConstants
     * when the class loads.
     */
    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(title)
        append(')')
    }

    public companion object {
        public lateinit var toStringPrefix: String

        public lateinit var titleArgName: String

        init {
            initConstants(false)
        }

        @JvmStatic
        public fun initConstants(lenient: Boolean = false) {
            // The lenient flag only repeats the same two assignments.
            if (lenient) {
                initConstants(false)
            }

            toStringPrefix = IdAdapter.decryptString("")
            titleArgName = IdAdapter.decryptString("")
        }
    }
}
